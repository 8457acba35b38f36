/*
 * Drives the home tab's camera on StandInCamera. MainActivity's pz_phone opens CameraActivity, and
 * run keeps the main looper turning while CameraX works. shoot clicks the shutter and waits for
 * the badge to show the running shot count. The today_topview bar is then tried twice: with a file
 * named 0 in FileUtil.getDownPathessbdl it shows a dialog and starts nothing; with a file named 3
 * added it starts SelectImageActivity with the shots. Pausing and resuming the home tab afterwards
 * makes it list a page written meanwhile.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gartelio.sz.camera.CameraActivity;
import standin.camera.StandInCamera;
import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.myapplication.SelectImageActivity;
import com.gartelio.sz.utils.FileUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/** The home tab's camera on the stand-in camera: shots, the badge, and the gate to SelectImageActivity. */
@Config(shadows = {StandInCamera.Session.class, StandInCamera.JpegImage.class, StandInCamera.PreviewSurface.class})
public class CameraTest extends AppCase {

    /** Idles the main looper while CameraX works on its threads, until `done` or `ms`. */
    static void run(long ms, java.util.function.BooleanSupplier done) throws Exception {
        // Unlike AppCase.waitFor, it never fails on timeout; run(1500, () -> false) is a plain
        // wait of about 1.5 s.
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    // shots is the running total after this click, so the test calls it with 1 and then 2.
    static void shoot(CameraActivity camera, int shots) throws Exception {
        TextView badge = camera.findViewById(R.id.topview_message_count);
        camera.findViewById(R.id.take_photo_button).performClick();
        run(20000, () -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(String.valueOf(shots)));
        // The assertion is needed because run gives up silently when 20 s pass.
        assertEquals(String.valueOf(shots), badge.getText().toString());
    }

    @Test
    public void shotsShowTheBadgeAndTheBarGoesThroughTheGate() throws Exception {
        StandInCamera.install();
        // The controller is kept so the home tab can be paused and resumed at the end.
        ActivityController<MainActivity> home = EraseTest.homeScreen();
        MainActivity main = home.get();
        main.findViewById(R.id.pz_phone).performClick();
        CameraActivity camera = start(CameraActivity.class, next(main));
        run(1500, () -> false);
        StandInCamera.showPreview(camera.getWindow().getDecorView());
        run(500, () -> false);
        shoot(camera, 1);
        shoot(camera, 2);

        // Logged out with no erases left: the buy dialog, no erase screen.
        File none = new File(FileUtil.getDownPathessbdl(), "0");
        // The 0 file is created empty and stamped 60,000 ms in the past.
        new FileOutputStream(none).close();
        none.setLastModified(System.currentTimeMillis() - 60_000);
        camera.findViewById(R.id.today_topview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No activity was started, so the bar stopped at the dialog.
        assertNull(shadowOf(camera).getNextStartedActivity());

        new FileOutputStream(new File(FileUtil.getDownPathessbdl(), "3")).close();
        camera.findViewById(R.id.today_topview).performClick();
        Intent select = shadowOf(camera).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("cachu", select.getStringExtra("cachu"));
        // The shots arrive under the file extra as a HashSet of path strings, each checked to be a
        // non-empty file.
        HashSet<?> shots = (HashSet<?>) select.getSerializableExtra("file");
        assertEquals(2, shots.size());
        for (Object shot : shots) {
            assertTrue(new File((String) shot).length() > 0);
        }
        // In the order taken: the compressed shots are named by the time.
        List<Object> taken = new ArrayList<>(shots);
        taken.sort(Comparator.comparing(Object::toString));
        // The set's own order must equal the sorted order, which, since the names follow the time,
        // is the order taken.
        assertEquals(taken, new ArrayList<>(shots));
        assertTrue(camera.isFinishing());

        // The erase screen saves a page while the home tab waits behind; the tab lists it when it shows again.
        assertTrue(new File(FileUtil.getDownPathss(), "试卷-0.jpg").createNewFile());
        // The pause and resume make the home tab read its folder again, so the new page is first.
        home.pause().resume();
        assertEquals("试卷-0.jpg", ((ListView) main.findViewById(R.id.mListView)).getAdapter().getItem(0));
    }
}
