/*
 * Each press goes through onTouchEvent, which picks one touch mode that the later moves and the
 * lift then follow. In a drawing type the press starts a stroke stored in picture pixels.
 * Otherwise it goes to a corner icon of the current sticker, or it drags the topmost sticker under
 * the finger. updateMatrix keeps pictureToView and viewToPicture matched to the view and the base
 * picture: onDraw paints strokes through the first, and touches and brush widths are converted
 * through the second. Strokes and added stickers share one history list, and lastStep pops from
 * it. setBasePicture must come before drawing or saving, and the listener and DrawViewss must be
 * set first, since they are called without a null check.
 */
package com.gartelio.sz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.gartelio.sz.bean.DrawType;
import com.gartelio.sz.view.BitmapStickerIcon;
import com.gartelio.sz.view.Sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's canvas. It shows the base picture fitted into the view and draws on it by DrawType:
 * pen strokes (DRAW), arrows (JianTou) and mosaic (MOSAIC). In the other modes it handles the text
 * and picture stickers: a drag moves one, and the corner icons of the current sticker act on it
 * (delete, zoom and rotate, edit). Strokes are kept in picture pixels, stickers in view pixels;
 * saveBitmap composes both at the picture's own size.
 */
public class DrawView extends View {

    /**
     * Receives the finished picture; saveBitmap calls it before it returns.
     */
    public interface DrawViewss {
        /**
         * The bitmap is a new ARGB_8888 picture the size of the base picture.
         */
        void gettongyis(Bitmap bitmap);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        /**
         * Comes after onStickerClicked, when the same sticker is tapped again within the
         * double-tap timeout.
         */
        void onStickerDoubleTapped(Sticker sticker);

        /**
         * A press that hits no sticker while not in a drawing mode and not locked; currentSticker
         * is then null.
         */
        void onStickerNotClicked();

        void onStickerZoomStart(Sticker sticker);
    }

    // One pen stroke, arrow or mosaic stroke, in picture pixels.
    private static class Step {
        final Path path = new Path();
        /**
         * Each step owns its paint, so later colour or width changes leave finished steps as they
         * were.
         */
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Set on ACTION_DOWN and reset to TOUCH_NONE on ACTION_UP; moves and the lift act only on the
     * mode that the press chose.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_STEP = 1;
    private static final int TOUCH_DRAG = 2;
    private static final int TOUCH_ICON = 3;

    /**
     * Null until setBasePicture and again after destory; onDraw then paints only the stickers.
     */
    private Bitmap basePicture;
    // A small copy of the base picture; drawn enlarged without filtering, it is the mosaic.
    private Bitmap mosaicPicture;
    /**
     * pictureToView fits the picture into the view, and viewToPicture is its inverse: it turns
     * touches and brush widths into picture pixels and brings the view-pixel stickers onto the
     * saved picture.
     */
    private final Matrix pictureToView = new Matrix();
    private final Matrix viewToPicture = new Matrix();
    private DrawType drawType = DrawType.NORMAL;
    private int paintColor = Color.RED;
    private int arrowColor = Color.RED;
    /**
     * Both widths are in view pixels; startStep turns them into picture pixels with the current
     * fit, so a width looks the same on screen whatever the picture's size.
     */
    private int paintWidth = 5;
    private int arrowWidth = 10;
    /**
     * When true, presses outside the drawing modes reach no sticker; strokes are still drawn.
     */
    private boolean locked;
    private boolean constrained;
    private List<BitmapStickerIcon> drawableStickerIcons = new ArrayList<>();
    private List<BitmapStickerIcon> textStickerIcons = new ArrayList<>();
    private final List<Step> steps = new ArrayList<>();
    /**
     * Drawn in list order, so later stickers cover earlier ones; touchDownOnStickers searches from
     * the end to find the topmost.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    // Steps and added stickers, oldest first: lastStep takes back the newest.
    private final List<Object> history = new ArrayList<>();
    /**
     * The sticker shown with border and icons; null when none is chosen.
     */
    private Sticker currentSticker;
    private DrawViewss drawViewss;
    private OnStickerOperationListener onStickerOperationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int touchMode = TOUCH_NONE;
    private Step currentStep;
    /**
     * The press point in picture pixels; it is the tail of an arrow, which is redrawn from it on
     * each move.
     */
    private float[] stepStart;
    private BitmapStickerIcon currentIcon;
    private float downX, downY, lastX, lastY;
    /**
     * Taken at an icon press: the sticker's matrix, its centre in view pixels and the finger's
     * distance and angle from that centre, which zoomAndRotateCurrentSticker measures against.
     */
    private final Matrix downMatrix = new Matrix();
    private float[] zoomCenter;
    private float downDistance, downAngle;
    /**
     * The last tapped sticker and the time of that tap, for double-tap detection.
     */
    private Sticker lastClicked;
    private long lastClickTime;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
    }

