/*
 * Draws text through a StaticLayout that is built lazily and then cached. The sticker's width and
 * height are read from that layout, so its box follows the text. The text size is fixed at 24sp,
 * converted with the device's display metrics. Changing the alignment drops the cache, so the next
 * size query or draw lays the text out again. Changing the colour needs no relayout, because the
 * layout draws with the same paint object.
 */
package com.gartelio.sz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: the text wraps at maxWidth, and the sticker is as wide as its longest line.
 */
public class TextSticker extends Sticker {
    private final String text;
    private final int maxWidth;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextSticker(Context context, String text, int maxWidth) {
        this.text = text;
        this.maxWidth = maxWidth;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics()));
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
    }

    /**
     * Lays the text out again: as wide as its longest line, at most maxWidth, wrapping beyond.
     */
    public void resizeText() {
        // The unwrapped width of the whole text, rounded up so the last glyph is not clipped; for
        // example, 180.3 px becomes 181.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        // The width is clamped to the range 1 to maxWidth. It never drops below 1, even for empty
        // text, and text longer than maxWidth wraps. With a maxWidth of 150, the 181 above becomes
        // 150.
        width = Math.max(1, Math.min(width, maxWidth));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment).build();
    }

    private StaticLayout getLayout() {
        if (layout == null) {
            resizeText();
        }
        return layout;
    }

    @Override
    public int getWidth() {
        return getLayout().getWidth();
    }

    @Override
    public int getHeight() {
        return getLayout().getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        getLayout().draw(canvas);
    }
}
