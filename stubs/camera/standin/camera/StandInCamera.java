// Stand-in (tests only) for the camera device, for CameraX (camera-camera2) as CameraActivity uses it: a back
// camera added to Robolectric's ShadowCameraManager, and shadows that make the capture session deliver frames with
// their capture results, give each ImageReader image a JPEG plane (a white page with a blue stroke, or `jpeg`), and
// give PreviewView's SurfaceView a surface.
// Use: @Config(shadows = {StandInCamera.Session.class, StandInCamera.JpegImage.class, StandInCamera.PreviewSurface.class}),
// StandInCamera.install() before the activity starts, StandInCamera.showPreview(activity's root view) once the
// preview is bound, then idle the main looper in a loop (CameraX works on its own threads) until the picture is saved.
// CameraX needs its config in the manifest (MetadataHolderService with Camera2Config$DefaultProvider). Robolectric's
// legacy graphics mode only (the default): under GraphicsMode NATIVE the preview surface stays null and the session
// never opens.
package standin.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class StandInCamera {
    /** The picture every capture yields; null: a white page with a blue stroke, the size of the capture. */
    public static byte[] jpeg;

    private static long frameNumber;
    private static volatile long lastTimestamp;

    private StandInCamera() {
    }

    /** Adds back camera "0" (4:3 sizes up to 1920x1440, JPEG, YUV and preview outputs). */
    public static void install() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        // 0x21 is the internal format (BLOB) of JPEG outputs.
        for (int format : new int[]{0x21, ImageFormat.YUV_420_888, ImageFormat.PRIVATE}) {
            for (Size size : new Size[]{new Size(1920, 1440), new Size(1280, 960), new Size(640, 480), new Size(320, 240)}) {
                streams.addOutputSize(format, size);
            }
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }

    /** Gives the SurfaceView under root (PreviewView's) its surface, as the window would. */
    public static void showPreview(View root) {
        SurfaceView surfaceView = findSurfaceView(root);
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, Math.max(surfaceView.getWidth(), 1), Math.max(surfaceView.getHeight(), 1));
    }

    private static SurfaceView findSurfaceView(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurfaceView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static byte[] page(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLUE);
        g.setStroke(new BasicStroke(Math.max(width / 100f, 2)));
        g.drawLine(width / 10, height / 2, width * 9 / 10, height / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Each request yields one frame: capture started, a picture posted to each ImageReader target, result. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject
        private Object realSession;

        private void deliver(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            CameraCaptureSession session = (CameraCaptureSession) realSession;
            for (CaptureRequest request : requests) {
                long number = ++frameNumber;
                // Frames carry fixed timestamps 33 ms apart, not sensor clock values: frame 3, for
                // example, gets 3 × 33,000,000 = 99,000,000 ns.
                long timestamp = number * 33_000_000L;
                TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                        .set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
                        .set(CaptureResult.CONTROL_AF_MODE, CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                        .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                        .set(CaptureResult.CONTROL_AE_MODE, CaptureResult.CONTROL_AE_MODE_ON)
                        .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
                        .set(CaptureResult.CONTROL_AWB_MODE, CaptureResult.CONTROL_AWB_MODE_AUTO)
                        .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED)
                        .set(CaptureResult.FLASH_STATE, CaptureResult.FLASH_STATE_UNAVAILABLE)
                        .build();
                ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
                ReflectionHelpers.setField(CaptureResult.class, result, "mFrameNumber", number);
                executor.execute(() -> {
                    lastTimestamp = timestamp;
                    callback.onCaptureStarted(session, request, timestamp, number);
                    for (Surface surface : request.getTargets()) {
                        if (surface.getClass().getEnclosingClass() == ShadowImageReader.class) {
                            surface.unlockCanvasAndPost(surface.lockCanvas(null));
                        }
                    }
                    callback.onCaptureCompleted(session, request, result);
                });
            }
        }

        private static Executor on(Handler handler) {
            return handler == null ? Runnable::run : handler::post;
        }

        // A repeating request yields a few frames, enough for CameraX to see the preview running.
        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            // A repeating request yields only three frames here, while a real session keeps
            // repeating it until stopRepeating or abortCaptures; like every capture method in this
            // shadow, it returns the fixed sequence id 1 instead of a new id per call.
            deliver(Collections.nCopies(3, request), on(handler), callback);
            return 1;
        }

        @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            deliver(Collections.nCopies(3, request), executor, callback);
            return 1;
        }

        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            deliver(List.of(request), on(handler), callback);
            return 1;
        }

        @Implementation
        protected int captureSingleRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            deliver(List.of(request), executor, callback);
            return 1;
        }

        @Implementation
        protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            deliver(requests, on(handler), callback);
            return 1;
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            deliver(requests, executor, callback);
            return 1;
        }

        /**
         * The body is empty here, whereas a real session stops its repeating request; frames
         * already handed to the executor still run.
         */
        @Implementation
        protected void stopRepeating() {
        }

        /**
         * Nothing is discarded here, whereas a real session drops pending and in-progress captures
         * as fast as it can.
         */
        @Implementation
        protected void abortCaptures() {
        }
    }

    /** An ImageReader image: one plane holding the JPEG, stamped with the capture it came from. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class JpegImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Object realImage;
        private long timestamp = -1;

        @Implementation
        protected long getTimestamp() {
            // The first read takes the timestamp of the latest frame started on any session, so it
            // need not match the capture that filled this image, as a real image's timestamp
            // would.
            if (timestamp < 0) {
                timestamp = lastTimestamp;
            }
            return timestamp;
        }

        @Implementation
        protected Image.Plane[] getPlanes() {
            ImageReader reader = ReflectionHelpers.getField(realImage, "this$0");
            // Each call wraps a new buffer, and without a set jpeg it renders the page again at
            // the reader's size.
            ByteBuffer buffer = ByteBuffer.wrap(jpeg != null ? jpeg : page(reader.getWidth(), reader.getHeight()));
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        /**
         * The body is empty here, while a real close releases the image's buffer back to its
         * ImageReader.
         */
        @Implementation
        protected void close() {
        }
    }

    /** A SurfaceView whose holder has a surface, for PreviewView. */
    @Implements(SurfaceView.class)
    public static class PreviewSurface extends ShadowSurfaceView {
        private final Holder holder = new Holder();

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }

        public static class Holder extends FakeSurfaceHolder {
            private final Surface surface = new Surface(new SurfaceTexture(false));

            @Override
            public Surface getSurface() {
                return surface;
            }
        }
    }
}