    public void setDrawViewss(DrawViewss drawViewss) {
        this.drawViewss = drawViewss;
    }

    public void setBasePicture(Bitmap bitmap) {
        basePicture = bitmap;
        // Block size in picture pixels, about a fortieth of the width but at least 4: a 1200×900
        // picture gives 30 and a 40×30 copy, and a 100-pixel-wide one gives 4 and a 25-pixel-wide
        // copy.
        int block = Math.max(bitmap.getWidth() / 40, 4);
        // Math.max(1, …) keeps each side at least one pixel: a 3-pixel-high picture divided by a
        // block of 4 would otherwise give 0.
        mosaicPicture = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / block),
                Math.max(1, bitmap.getHeight() / block), true);
        // If the view has no size yet, updateMatrix does nothing here and onSizeChanged fits the
        // picture later.
        updateMatrix();
        invalidate();
    }

    public void setDrawType(DrawType drawType) {
        // A drawing mode hides the current sticker's border and icons in onDraw and makes the next
        // press start a stroke instead of touching stickers.
        this.drawType = drawType;
        invalidate();
    }

    public void setPaintColor(int color) {
        // Takes effect from the next stroke; finished steps keep their own paint.
        paintColor = color;
    }

    /**
     * Text stickers take their colour from the editor (TextSticker.setTextColor); the view itself draws no text.
     */
    public void setTextColor(int color) {
    }

    public void setjiantou(int color) {
        // The colour of the next arrow.
        arrowColor = color;
    }

    public void setWidths(int width) {
        // The pen width; the mosaic brush is six times it.
        paintWidth = width;
    }

    public void setWidthses(int width) {
        // The stroke width of the next arrow, which also lengthens its head.
        arrowWidth = width;
    }

    /**
     * The editor's set-up calls; the view works from its own size and touches, so they change nothing.
     */
    public void setSuperMode(boolean superMode) {
    }

    public void setScreenWidthAndHeight(int screenWidth, int screenHeight) {
    }

    public void setDrawableStickerIcons(List<BitmapStickerIcon> icons) {
        // The icons drawn at the corners of a picture sticker; each icon's getPosition picks the
        // corner.
        drawableStickerIcons = icons;
    }

    public void setTextStickerIcons(List<BitmapStickerIcon> icons) {
        textStickerIcons = icons;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * When true, a dragged sticker keeps its centre inside the view.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Puts the sticker in the middle of the view and makes it the current one.
     */
    public void addSticker(Sticker sticker) {
        // Replaces any earlier matrix with a centring translate: a 400×200 sticker in a 1080×1500
        // view goes to (340, 650).
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        // Also put in history, so lastStep can take it back like a stroke.
        history.add(sticker);
        currentSticker = sticker;
        onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
    }

    public void remove(Sticker sticker) {
        // A sticker that the view does not hold changes nothing and reports nothing.
        if (stickers.remove(sticker)) {
            history.remove(sticker);
            if (currentSticker == sticker) {
                currentSticker = null;
            }
            onStickerOperationListener.onStickerDeleted(sticker);
            invalidate();
        }
    }

    public void removeCurrentSticker() {
        if (currentSticker != null) {
            remove(currentSticker);
        }
    }

    public void removeAllStickers() {
        stickers.clear();
        // retainAll(steps) drops the stickers from history and keeps every step in its order; no
        // listener is told.
        history.retainAll(steps);
        currentSticker = null;
        invalidate();
    }

    /**
     * Puts the given sticker in the place of the current one, with the current one's matrix.
     */
    public void replace(Sticker sticker) {
        if (currentSticker == null) {
            return;
        }
        // Taking over the old matrix keeps position, scale, rotation and flip; the next two lines
        // keep the sticker's place in both the drawing order and the undo order.
        sticker.setMatrix(currentSticker.getMatrix());
        stickers.set(stickers.indexOf(currentSticker), sticker);
        history.set(history.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Takes back the newest stroke, arrow, mosaic stroke or added sticker.
     */
    public void lastStep() {
        if (history.isEmpty()) {
            return;
        }
        Object last = history.remove(history.size() - 1);
        // The removed object is either a step or a sticker, so only one of these calls finds it; a
        // sticker taken back here reports no onStickerDeleted.
        steps.remove(last);
        stickers.remove(last);
        if (currentSticker == last) {
            currentSticker = null;
        }
        invalidate();
    }

    /**
     * Composes the picture, the strokes and the stickers (without icons) at the picture's size
     * and hands the result to DrawViewss.gettongyis.
     */
    public void saveBitmap() {
        // Refits first so that viewToPicture matches the view's present size before the stickers
        // are mapped.
        updateMatrix();
        Bitmap result = Bitmap.createBitmap(basePicture.getWidth(), basePicture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(basePicture, 0, 0, null);
        for (Step step : steps) {
            canvas.drawPath(step.path, step.paint);
        }
        // Steps are already in picture pixels; only the stickers, kept in view pixels, go through
        // viewToPicture. With the picture shown at half size, a sticker 100 view pixels from the
        // picture's left edge lands 200 picture pixels in.
        canvas.concat(viewToPicture);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        drawViewss.gettongyis(result);
    }

    public void destory() {
        // Leaves the view empty, so setBasePicture must come again before drawing, mosaic or
        // saving. Only the mosaic copy is recycled; the base picture is just let go.
        steps.clear();
        stickers.clear();
        history.clear();
        currentSticker = null;
        if (mosaicPicture != null) {
            mosaicPicture.recycle();
            mosaicPicture = null;
        }
        basePicture = null;
    }

    /**
     * Called by ZoomIconEvent while its icon is dragged: scales the current sticker by the
     * finger's distance from the sticker's centre and turns it by the finger's angle, both
     * measured against the press.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // downDistance is 0 when the icon was pressed exactly on the centre; the guard keeps the
        // scale from dividing by it.
        if (currentSticker == null || downDistance == 0) {
            return;
        }
        float scale = distance(zoomCenter, event.getX(), event.getY()) / downDistance;
        Matrix matrix = currentSticker.getMatrix();
        // Starting from the press matrix every time makes scale and angle totals since the press,
        // not steps added per move. For example, pressed 100 px from the centre with the finger
        // now 150 px away and turned 30° gives scale 1.5 and a 30° turn, both about the centre
        // taken at the press.
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, zoomCenter[0], zoomCenter[1]);
        matrix.postRotate(angle(zoomCenter, event.getX(), event.getY()) - downAngle, zoomCenter[0], zoomCenter[1]);
        invalidate();
    }

    /**
     * Called by the flip events: direction 1 mirrors the current sticker left to right, 2 top to
     * bottom.
     */
    public void flipCurrentSticker(int direction) {
        if (currentSticker == null) {
            return;
        }
        // preScale works in the sticker's own coordinates, so the mirror is about its own centre
        // and it stays in place; flipping twice restores it. A direction other than 1 or 2 scales
        // by 1 and changes nothing, yet still reports onStickerFlipped.
        currentSticker.getMatrix().preScale(direction == 1 ? -1 : 1, direction == 2 ? -1 : 1,
                currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        onStickerOperationListener.onStickerFlipped(currentSticker);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    // Fits the picture into the view, centred.
    private void updateMatrix() {
        // With no picture or before layout there is nothing to fit, and the matrices keep their
        // last values.
        if (basePicture == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio keeps the whole picture visible: a 2000×1000 picture in a 1000×1500
        // view gets 0.5, a 1000×500 image moved down 500 to be centred.
        float scale = Math.min((float) getWidth() / basePicture.getWidth(), (float) getHeight() / basePicture.getHeight());
        pictureToView.setScale(scale, scale);
        pictureToView.postTranslate((getWidth() - basePicture.getWidth() * scale) / 2,
                (getHeight() - basePicture.getHeight() * scale) / 2);
        pictureToView.invert(viewToPicture);
    }

    private boolean isDrawing() {
        // NORMAL and every other type count as sticker modes.
        return drawType == DrawType.DRAW || drawType == DrawType.MOSAIC || drawType == DrawType.JianTou;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (basePicture != null) {
            canvas.save();
            canvas.concat(pictureToView);
            // The clip keeps strokes from showing in the margins around the fitted picture.
            canvas.clipRect(0, 0, basePicture.getWidth(), basePicture.getHeight());
            canvas.drawBitmap(basePicture, 0, 0, null);
            for (Step step : steps) {
                canvas.drawPath(step.path, step.paint);
            }
            if (currentStep != null) {
                // The stroke in progress is drawn live, before it is kept on the lift.
                canvas.drawPath(currentStep.path, currentStep.paint);
            }
            canvas.restore();
        }
        // Stickers are drawn after restore, in view pixels and over the margins too.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !isDrawing()) {
            float[] c = currentSticker.getMappedCorners();
            // The eight values are read as four x,y pairs, and the border joins them in the order
            // 0, 1, 3, 2 and back to 0; an icon's getPosition picks one of those pairs.
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                    c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
            for (BitmapStickerIcon icon : iconsOf(currentSticker)) {
                icon.draw(canvas, c[icon.getPosition() * 2], c[icon.getPosition() * 2 + 1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                touchMode = TOUCH_NONE;
                // In a drawing mode every press starts a stroke, even when locked, and no sticker
                // is hit.
                if (isDrawing()) {
                    startStep(x, y);
                } else if (!locked) {
                    touchDownOnStickers(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_STEP) {
                    moveStep(x, y);
                } else if (touchMode == TOUCH_ICON) {
                    // The icon's event gets the raw event and may call back into this view, as
                    // ZoomIconEvent does through zoomAndRotateCurrentSticker.
                    currentIcon.getIconEvent().onActionMove(this, event);
                } else if (touchMode == TOUCH_DRAG) {
                    dragCurrentSticker(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lift within the touch slop of the press counts as a tap; this decides both
                // whether a stroke is kept and whether a sticker drag counts as a click.
                boolean moved = distance(new float[]{downX, downY}, x, y) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (touchMode == TOUCH_STEP) {
                    // A tap without a move leaves no step.
                    if (moved) {
                        steps.add(currentStep);
                        history.add(currentStep);
                    }
                    currentStep = null;
                } else if (touchMode == TOUCH_ICON) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                } else if (touchMode == TOUCH_DRAG) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                        // The second tap of a double tap still reports onStickerClicked first; the
                        // interval is measured from the previous tap's lift.
                        if (lastClicked == currentSticker
                                && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            onStickerOperationListener.onStickerDoubleTapped(currentSticker);
                        }
                        lastClicked = currentSticker;
                        lastClickTime = event.getEventTime();
                    }
                }
                touchMode = TOUCH_NONE;
                break;
        }
        // Recorded after the switch, so each move drags by the distance from the previous event.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true for the press keeps the rest of the gesture coming to this view.
        return true;
    }

    private void touchDownOnStickers(MotionEvent event) {
        // Only the current sticker's icons are checked, and before any sticker, so a press on an
        // icon wins over a sticker beneath it.
        currentIcon = findIcon(event.getX(), event.getY());
        if (currentIcon != null) {
            touchMode = TOUCH_ICON;
            // The press state is saved before the icon's onActionDown, which may already act on
            // the sticker.
            downMatrix.set(currentSticker.getMatrix());
            zoomCenter = currentSticker.getMappedCenter();
            downDistance = distance(zoomCenter, event.getX(), event.getY());
            downAngle = angle(zoomCenter, event.getX(), event.getY());
            currentIcon.getIconEvent().onActionDown(this, event);
            return;
        }
        // Cleared first, so a press on empty space deselects.
        currentSticker = null;
        // Searches from the end because the last sticker is drawn on top; the loop stops at the
        // first hit.
        for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
            if (stickers.get(i).contains(event.getX(), event.getY())) {
                currentSticker = stickers.get(i);
            }
        }
        if (currentSticker != null) {
            touchMode = TOUCH_DRAG;
            onStickerOperationListener.onStickerTouchedDown(currentSticker);
        } else {
            onStickerOperationListener.onStickerNotClicked();
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentSticker.getMappedCorners();
        for (BitmapStickerIcon icon : iconsOf(currentSticker)) {
            // The hit radius is half the icon width but at least 24 view pixels; where two
            // overlap, the first icon in the list wins.
            float r = Math.max(icon.getWidth() / 2f, 24);
            if (distance(new float[]{c[icon.getPosition() * 2], c[icon.getPosition() * 2 + 1]}, x, y) <= r) {
                return icon;
            }
        }
        return null;
    }

    private List<BitmapStickerIcon> iconsOf(Sticker sticker) {
        return sticker.isDrawableSticker() ? drawableStickerIcons : textStickerIcons;
    }

    private void dragCurrentSticker(float dx, float dy) {
        Matrix matrix = currentSticker.getMatrix();
        matrix.postTranslate(dx, dy);
        // Clamps the centre, not the edges, so up to half the sticker may still lie outside; a
        // centre pushed to x −30 is moved back by 30.
        if (constrained) {
            float[] center = currentSticker.getMappedCenter();
            matrix.postTranslate(Math.min(Math.max(center[0], 0), getWidth()) - center[0],
                    Math.min(Math.max(center[1], 0), getHeight()) - center[1]);
        }
    }

    private void startStep(float x, float y) {
        currentStep = new Step();
        Paint paint = currentStep.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (drawType == DrawType.MOSAIC) {
            // The mosaic brush is six pen widths wide and paints the enlarged small copy.
            paint.setStrokeWidth(viewToPicture.mapRadius(paintWidth * 6));
            BitmapShader shader = new BitmapShader(mosaicPicture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix enlarge = new Matrix();
            enlarge.setScale((float) basePicture.getWidth() / mosaicPicture.getWidth(),
                    (float) basePicture.getHeight() / mosaicPicture.getHeight());
            // The local matrix stretches the small copy back over the whole picture, so each of
            // its pixels covers one block, such as 1200/40 = 30 picture pixels across.
            shader.setLocalMatrix(enlarge);
            paint.setShader(shader);
            // No filtering keeps the blocks hard-edged instead of blending them into a blur.
            paint.setFilterBitmap(false);
        } else if (drawType == DrawType.JianTou) {
            paint.setColor(arrowColor);
            paint.setStrokeWidth(viewToPicture.mapRadius(arrowWidth));
        } else {
            paint.setColor(paintColor);
            // mapRadius turns the view width into picture pixels: with the picture shown at half
            // size, a 5-pixel pen is 10 picture pixels wide.
            paint.setStrokeWidth(viewToPicture.mapRadius(paintWidth));
        }
        stepStart = toPicture(x, y);
        currentStep.path.moveTo(stepStart[0], stepStart[1]);
        touchMode = TOUCH_STEP;
    }

    private void moveStep(float x, float y) {
        float[] p = toPicture(x, y);
        Path path = currentStep.path;
        if (drawType == DrawType.JianTou) {
            // A line from the press to the finger, with two head strokes at the finger.
            path.rewind();
            path.moveTo(stepStart[0], stepStart[1]);
            path.lineTo(p[0], p[1]);
            double a = Math.atan2(p[1] - stepStart[1], p[0] - stepStart[0]);
            // The head is three stroke widths plus 15 view pixels, in picture pixels: at scale 1
            // with width 10, that is 45.
            float head = currentStep.paint.getStrokeWidth() * 3 + viewToPicture.mapRadius(15);
            // ±150° from the shaft's direction points both head strokes back toward the tail, 30°
            // either side of the shaft.
            for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
                path.moveTo(p[0], p[1]);
                path.lineTo(p[0] + (float) (head * Math.cos(a + side)), p[1] + (float) (head * Math.sin(a + side)));
            }
        } else {
            // Pen and mosaic strokes join the move points with straight segments.
            path.lineTo(p[0], p[1]);
        }
    }

    private float[] toPicture(float x, float y) {
        float[] p = {x, y};
        viewToPicture.mapPoints(p);
        return p;
    }

    private static float distance(float[] from, float x, float y) {
        return (float) Math.hypot(x - from[0], y - from[1]);
    }

    private static float angle(float[] from, float x, float y) {
        // Degrees between −180 and 180; a jump of 360 when the finger crosses the left side gives
        // the same rotation.
        return (float) Math.toDegrees(Math.atan2(y - from[1], x - from[0]));
    }
}
