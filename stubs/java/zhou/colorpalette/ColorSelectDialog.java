// Stand-in for zhou.colorpalette.ColorSelectDialog of the ColorPalette library (not served by any registry):
// a small dialog of colour swatches; a tap on one hands its colour to OnColorSelectListener and closes the dialog.
package zhou.colorpalette;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class ColorSelectDialog extends Dialog {

    public interface OnColorSelectListener {
        void onSelectFinish(int color);
    }

    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.rgb(0xff, 0x98, 0x00),
            Color.YELLOW, Color.GREEN, Color.BLUE, Color.rgb(0x9c, 0x27, 0xb0)};

    private OnColorSelectListener listener;
    private int lastColor = Color.BLACK;

    public ColorSelectDialog(Context context) {
        super(context);
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    /** The colour in use, framed more thickly than the others. */
    public void setLastColor(int color) {
        lastColor = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择颜色");
        int size = dp(36);
        int margin = dp(4);
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        for (int color : COLORS) {
            View swatch = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            shape.setStroke(color == lastColor ? dp(3) : dp(1), Color.GRAY);
            swatch.setBackground(shape);
            swatch.setContentDescription(String.format("#%08X", color));
            swatch.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelectFinish(color);
                }
                dismiss();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }
        setContentView(row);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
