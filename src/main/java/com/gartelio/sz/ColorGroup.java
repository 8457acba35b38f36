package com.gartelio.sz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A row of colour choices. Left empty in a layout, it fills itself with round swatches of its
 * palette; a child given in the layout names its colour in android:tag ("#RRGGBB").
 */
public class ColorGroup extends RadioGroup {
    private static final int[] PALETTE = {Color.RED, Color.BLACK, Color.WHITE, Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.CYAN, Color.parseColor("#9C27B0")};

    public ColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            for (int color : PALETTE) {
                RadioButton button = new RadioButton(getContext());
                button.setId(View.generateViewId());
                button.setTag(color);
                button.setButtonDrawable(null);
                StateListDrawable swatch = new StateListDrawable();
                swatch.addState(new int[]{android.R.attr.state_checked}, swatch(color, size / 6));
                swatch.addState(new int[0], swatch(color, 1));
                button.setBackground(swatch);
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(size / 6, size / 6, size / 6, size / 6);
                addView(button, params);
            }
        }
    }

    private GradientDrawable swatch(int color, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setStroke(stroke, Color.GRAY);
        return drawable;
    }

    private int colorOf(View child) {
        Object tag = child.getTag();
        return tag instanceof Integer ? (Integer) tag : Color.parseColor(String.valueOf(tag));
    }

    /**
     * Checks the child of that colour; a colour that no child has leaves the choice as it is.
     */
    public void setCheckColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (colorOf(getChildAt(i)) == color) {
                check(getChildAt(i).getId());
            }
        }
    }

    /**
     * The colour of the checked child, or of the first child when none is checked.
     */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return colorOf(checked != null ? checked : getChildAt(0));
    }
}
