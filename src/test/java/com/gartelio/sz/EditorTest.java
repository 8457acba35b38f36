/*
 * Tests the picture editor's paths with NATIVE graphics, so saved pictures hold real pixels that
 * count can measure. MainActivity's pick flows through pick and pickOnePage, which share the pages
 * list and the main field, so a test calls one of them once, after adding its pages. From the crop
 * screen or the viewer, PicEditorActivity draws, writes text, places signature stickers, undoes
 * and saves. Each finished screen's result is passed back by receiveResult to the screen that
 * started it. Other tests cover the ndhy date and the watermark, loading by Uri, failed saves, and
 * the touch handling of the two crop views.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartelio.sz.myapplication.ImagesActivity;
import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.myapplication.PicEditorActivity;
import com.gartelio.sz.myapplication.PicEditorActivitys;
import com.gartelio.sz.myapplication.SelectImageActivity;
import com.gartelio.sz.myapplication.ZoomImageActivity;
import com.gartelio.sz.myapplication.ZoomImagesActivity;
import com.gartelio.sz.sign.SignActivity;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.FileUtil;
import com.gartelio.sz.view.CustomImageCropView;
import com.gartelio.sz.view.ImageSticker;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest extends AppCase {
    /**
     * The colour counted to tell whether the watermark was drawn; count's tolerance absorbs JPEG's
     * colour shifts.
     */
    private static final int WATERMARK = 0xFFEA4335;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Paths returned as the picker's selectItems; pickOnePage adds one, and the multi-page test
     * adds two before picking.
     */
    private final ArrayList<String> pages = new ArrayList<>();
    /**
     * Set by pick and used afterwards to hand results back and read the home list.
     */
    private MainActivity main;

    /** A one-colour picture the test makes. */
    private static File picture(File file, int width, int height, int color, Bitmap.CompressFormat format) throws IOException {
        // Parent folders are made first, so pictures can go into app folders that may not exist
        // yet.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /** The home tab's button opens the picker; its choice goes back to MainActivity, which opens the next screen. */
    private Intent pick(int button, Intent chosen) {
        // Consent and every permission the buttons ask for come first, so the click goes straight
        // to the picker with no prompt.
        consentGiven();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        main = start(MainActivity.class, new Intent());
        main.findViewById(button).performClick();
        Intent picker = next(main);
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // putStringArrayListExtra returns the same intent, so the caller's extras (such as cachu)
        // travel with the pages.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, chosen.putStringArrayListExtra("selectItems", pages));
        return next(main);
    }

    /** The one-page pick (comm_new, request 4): MainActivity hands the page to the crop screen. */
    private Intent pickOnePage(File page) {
        // The page is added to the shared list before pick sends it as the picker's result.
        pages.add(page.getPath());
        Intent zoom = pick(R.id.comm_new, new Intent());
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(page.getPath(), zoom.getStringExtra("path"));
        return zoom;
    }

    private static <T extends Activity> T show(Class<T> type, Intent intent) {
        // After setup, the looper runs posted work, so views have their sizes before the test
        // reads or touches them.
        T activity = start(type, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger pressed at (x0, y0), moved to (x1, y1) and lifted. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // The path is split into ten equal moves 10 ms apart, then lifted at +120 ms. For x from 2
        // to 42, the moves land at 6, 10, … 42.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The down time and the event time are the same, so it is a single event, not a gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** How many pixels of the picture lie within 40 of the colour in each channel. */
    private static int count(Bitmap bitmap, int color) {
        // A pixel counts when every channel is within 39 of the colour. Against Color.RED, (220,
        // 30, 10) counts, but (210, 0, 0) does not, as red is 45 off.
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(color)) < 40 && Math.abs(Color.green(p) - Color.green(color)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void homePickCropDrawTextSignatureUndoAndSave() throws Exception {
        // A plain white 600 × 800 page, so any red, black or watermark pixels in the result come
        // from the editor.
        File page = picture(new File(app.getCacheDir(), "page.jpg"), 600, 800, Color.WHITE, Bitmap.CompressFormat.JPEG);
        // With one signature file in FileUtil.getDownPath, the signature grid lists two entries;
        // the signature-pad test, with none, sees one.
        picture(new File(FileUtil.getDownPath(), "sign.png"), 80, 40, Color.BLUE, Bitmap.CompressFormat.PNG);
        Intent zoomIntent = pickOnePage(page);

        // Crop: the frame's left edge dragged 40 px to the right.
        ZoomImageActivity zoom = show(ZoomImageActivity.class, zoomIntent);
        View frame = zoom.findViewById(R.id.polygonView);
        // The drag starts 2 px in from the left at mid-height, where the frame's left edge takes
        // it.
        drag(frame, 2, frame.getHeight() / 2f, 42, frame.getHeight() / 2f);
        zoom.findViewById(R.id.bar_txt_right).performClick();
        Intent editorIntent = next(zoom);
        assertEquals("cjs", editorIntent.getStringExtra("pathss"));
        Bitmap crop = BitmapFactory.decodeFile(editorIntent.getStringExtra("paths"));
        // The crop must be narrower for its height than 600 : 800. Cross-multiplying avoids
        // integer division; e.g. 560 × 800 = 448,000 < 800 × 600 = 480,000.
        assertTrue(crop.getWidth() * 800 < crop.getHeight() * 600);

        PicEditorActivity editor = show(PicEditorActivity.class, editorIntent);
        DrawView drawView = editor.findViewById(R.id.draw_view);
        // The sizes are read after show's idle, so they are laid out, not zero.
        int w = drawView.getWidth();
        int h = drawView.getHeight();
        // The first click turns drawing on for the stroke, and the second turns it off again.
        editor.findViewById(R.id.draw_btn).performClick();
        // The stroke runs across at 20 % of the height, inside the upper third checked after
        // saving.
        drag(drawView, w * 0.3f, h * 0.2f, w * 0.7f, h * 0.2f);
        editor.findViewById(R.id.draw_btn).performClick();

        editor.findViewById(R.id.text_btn).performClick();
        ((EditText) editor.findViewById(R.id.edittext1)).setText("ABC");
        // qm_wc12 confirms the typed ABC as text on the picture.
        editor.findViewById(R.id.qm_wc12).performClick();

        editor.findViewById(R.id.qianz).performClick();
        GridView grid = editor.findViewById(R.id.original_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Entry 1 is sign.png, which becomes the current ImageSticker; last_btn then undoes it, so
        // no blue may remain.
        shadowOf(grid).performItemClick(1);
        assertTrue(drawView.getCurrentSticker() instanceof ImageSticker);
        editor.findViewById(R.id.last_btn).performClick();

        editor.findViewById(R.id.bar_txt_right).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        String name = result.getStringExtra("bitmap");
        // The bitmap extra holds a file name, resolved in FileUtil.getDownPathss.
        File saved = new File(FileUtil.getDownPathss(), name);
        assertTrue(saved.getPath(), saved.isFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture keeps the cropped size, not the view's size.
        assertEquals(crop.getWidth(), picture.getWidth());
        assertEquals(crop.getHeight(), picture.getHeight());
        // The stroke (red) in the upper part, the text (black), the trial watermark; the signature was undone.
        assertTrue(count(Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight() / 3), Color.RED) > 50);
        assertTrue(count(picture, Color.BLACK) > 20);
        // Without an ndhy date the watermark appears, in more than 500 pixels.
        assertTrue(count(picture, WATERMARK) > 500);
        assertEquals(0, count(picture, Color.BLUE));

        // The editor's result finishes the crop screen, whose result in turn puts the saved name
        // first in the home list.
        shadowOf(zoom).receiveResult(editorIntent, Activity.RESULT_OK, result);
        assertTrue(zoom.isFinishing());
        shadowOf(main).receiveResult(zoomIntent, shadowOf(zoom).getResultCode(), shadowOf(zoom).getResultIntent());
        ListView list = main.findViewById(R.id.mListView);
        assertEquals(name, list.getAdapter().getItem(0));
    }

    @Test
    public void uncroppedPictureGoesToTheEditorAndAMemberGetsNoWatermark() throws Exception {
        // ndhy set to today's date in yyyy-MM-dd form leaves the saved picture without the
        // watermark.
        Cfg.saveStr(app, "ndhy", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        File page = picture(new File(app.getCacheDir(), "page.jpg"), 600, 800, Color.WHITE, Bitmap.CompressFormat.JPEG);
        ZoomImageActivity zoom = show(ZoomImageActivity.class, pickOnePage(page));
        // bcj skips the crop: the editor gets the original path, and the picture keeps 600 × 800.
        zoom.findViewById(R.id.bcj).performClick();
        Intent editorIntent = next(zoom);
        assertEquals("cjs", editorIntent.getStringExtra("pathss"));
        assertEquals(page.getPath(), editorIntent.getStringExtra("paths"));

        PicEditorActivity editor = show(PicEditorActivity.class, editorIntent);
        editor.findViewById(R.id.bar_txt_right).performClick();
        Bitmap saved = BitmapFactory.decodeFile(new File(FileUtil.getDownPathss(),
                shadowOf(editor).getResultIntent().getStringExtra("bitmap")).getPath());
        assertEquals(600, saved.getWidth());
        assertEquals(800, saved.getHeight());
        assertEquals(0, count(saved, WATERMARK));
    }

    @Test
    public void signaturePadSavesTheSignatureWhichTheEditorPlaces() throws Exception {
        ZoomImageActivity zoom = show(ZoomImageActivity.class,
                pickOnePage(picture(new File(app.getCacheDir(), "page.jpg"), 300, 400, Color.WHITE, Bitmap.CompressFormat.JPEG)));
        zoom.findViewById(R.id.bcj).performClick();
        PicEditorActivity editor = show(PicEditorActivity.class, next(zoom));
        editor.findViewById(R.id.qianz).performClick();
        GridView grid = editor.findViewById(R.id.original_gridview);
        // With no saved signature, the grid holds one entry, which opens SignActivity.
        assertEquals(1, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(0);
        Intent signIntent = next(editor);
        assertEquals(SignActivity.class.getName(), signIntent.getComponent().getClassName());

        SignActivity pad = show(SignActivity.class, signIntent);
        View board = pad.findViewById(R.id.ll_sign_panel);
        // The stroke on ll_sign_panel is what must reappear as black pixels in the saved
        // signature.
        drag(board, 20, 20, 120, 60);
        pad.findViewById(R.id.btn_sign_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        // getDownPath held no files before, so the one file there is the new signature.
        File[] signatures = new File(FileUtil.getDownPath()).listFiles();
        assertEquals(1, signatures.length);
        Bitmap signature = BitmapFactory.decodeFile(signatures[0].getPath());
        assertTrue(count(signature, Color.BLACK) > 100);

        shadowOf(editor).receiveResult(signIntent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        // The looper is run so the editor reloads its grid with the new signature.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(1);
        DrawView drawView = editor.findViewById(R.id.draw_view);
        assertTrue(drawView.getCurrentSticker() instanceof ImageSticker);
        // The sticker's width equals the saved signature's, so the picture was placed unscaled.
        assertEquals(signature.getWidth(), drawView.getCurrentSticker().getWidth());
    }

    @Test
    public void anErasedPageEditedFromTheViewerComesBackWithItsPosition() throws Exception {
        // Logged in, with ndhy set to 2099-01-01.
        Cfg.saveBool(app, "login", true);
        Cfg.saveStr(app, "ndhy", "2099-01-01");
        for (int i = 0; i < 2; i++) {
            pages.add(picture(new File(app.getCacheDir(), "page" + i + ".jpg"), 300, 400, Color.WHITE,
                    Bitmap.CompressFormat.JPEG).getPath());
        }
        // The cachu extra added to the pick's result intent sends MainActivity to
        // SelectImageActivity instead of the crop screen.
        Intent selectIntent = pick(R.id.tp_phone, new Intent().putExtra("cachu", "cachu"));
        assertEquals(SelectImageActivity.class.getName(), selectIntent.getComponent().getClassName());
        SelectImageActivity select = show(SelectImageActivity.class, selectIntent);
        RecyclerView erased = select.findViewById(R.id.rv_selected_image);
        // The list is filled asynchronously, so waitFor runs the looper until both pages are in
        // the adapter; the idle after that lets item views be laid out.
        waitFor(() -> erased.getAdapter() != null && erased.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is clicked so the returned pos can be checked against it at the end.
        erased.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewerIntent = next(select);
        ImagesActivity viewer = show(ImagesActivity.class, viewerIntent);
        viewer.findViewById(R.id.textTitleRight2).performClick();
        Intent zoomIntent = next(viewer);
        ZoomImagesActivity zoom = show(ZoomImagesActivity.class, zoomIntent);
        zoom.findViewById(R.id.bcj).performClick();
        Intent editorIntent = next(zoom);
        // The editor receives the same picurl path the viewer showed.
        assertEquals(viewerIntent.getStringExtra("picurl"), editorIntent.getStringExtra("paths"));

        PicEditorActivity editor = show(PicEditorActivity.class, editorIntent);
        editor.findViewById(R.id.bar_txt_right).performClick();
        String name = shadowOf(editor).getResultIntent().getStringExtra("bitmap");
        assertTrue(new File(FileUtil.getDownPathss(), name).isFile());
        // Results go editor to ZoomImagesActivity, then to ImagesActivity, which finishes with the
        // saved name and pos 1.
        shadowOf(zoom).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        shadowOf(viewer).receiveResult(zoomIntent, shadowOf(zoom).getResultCode(), shadowOf(zoom).getResultIntent());
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertEquals(name, shadowOf(viewer).getResultIntent().getStringExtra("bitmap"));
        assertEquals(1, shadowOf(viewer).getResultIntent().getIntExtra("pos", -1));
    }

    /**
     * Both editor classes, run through the same checks by the loops below.
     */
    private static final List<Class<? extends Activity>> EDITORS = Arrays.asList(PicEditorActivity.class,
            PicEditorActivitys.class);

    /** An editor given the picture by its Uri (the "pathseee" bundle) rather than by a path. */
    private Activity openByUri(Class<? extends Activity> editor, Uri uri) {
        // The Uri goes in a Bundle under paizhaso, nested as pathseee, and pathss is set to uri.
        Bundle bundle = new Bundle();
        bundle.putParcelable("paizhaso", uri);
        return show(editor, new Intent(app, editor).putExtra("pathss", "uri").putExtra("photo_bmp", "bsc")
                .putExtra("pathseee", bundle));
    }

    /** MediaStore's decode as on a device; Robolectric's own gives a blank 100 × 100 for any Uri. */
    @Implements(MediaStore.Images.Media.class)
    public static class DeviceMediaStore {
        /**
         * A missing file makes openInputStream throw, and undecodable bytes make decodeStream
         * return null; either way the editor meets a failed read.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = DeviceMediaStore.class)
    public void editorsTakeAPictureAsWideAsTheScreenAndCloseOnAnUnreadableOne() throws Exception {
        // A w × 2w picture, where w is the screen width, covers the screen-wide case.
        int w = app.getResources().getDisplayMetrics().widthPixels;
        Uri wide = Uri.fromFile(picture(new File(app.getCacheDir(), "wide.png"), w, 2 * w, Color.WHITE,
                Bitmap.CompressFormat.PNG));
        for (Class<? extends Activity> type : EDITORS) {
            Activity editor = openByUri(type, wide);
            editor.findViewById(R.id.bar_txt_right).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
            // gone.png is never created, so each editor must close itself with the 图片读取失败 toast.
            assertTrue(openByUri(type, Uri.fromFile(new File(app.getCacheDir(), "gone.png"))).isFinishing());
            assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFailedSaveKeepsTheEditorOpen() throws Exception {
        File page = picture(new File(app.getCacheDir(), "page.jpg"), 300, 400, Color.WHITE, Bitmap.CompressFormat.JPEG);
        // The roots are each editor's PATH.
        for (String root : Arrays.asList(PicEditorActivity.PATH, PicEditorActivitys.PATH)) {
            new File(root).mkdirs();
            assertTrue(new File(root, "Picture").createNewFile()); // a file where the folder goes
        }
        for (Class<? extends Activity> type : EDITORS) {
            // pathss cjs with paths hands the editor a plain file path.
            Activity editor = show(type, new Intent(app, type).putExtra("pathss", "cjs").putExtra("paths", page.getPath()));
            editor.findViewById(R.id.bar_txt_right).performClick();
            // After the failed save, the editor stays open and shows 保存失败.
            assertFalse(editor.isFinishing());
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cropFrameTakesATouchBeforeItsBitmapAndFollowsASlowDrag() {
        // No bitmap is set yet, so the first drag must be taken without one.
        CropImageView crop = new CropImageView(app);
        drag(crop, 5, 5, 9, 5);
        crop.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The left edge dragged 4 px in moves of 0.4 px.
        drag(crop, 0, 50, 4, 50);
        assertEquals(96, crop.getCroppedBitmap().getWidth());
    }

    /** Lays the AI crop screen's view out at 400 × 800 in a parent and draws it, which makes its box. */
    private static void draw(View view) {
        // The parent is measured exactly 400 × 800, so the box is built from known sizes.
        View parent = (View) view.getParent();
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);
        view.draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aiCropBoxFitsANewBitmapStaysInTheViewAndEndsACancelledGesture() {
        CustomImageCropView view = new CustomImageCropView(app);
        new FrameLayout(app).addView(view);
        view.setImageBitmap(Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888));
        // This gesture arrives before any draw, when there is no box to move.
        drag(view, 200, 400, 200, 410); // before the first draw: no box yet
        draw(view);
        // A second, wider bitmap gets a box across its whole width (x 0..400, y 275..525).
        view.setImageBitmap(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        draw(view);
        assertEquals(400, view.getCroppedBitmap().getWidth());
        // The right edge dragged past the view's side stops there, and the box can still be moved.
        drag(view, 395, 400, 450, 400);
        assertEquals(400, view.getCropRect().right, 0);
        // The 10 px downward drag inside the box moves it from top 275 to 285.
        drag(view, 200, 400, 200, 410);
        assertEquals(285, view.getCropRect().top, 0);
        // A cancelled move ends it: a later drag outside the box leaves the box alone.
        touch(view, MotionEvent.ACTION_DOWN, 200, 400);
        touch(view, MotionEvent.ACTION_MOVE, 200, 405);
        touch(view, MotionEvent.ACTION_CANCEL, 200, 405);
        drag(view, 200, 100, 200, 110);
        assertEquals(290, view.getCropRect().top, 0);
    }
}
