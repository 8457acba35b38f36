package com.gartelio.sz;

import android.content.Context;
import android.graphics.Color;

/**
 * The colours the editor's rows start with: red for the pen row, black for the text row, the
 * same as the editor's own starting pen colour and lastColor.
 */
public class PictureEditor {
    private static final PictureEditor INSTANCE = new PictureEditor();

    public static PictureEditor getInstance() {
        return INSTANCE;
    }

    public int getDefaultCheckedColor(Context context) {
        return Color.RED;
    }

    public int getDefaultCheckedColorS(Context context) {
        return Color.BLACK;
    }
}
