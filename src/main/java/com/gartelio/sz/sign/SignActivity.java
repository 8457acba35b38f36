/*
 * Sets up a drawing pad whose pen colour follows the checked swatch and whose pen width follows
 * the seek bar. On confirm it renders the board's bitmap to PNG bytes, writes them to a file named
 * after the current time, and returns the same bytes to the caller. The only state is the board
 * field, which onCreate assigns before any listener can call into it. Writing the file and
 * returning the result do not depend on each other: a failed write prints its stack trace and the
 * caller still gets RESULT_OK with the bytes.
 */
package com.gartelio.sz.sign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.gartelio.sz.CustomColorGroup;
import com.gartelio.sz.R;
import com.gartelio.sz.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The signature pad. Confirming saves the signature as a PNG in FileUtil.getDownPath() (the
 * signature grid of the editors and the signature library list that folder) and returns
 * RESULT_OK with the PNG bytes under "bitmap".
 */
public class SignActivity extends Activity {
    private HandwritingBoardView board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Must be assigned before the listeners below are attached, because each of them calls
        // into the board.
        board = findViewById(R.id.ll_sign_panel);
        final CustomColorGroup colors = findViewById(R.id.cg_colors);
        colors.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                board.setPenColor(colors.getCheckColor());
            }
        });
        colors.setCheckColor(Color.BLACK);
        SeekBar seekBar = findViewById(R.id.seekbar);
        // The seek bar listener only fires on later changes, so the starting width is copied to
        // the board once here.
        board.setPenWidth(seekBar.getProgress());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                board.setPenWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.btn_sign_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        board.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        try (FileOutputStream out = new FileOutputStream(new File(FileUtil.getDownPath(), System.currentTimeMillis() + ".png"))) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent data = new Intent();
        // The whole PNG travels inside the result Intent, so the caller can decode the signature
        // from these bytes without reading the file.
        data.putExtra("bitmap", bytes);
        setResult(RESULT_OK, data);
        finish();
    }
}
