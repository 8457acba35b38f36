package com.gartelio.sz.myapplication;

import android.content.Intent;

/**
 * The crop screen for one page of ImagesActivity: "path" lists the pages (comma-separated) and
 * "position" is the page shown. The editor's "bitmap" comes back with "pos" = position.
 */
public class ZoomImagesActivity extends ZoomImageActivity {
    @Override
    protected String getPicturePath() {
        // SelectImageActivity's viewer holds one page with its grid position as "position".
        String[] pages = getIntent().getStringExtra("path").split(",");
        return pages[Math.min(getIntent().getIntExtra("position", 0), pages.length - 1)];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            data.putExtra("pos", getIntent().getIntExtra("position", 0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
