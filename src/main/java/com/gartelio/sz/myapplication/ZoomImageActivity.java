package com.gartelio.sz.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.gartelio.sz.databinding.ImageDetailsBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop screen before the editor: shows the picture at "path" in polygonView, fitted into it.
 * bar_txt_right writes the frame's crop to a file and opens PicEditorActivity on it; bcj opens the
 * editor on the picture uncropped. When the editor comes back, its result is passed on and this
 * screen closes.
 */
public class ZoomImageActivity extends Activity implements View.OnClickListener {
    private static final int EDIT_REQUEST = 1;
    private ImageDetailsBinding binding;
    private String picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        picturePath = getPicturePath();
        binding.polygonView.post(new Runnable() {
            @Override
            public void run() {
                // CropImageView draws the bitmap at its own size, so a larger picture is shrunk
                // to the view first.
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                float scale = Math.min((float) binding.polygonView.getWidth() / bitmap.getWidth(),
                        (float) binding.polygonView.getHeight() / bitmap.getHeight());
                if (scale > 0 && scale < 1) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                            Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                }
                binding.polygonView.setBitmap(bitmap);
            }
        });
        binding.barBtnLeft.setOnClickListener(this);
        binding.barTxtRight.setOnClickListener(this);
        binding.bcj.setOnClickListener(this);
    }

    protected String getPicturePath() {
        return getIntent().getStringExtra("path");
    }

    @Override
    public void onClick(View v) {
        if (v == binding.barBtnLeft) {
            finish();
        } else if (v == binding.bcj) {
            openEditor(picturePath);
        } else if (v == binding.barTxtRight) {
            File crop = new File(getCacheDir(), "crop.jpg");
            try (FileOutputStream out = new FileOutputStream(crop)) {
                binding.polygonView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            openEditor(crop.getPath());
        }
    }

    private void openEditor(String path) {
        Intent intent = new Intent(this, PicEditorActivity.class);
        intent.putExtra("pathss", "cjs");
        intent.putExtra("paths", path);
        startActivityForResult(intent, EDIT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_REQUEST) {
            setResult(resultCode, data);
            finish();
        }
    }
}
