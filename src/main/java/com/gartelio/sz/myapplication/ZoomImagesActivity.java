package com.gartelio.sz.myapplication;

import android.content.Intent;

/**
 * The crop screen for one page of ImagesActivity: "path" lists the pages (comma-separated) and
 * "position" is the page shown. The editor's "bitmap" comes back with "pos" = position.
 */
public class ZoomImagesActivity extends ZoomImageActivity {
    @Override
    protected String getPicturePath() {
        return getIntent().getStringExtra("path").split(",")[getIntent().getIntExtra("position", 0)];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            data.putExtra("pos", getIntent().getIntExtra("position", 0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
