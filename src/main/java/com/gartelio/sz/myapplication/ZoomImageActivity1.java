package com.gartelio.sz.myapplication;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.gartelio.sz.BaseActivity;
import com.gartelio.sz.databinding.ImageDetails1Binding;
import com.gartelio.sz.utils.FileUtil;
import com.gartelio.sz.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop screen of the AI list: shows the picture at the "path" extra; bar_txt_right saves the crop, bcj the whole
 * picture, as a JPEG into szyy/ajieti, then returns RESULT_OK so that AIJtActivity lists it.
 */
public class ZoomImageActivity1 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageDetails1Binding binding = ImageDetails1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        binding.cropImageView.setImageBitmap(bitmap);
        binding.barBtnLeft.setOnClickListener(v -> finish());
        binding.bcj.setOnClickListener(v -> save(bitmap));
        binding.barTxtRight.setOnClickListener(v -> {
            // null until the crop frame has been drawn: then the whole picture is taken.
            Bitmap crop = binding.cropImageView.getCroppedBitmap();
            save(crop != null ? crop : bitmap);
        });
    }

    private void save(Bitmap bitmap) {
        File file = new File(FileUtil.getDownPathsjt(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ToastUtils.showToast("保存失败");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
