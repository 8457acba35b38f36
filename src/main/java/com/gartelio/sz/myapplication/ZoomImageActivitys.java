package com.gartelio.sz.myapplication;

import com.gartelio.sz.R;

/**
 * Crop screen of the file-signing list (image_detailss): ZoomImageActivity before PicEditorActivitys, which saves
 * into szyy/Picture; when the editor returns, this screen finishes with its result, and ApplyActivity lists the
 * folder again.
 */
public class ZoomImageActivitys extends ZoomImageActivity {

    public ZoomImageActivitys() {
        layout = R.layout.image_detailss;
        editor = PicEditorActivitys.class;
    }
}
