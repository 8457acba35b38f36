/*
 * Exercises SelectImageActivity's page grid after pages are imported without erasing, reusing the
 * EraseTest helpers for pages, home screen and picker. Tapping an item opens ImagesActivity with
 * the tapped position and page path. A long press followed by a drag reorders items, and each
 * item's delete control removes one. Export clicks comm_new, chooses an orientation in the
 * dialog's spinner and confirms. The resulting PDF is read back with iText for page count and
 * orientation, and the viewer started for it is checked. The main looper is idled after steps
 * whose effects are posted rather than run at once.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartelio.sz.myapplication.ImagesActivity;
import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.myapplication.SelectImageActivity;
import com.gartelio.sz.myapplication.WebActivity4;
import com.gartelio.sz.myapplication.ZoomImagesActivity;
import com.gartelio.sz.utils.FileUtil;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The grid of SelectImageActivity (after an import of the picked pages): order, delete, viewer, PDF export. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectImageTest extends AppCase {

    static SelectImageActivity imported(int pages) throws Exception {
        EraseTest.pages(pages);
        MainActivity main = EraseTest.home();
        EraseTest.pick(main, "不擦除导入");
        SelectImageActivity select = EraseTest.selectScreen(main, shadowOf(main).getNextStartedActivityForResult());
        // Idling lets the grid lay out its items. findViewHolderForAdapterPosition returns a
        // holder only for items that are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return select;
    }

    /** Taps the page at `position`: the viewer it opens, with the page it shows. */
    static Intent tap(SelectImageActivity select, RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent viewer = shadowOf(select).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), viewer.getComponent().getClassName());
        // The -1 default makes a missing position extra fail the check instead of passing as 0.
        assertEquals(position, viewer.getIntExtra("position", -1));
        return viewer;
    }

    /** A touch event `past` pixels right of the centre of `at`. */
    static void touch(RecyclerView grid, long down, int action, View at, int past) {
        // Events of one gesture share the same down time. x is the item centre plus past, y is the
        // item centre, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                at.getX() + at.getWidth() / 2f + past, at.getY() + at.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(event);
        // The 20 ms idle lets callbacks posted by the grid run between events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void dragReordersDeleteRemovesAndTapOpensTheViewer() throws Exception {
        SelectImageActivity select = imported(3);
        RecyclerView grid = select.findViewById(R.id.rv_selected_image);
        // The page paths at positions 0 and 1 before the drag are kept to check the new order.
        String first = tap(select, grid, 0).getStringExtra("picurl");
        String second = tap(select, grid, 1).getStringExtra("picurl");

        // Long press on the first page, drag it a little past the second, let go.
        View from = grid.findViewHolderForAdapterPosition(0).itemView;
        View to = grid.findViewHolderForAdapterPosition(1).itemView;
        long down = SystemClock.uptimeMillis();
        touch(grid, down, MotionEvent.ACTION_DOWN, from, 0);
        // Idling past the long-press timeout plus 100 ms lets the long press fire and start the
        // drag before the first move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(grid, down, MotionEvent.ACTION_MOVE, to, 10);
        touch(grid, down, MotionEvent.ACTION_MOVE, to, 10);
        touch(grid, down, MotionEvent.ACTION_UP, to, 10);
        // The 1 s idle lets the drop finish before the grid is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(second, tap(select, grid, 0).getStringExtra("picurl"));
        assertEquals(first, tap(select, grid, 1).getStringExtra("picurl"));

        // Deletes position 0, now the second page, leaving the first page and the third.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_file_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        // The viewer for position 1, now the third page, is kept for the edit check below.
        Intent viewer = tap(select, grid, 1);
        assertEquals(first, tap(select, grid, 0).getStringExtra("picurl"));

        // The viewer of the second page; its edit button opens the crop screen on that page.
        ImagesActivity images = start(ImagesActivity.class, viewer);
        images.findViewById(R.id.textTitleRight2).performClick();
        Intent zoom = shadowOf(images).getNextStartedActivity();
        assertEquals(ZoomImagesActivity.class.getName(), zoom.getComponent().getClassName());
        // paths is "tp", and path is the page the viewer was showing.
        assertEquals("tp", zoom.getStringExtra("paths"));
        assertEquals(viewer.getStringExtra("picurl"), zoom.getStringExtra("path"));
        // Starting the crop screen checks that it opens with that intent.
        start(ZoomImagesActivity.class, zoom);
    }

    /** comm_new, the schedule dialog with `orientation` chosen, create: the PDF and the viewer that shows it. */
    static File export(SelectImageActivity select, int orientation) {
        select.findViewById(R.id.comm_new).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.tv_value)).setSelection(orientation);
        // Idling lets the selection change be handled before button2 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.button2).performClick();
        Intent web = shadowOf(select).getNextStartedActivity();
        assertEquals(WebActivity4.class.getName(), web.getComponent().getClassName());
        File pdf = new File(web.getStringExtra("path"));
        assertEquals(new File(FileUtil.getDownPathss()), pdf.getParentFile());
        assertEquals("file:///android_asset/pdf_js/web/viewer.html?file=file://" + pdf, web.getStringExtra("url"));
        WebActivity4 viewer = start(WebActivity4.class, web);
        assertEquals("查看试卷PDF", ((TextView) viewer.findViewById(R.id.textTitleNames)).getText().toString());
        assertEquals(web.getStringExtra("url"),
                shadowOf((android.webkit.WebView) viewer.findViewById(R.id.activity_webview)).getLastLoadedUrl());
        return pdf;
    }

    @Test
    public void exportWritesOnePdfPageAPageInTheChosenOrientation() throws Exception {
        SelectImageActivity select = imported(3);
        File pdf = export(select, 0);
        // The first export leaves exactly one PDF in the output folder.
        assertEquals(1, new File(FileUtil.getDownPathss()).list((d, name) -> name.endsWith(".pdf")).length);
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(3, reader.getNumberOfPages());
        for (int i = 1; i <= 3; i++) {
            // getPageSizeWithRotation includes the page rotation, so width and height are compared
            // as the page is shown.
            Rectangle page = reader.getPageSizeWithRotation(i);
            assertTrue(page.getWidth() < page.getHeight());
        }
        reader.close();

        // A second export from the same screen, with landscape chosen.
        reader = new PdfReader(export(select, 1).getPath());
        assertEquals(3, reader.getNumberOfPages());
        Rectangle page = reader.getPageSizeWithRotation(1);
        assertTrue(page.getWidth() > page.getHeight());
        reader.close();
    }

    @Test
    public void exportWithEveryPageDeletedSaysSoAndMakesNoPdf() throws Exception {
        SelectImageActivity select = imported(1);
        RecyclerView grid = select.findViewById(R.id.rv_selected_image);
        // Deletes the only page, leaving the grid empty.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_file_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getAdapter().getItemCount());

        select.findViewById(R.id.comm_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking create with nothing to export only shows a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertEquals("没有可导出的图片", ShadowToast.getTextOfLatestToast());
        // The screen stays open and no PDF is written.
        assertFalse(select.isFinishing());
        assertEquals(0, new File(FileUtil.getDownPathss()).list((d, name) -> name.endsWith(".pdf")).length);
    }
}
