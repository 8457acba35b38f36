/*
 * Binds a preview and an ImageCapture use case to the back camera once the camera provider is
 * ready. On a shutter tap it writes one JPEG, named by the current millisecond, into a folder
 * chosen from the calling activity. It then closes with RESULT_OK so the caller can list the
 * folder again. A save error shows a toast and leaves the screen open for another try. When the
 * activity is not started for a result, getCallingActivity is null and the szyy/Picture folder of
 * getDownPaths is used.
 */
package com.gartelio.sz.myapplication;

import android.content.ComponentName;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.gartelio.sz.R;
import com.gartelio.sz.utils.FileUtil;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * One-shot camera: previews the back camera, and the shutter saves one JPEG into the folder the caller lists
 * (szyy/ajieti for AIJtActivity, szyy/Picture for the others) and finishes with RESULT_OK.
 */
public class CaptureJzActivity extends AppCompatActivity {
    /**
     * Null until the provider listener has run, so captureImage depends on the camera having been
     * bound first.
     */
    private ImageCapture imageCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capturejz);
        PreviewView previewView = findViewById(R.id.previewView);
        findViewById(R.id.take_photo_button).setOnClickListener(v -> captureImage());
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // On the main executor, as bindToLifecycle must run on the main thread.
        future.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                imageCapture = new ImageCapture.Builder().build();
                // Clears any use cases bound earlier, so bindToLifecycle starts from none and
                // binds preview and capture together.
                cameraProvider.unbindAll();
                // Tied to this activity's lifecycle, so the camera opens and closes with it and
                // needs no explicit release.
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
            } catch (ExecutionException | InterruptedException e) {
                throw new RuntimeException(e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void captureImage() {
        // Every caller passes the same extras, so the caller's class tells the folders apart.
        ComponentName caller = getCallingActivity();
        String dir = caller != null && caller.getClassName().equals(AIJtActivity.class.getName())
                ? FileUtil.getDownPathsjt() : FileUtil.getDownPaths();
        // A capture at millisecond 12345 gives 12345.jpg, so two shots in the same millisecond
        // would share a name.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        // Only the result code goes back, with no data; the caller rereads its
                        // folder to find the new file.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException error) {
                        Toast.makeText(CaptureJzActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
