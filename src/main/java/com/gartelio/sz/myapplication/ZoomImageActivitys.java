package com.gartelio.sz.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.gartelio.sz.BaseActivity;
import com.gartelio.sz.databinding.ImageDetailssBinding;
import com.gartelio.sz.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop screen of the file-signing list: shows the picture at the "path" extra; bar_txt_right opens
 * PicEditorActivitys on the crop, bcj on the whole picture. When the editor returns (it saves into szyy/Picture),
 * this screen finishes with its result, and ApplyActivity lists the folder again.
 */
public class ZoomImageActivitys extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageDetailssBinding binding = ImageDetailssBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra("path");
        binding.polygonView.post(() -> {
            // CropImageView draws the bitmap at its own size, so a larger picture is shrunk to the view first.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            float scale = Math.min((float) binding.polygonView.getWidth() / bitmap.getWidth(),
                    (float) binding.polygonView.getHeight() / bitmap.getHeight());
            if (scale > 0 && scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            binding.polygonView.setBitmap(bitmap);
        });
        binding.barBtnLeft.setOnClickListener(v -> finish());
        binding.bcj.setOnClickListener(v -> edit(path));
        binding.barTxtRight.setOnClickListener(v -> {
            // The crop is written to the cache folder, out of the listed folder, for the editor to read.
            File file = new File(getCacheDir(), "crop.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                binding.polygonView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                ToastUtils.showToast("保存失败");
                return;
            }
            edit(file.getPath());
        });
    }

    private void edit(String picture) {
        Intent intent = new Intent(this, PicEditorActivitys.class);
        intent.putExtra("pathss", "cjs");
        intent.putExtra("paths", picture);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
