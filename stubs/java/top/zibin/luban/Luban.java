// Stand-in for top.zibin.luban.Luban of the Luban library (not served by any registry):
// Luban.with(context).load(path).ignoreBy(kb).setTargetDir(dir).setCompressListener(listener).launch().
// Pictures over ignoreBy KB are decoded with a sample size and re-encoded as JPEG into the target folder;
// smaller ones are handed back as they are. The work runs on a background thread, the callbacks on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    /** Longest side, in pixels, that a compressed picture keeps at least (halving stops above it). */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreBy = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            for (String path : paths) {
                main.post(listener::onStart);
                // Each path gets its own thread here, so the results for several paths can come
                // back in any order, unlike the library, which compresses them one after another.
                new Thread(() -> {
                    try {
                        File done = compress(new File(path), dir, ignoreBy);
                        main.post(() -> listener.onSuccess(done));
                    } catch (Throwable e) {
                        main.post(() -> listener.onError(e));
                    }
                }, "Luban").start();
            }
        }
    }

    private static File compress(File source, File dir, int ignoreByKb) throws IOException {
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Halving stops before the longer side would fall under 1280 px. For example, 5000 px
        // gives sample 2 (2500 px), because 5000/4 = 1250 is under 1280. The library picks its
        // sample size by a rule of its own.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int degrees = new ExifInterface(source.getPath()).getRotationDegrees();
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File target;
        synchronized (Luban.class) {
            long time = System.currentTimeMillis();
            do {
                target = new File(dir, (time++) + ".jpg");
            } while (!target.createNewFile());
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        return target;
    }
}
