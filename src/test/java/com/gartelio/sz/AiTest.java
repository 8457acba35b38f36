/*
 * Robolectric tests drive the AI screens from seeded files to checked results. They cover
 * AIJtActivity's list of the FileUtil.getDownPathsjt folder, its rename and share menu, the
 * picker-to-crop hand-off and a camera shot, plus AIJieTiActivity's copy and save of an answer.
 * Each test seeds files or Cfg entries and starts an activity through AppCase.start. It reads what
 * that activity started with next and hands each finished screen's result back by receiveResult,
 * since Robolectric does not return results between activities itself. The adapter and the folder
 * on disk are then checked against each other.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.gartelio.sz.myapplication.AIJieTiActivity;
import standin.camera.StandInCamera;
import com.gartelio.sz.myapplication.AIJtActivity;
import com.gartelio.sz.myapplication.CaptureJzActivity;
import com.gartelio.sz.myapplication.ZoomImageActivity1;
import com.gartelio.sz.utils.FileUtil;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class AiTest extends AppCase {

    @Test
    public void aiListShowsItsFolderAndAPickedPageIsCroppedIntoIt() throws Exception {
        File folder = new File(FileUtil.getDownPathsjt());
        // The files are seeded before the activity starts, so the list it builds on start sees
        // them.
        SigningTest.picture(folder, "old.jpg", 1_000_000L);
        assertTrue(new File(folder, "note.txt").createNewFile());
        // note.txt is stamped 2,000,000 and old.jpg is made with 1,000,000 passed in, and the
        // expected order below puts note.txt first.
        new File(folder, "note.txt").setLastModified(2_000_000L);
        // The page to pick lives in the cache folder, outside the listed folder, so it can only
        // reach the list through the crop.
        File picked = SigningTest.picture(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg", 1_000_000L);
        // With image access already granted, the tp_phone click below opens the picker directly,
        // without the confirm and permission answers the declining test goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        // The intent comes from the mine screen's row, so the test proves that row targets
        // AIJtActivity before starting it with that same intent.
        Intent intent = SigningTest.mineRow(R.id.aijt);
        assertEquals(AIJtActivity.class.getName(), intent.getComponent().getClassName());
        AIJtActivity ai = start(AIJtActivity.class, intent);
        ListView list = ai.findViewById(R.id.mListView);
        assertEquals(Arrays.asList("note.txt", "old.jpg"), SigningTest.names(list));

        // The document menu's rename keeps the text in szyy/ajieti, and the list still shows it.
        list.performItemClick(null, 0, 0);
        SigningTest.menu(1);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etit_cmm)).setText("answer");
        SigningTest.confirm();
        assertEquals(Arrays.asList("answer.txt", "old.jpg"), SigningTest.names(list));

        ai.findViewById(R.id.tp_phone).performClick();
        Intent pick = next(ai);
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        Intent chosen = new Intent();
        // The picker's result carries its choice as a list of paths under selectItems; here it
        // holds the one cached page.
        chosen.putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(picked.getPath())));
        // The activity answers the pick by starting the crop screen, which is read next.
        shadowOf(ai).receiveResult(pick, Activity.RESULT_OK, chosen);

        Intent zoomIntent = next(ai);
        assertEquals(ZoomImageActivity1.class.getName(), zoomIntent.getComponent().getClassName());
        ZoomImageActivity1 zoom = start(ZoomImageActivity1.class, zoomIntent);
        // The crop screen's confirm finishes it, and its result code and intent are passed back by
        // hand to the list screen.
        zoom.findViewById(R.id.bar_txt_right).performClick();
        assertTrue(zoom.isFinishing());
        shadowOf(ai).receiveResult(zoomIntent, shadowOf(zoom).getResultCode(), shadowOf(zoom).getResultIntent());
        // The cropped page is a third entry both in the adapter and on disk, which shows the crop
        // was written into the listed folder.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(3, folder.list().length);
    }

    @Test
    public void aiListRenamesAPdfKeepingItsEndingAndSharesEachFileWithItsType() throws Exception {
        File folder = new File(FileUtil.getDownPathsjt());
        SigningTest.picture(folder, "page.jpg", 1_000_000L);
        assertTrue(new File(folder, "answer.pdf").createNewFile());
        // answer.pdf gets the later stamp, so it is the row at position 0 that the rename and the
        // first share act on.
        new File(folder, "answer.pdf").setLastModified(2_000_000L);
        consentGiven();
        AIJtActivity ai = start(AIJtActivity.class, new Intent());
        ListView list = ai.findViewById(R.id.mListView);

        list.performItemClick(null, 0, 0);
        SigningTest.menu(1);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.etit_cmm);
        // The rename field starts with the name minus its .pdf ending.
        assertEquals("answer", name.getText().toString());
        name.setText("期中");
        SigningTest.confirm();
        // A name in Chinese characters keeps the .pdf ending, and the renamed file stays ahead of
        // page.jpg.
        assertEquals(Arrays.asList("期中.pdf", "page.jpg"), SigningTest.names(list));

        list.performItemClick(null, 0, 0);
        SigningTest.menu(2);
        // Each shared file's MIME type follows its ending: application/pdf for the row at 0 and
        // image/jpeg for page.jpg at 1.
        assertEquals("application/pdf", SigningTest.sharedType(ai));
        list.performItemClick(null, 1, 1);
        SigningTest.menu(3);
        assertEquals("image/jpeg", SigningTest.sharedType(ai));
    }

    @Test
    public void aiPickerOpensWithImageAccessThoughAudioIsDeclined() {
        // consentGiven stores the agreement and initialises xUtils, as an earlier run would have
        // left it.
        consentGiven();
        AIJtActivity ai = start(AIJtActivity.class, new Intent());
        ai.findViewById(R.id.tp_phone).performClick();
        // The confirm accepts the dialog the click shows. Declining READ_MEDIA_AUDIO afterwards
        // must still lead to the picker.
        SigningTest.confirm();
        SigningTest.answerDeclining(ai, Manifest.permission.READ_MEDIA_AUDIO);
        assertEquals(ImagePickerActivity.class.getName(), next(ai).getComponent().getClassName());
    }

    @Test
    @Config(shadows = {StandInCamera.Session.class, StandInCamera.JpegImage.class, StandInCamera.PreviewSurface.class})
    public void aShotIsAddedToTheAiList() throws Exception {
        consentGiven();
        // With the camera granted, qm_phone starts CaptureJzActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AIJtActivity ai = start(AIJtActivity.class, new Intent());
        ai.findViewById(R.id.qm_phone).performClick();
        Intent intent = next(ai);
        assertEquals(CaptureJzActivity.class.getName(), intent.getComponent().getClassName());

        StandInCamera.install();
        ActivityController<CaptureJzActivity> controller = Robolectric.buildActivity(CaptureJzActivity.class, intent);
        // The calling activity is set before setup, so the capture screen already has AIJtActivity
        // as its caller while it is created.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(ai, AIJtActivity.class));
        CaptureJzActivity capture = controller.setup().get();
        // CameraX binds on its own threads; the looper is kept running before the preview is shown
        // and again before the shot.
        idle(1500);
        StandInCamera.showPreview(capture.getWindow().getDecorView());
        idle(500);
        capture.findViewById(R.id.take_photo_button).performClick();
        // The shot is saved off the main thread, so the test waits until the capture screen
        // finishes itself.
        waitFor(capture::isFinishing);
        shadowOf(ai).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // One shot gives one row and one non-empty file in the listed folder.
        assertEquals(1, ((ListView) ai.findViewById(R.id.mListView)).getAdapter().getCount());
        File[] shots = new File(FileUtil.getDownPathsjt()).listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].length() > 0);
    }

    /** CameraX works on its own threads: the main looper runs for a while. */
    private static void idle(long ms) {
        // Each round idles the main looper 50 ms of its own clock, and waitFor sleeps 20 ms of
        // wall time between rounds. For idle(1500) that is about 75 rounds; waitFor's 20-second
        // limit still applies.
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return System.currentTimeMillis() > end;
        });
    }

    @Test
    public void answerIsCopiedAndSavedAsText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIJieTiActivity.class);
        // The answer text reaches the screen only through the aijieti extra; it has two lines and
        // Chinese characters to test line breaks and UTF-8.
        intent.putExtra("aijieti", "x = 2\n答：2");
        AIJieTiActivity answer = start(AIJieTiActivity.class, intent);
        // textTitleRight copies the whole text to the clipboard unchanged.
        answer.findViewById(R.id.textTitleRight).performClick();
        ClipboardManager clip = (ClipboardManager) answer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("x = 2\n答：2", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // textTitleRight2 saves the text and closes the screen.
        answer.findViewById(R.id.textTitleRight2).performClick();
        assertTrue(answer.isFinishing());
        // Only .txt files in FileUtil.getDownPathss are counted, so other files there would not
        // disturb the check.
        File[] saved = new File(FileUtil.getDownPathss()).listFiles((dir, name) -> name.endsWith(".txt"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("AI解题"));
        // The saved file is read back as UTF-8 and must equal the extra exactly, line break
        // included.
        assertEquals("x = 2\n答：2", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
    }
}
