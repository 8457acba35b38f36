package com.gartelio.sz.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.gartelio.sz.CropImageView;
import com.gartelio.sz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop screen before the editor: shows the picture at "path" in polygonView, fitted into it.
 * bar_txt_right writes the frame's crop to a file and opens PicEditorActivity on it; bcj opens the
 * editor on the picture uncropped. When the editor comes back, its result is passed on and this
 * screen closes. ZoomImageActivitys is the same screen (image_detailss) before PicEditorActivitys.
 */
public class ZoomImageActivity extends Activity implements View.OnClickListener {
    private static final int EDIT_REQUEST = 1;
    protected int layout = R.layout.image_details;
    protected Class<? extends Activity> editor = PicEditorActivity.class;
    private CropImageView polygonView;
    private View barBtnLeft, barTxtRight, bcj;
    private String picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        polygonView = findViewById(R.id.polygonView);
        barBtnLeft = findViewById(R.id.bar_btn_left);
        barTxtRight = findViewById(R.id.bar_txt_right);
        bcj = findViewById(R.id.bcj);
        picturePath = getPicturePath();
        polygonView.post(new Runnable() {
            @Override
            public void run() {
                // CropImageView draws the bitmap at its own size, so a larger picture is shrunk
                // to the view first.
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                float scale = Math.min((float) polygonView.getWidth() / bitmap.getWidth(),
                        (float) polygonView.getHeight() / bitmap.getHeight());
                if (scale > 0 && scale < 1) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                            Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                }
                polygonView.setBitmap(bitmap);
            }
        });
        barBtnLeft.setOnClickListener(this);
        barTxtRight.setOnClickListener(this);
        bcj.setOnClickListener(this);
    }

    protected String getPicturePath() {
        return getIntent().getStringExtra("path");
    }

    @Override
    public void onClick(View v) {
        if (v == barBtnLeft) {
            finish();
        } else if (v == bcj) {
            openEditor(picturePath);
        } else if (v == barTxtRight) {
            File crop = new File(getCacheDir(), "crop.jpg");
            try (FileOutputStream out = new FileOutputStream(crop)) {
                polygonView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            openEditor(crop.getPath());
        }
    }

    private void openEditor(String path) {
        Intent intent = new Intent(this, editor);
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
