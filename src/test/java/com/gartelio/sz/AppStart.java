/*
 * Starts LogioActivity and follows the activity chain: each started intent names the next class,
 * which is built with that intent, set up and made visible. The loop ends when the current screen
 * started nothing. The last screen's decor view is then drawn into a bitmap of its size, with a
 * showing dialog dimmed over it and centred. NATIVE graphics mode makes the PNG hold real pixels.
 */
package com.gartelio.sz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.gartelio.sz.myapplication.LogioActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the README's start command. It starts the app from its launcher, follows the screens it opens and
 * saves a picture of the screen it reaches (with a dialog on top, if one shows) as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppCase {

    @Test
    public void start() throws Exception {
        Activity activity = start(LogioActivity.class, new Intent());
        Intent next;
        // visible() attaches each window so its views get real sizes before drawing.
        while ((next = next(activity)) != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().visible().get();
        }
        // Pending main-thread work runs first, so the screen is drawn in its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // 128 of 255 alpha black dims the screen under the dialog to about half.
            canvas.drawARGB(128, 0, 0, 0);
            // This centres the dialog: a 1080-wide screen and an 800-wide dialog shift it by 140.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory the tests run in.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("The app reached " + activity.getClass().getSimpleName() + "; its screen: " + out.getAbsolutePath());
    }
}
