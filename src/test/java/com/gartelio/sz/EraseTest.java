/*
 * Drives the erase flow under Robolectric with native graphics. pages() writes test JPEGs to the
 * public Pictures folder, and homeScreen() starts MainActivity with consent and permissions in
 * place. pick() clicks the home button, ticks every picture in the picker and hands the picker's
 * result back to MainActivity. selectScreen() then starts the SelectImageActivity that
 * MainActivity asked for. The tests read the output folder named by FileUtil.getDownPathss(), the
 * two count folders, the latest toast and the latest dialog. Each count is an empty file named by
 * the number, and the tests read the current count as the name of the newest file in its folder.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.myapplication.OpenmembershipActivity;
import com.gartelio.sz.myapplication.PhoneActivity;
import com.gartelio.sz.myapplication.SelectImageActivity;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.FileUtil;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The home tab's pick of several pages, the count gate, and the erase in SelectImageActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseTest extends AppCase {
    /**
     * Application context that the tests use to write the login, sign-in and membership settings
     * through Cfg before the home screen starts.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Pages where the picker finds them: white, a printed black line (y 10-20) and a blue pen stroke (y 50-70);
     * page i is 100 + 10 i high, so that its erased copy tells which page it was.
     */
    static List<File> pages(int n) throws Exception {
        // The result of mkdirs is ignored because the folder may already exist from an earlier
        // call.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Only the height differs between pages: page 0 is 100 px high, page 1 is 110 and page
            // 2 is 120. The fixed 200 px width is what assertErased checks.
            Bitmap page = Bitmap.createBitmap(200, 100 + 10 * i, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(page);
            canvas.drawColor(Color.WHITE);
            // A new Paint draws in black by default, so the first rectangle is the printed line
            // and only the second one is blue.
            Paint paint = new Paint();
            canvas.drawRect(10, 10, 190, 20, paint);
            paint.setColor(Color.BLUE);
            canvas.drawRect(20, 50, 180, 70, paint);
            // Names repeat across calls, and FileOutputStream truncates an existing file, so a
            // second call overwrites earlier pages.
            File file = new File(dir, "page" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 95 is lossy, so later checks compare colours against thresholds
                // rather than exact values.
                page.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            files.add(file);
        }
        return files;
    }

    /** A count file as the login writes it (an empty file named by the count), made before now. */
    static void count(String folder, String n) throws Exception {
        File file = new File(folder, n);
        // The file is empty because only its name carries the count.
        new FileOutputStream(file).close();
        // Backdating by 60 s makes any count file the app writes during the test newer, so
        // newest() returns it. For example, a folder starting at 5 reads 2 after three pages are
        // erased.
        file.setLastModified(System.currentTimeMillis() - 60_000);
    }

    /**
     * Sorts by modification time, newest first, and returns the first name. The folder must exist
     * and hold at least one file.
     */
    static String newest(String folder) {
        File[] files = new File(folder).listFiles();
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files[0].getName();
    }

    /**
     * Only .jpg names are listed, so a PDF in the same folder is ignored. listFiles gives no fixed
     * order, so callers identify pages by name or content.
     */
    static File[] erasedPages() {
        return new File(FileUtil.getDownPathss()).listFiles((d, name) -> name.endsWith(".jpg"));
    }

    static MainActivity home() {
        return homeScreen().get();
    }

    /**
     * Consent and the listed camera, media and storage permissions are put in place before
     * buildActivity, because setup() takes the activity through create, start and resume in one
     * call.
     */
    static ActivityController<MainActivity> homeScreen() {
        consentGiven();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
    }

    /**
     * Depth-first search that checks a parent before its children and returns the first match, or
     * null. When text is non-null, type must be a TextView or subclass, because the match casts to
     * TextView and compares the text exactly.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** tp_phone, then the picker: ticks every picture and confirms with `button`; the result goes back to main. */
    static List<String> pick(MainActivity main, String button) {
        main.findViewById(R.id.tp_phone).performClick();
        // MainActivity must have started the picker for a result with FILE_RESULT_PHOTOs. That
        // same intent starts the picker here.
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.FILE_RESULT_PHOTOs, request.requestCode);
        ImagePickerActivity picker = start(ImagePickerActivity.class, request.intent);
        View root = picker.getWindow().getDecorView();
        GridView grid = find(root, GridView.class, null);
        // Each grid item is clicked in adapter order with a freshly made view (convertView null),
        // so every picture in the grid gets ticked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        // The button text chooses what the picker confirms with: the erase label or the
        // import-without-erasing label.
        find(root, Button.class, button).performClick();
        assertTrue(picker.isFinishing());
        // Delivers the picker's result intent to MainActivity under the original request, which is
        // the point where MainActivity applies the count gate.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The returned paths let assertPickOrder map each output index back to its source file.
        return shadowOf(picker).getResultIntent().getStringArrayListExtra("selectItems");
    }

    /** Each erased page, 试卷<time>-i.jpg, is the i-th page picked. */
    static void assertPickOrder(File[] erased, List<String> picked) {
        for (File page : erased) {
            String name = page.getName();
            // For a name ending in -2.jpg, the substring runs from after the last '-' to length -
            // 4, dropping ".jpg" and leaving "2", so picked.get(2) is the source. Since each
            // source height is unique (100, 110, 120), matching heights identifies the page.
            String source = picked.get(Integer.parseInt(name.substring(name.lastIndexOf('-') + 1, name.length() - 4)));
            assertEquals(BitmapFactory.decodeFile(source).getHeight(), BitmapFactory.decodeFile(page.getPath()).getHeight());
        }
    }

    /** The screen the gate opened (request 2000), started; waits until its grid shows. */
    static SelectImageActivity selectScreen(MainActivity main, IntentForResult request) {
        assertEquals(SelectImageActivity.class.getName(), request.intent.getComponent().getClassName());
        // Callers read the output folder right after this returns.
        assertEquals(2000, request.requestCode);
        SelectImageActivity select = start(SelectImageActivity.class, request.intent);
        RecyclerView grid = select.findViewById(R.id.rv_selected_image);
        waitFor(() -> grid.getAdapter() != null);
        return select;
    }

    /** An erased page: the pen stroke is white, the printed line stays dark. */
    static void assertErased(File page) {
        Bitmap bitmap = BitmapFactory.decodeFile(page.getPath());
        assertEquals(200, bitmap.getWidth());
        // Point (100, 60) lies in the middle of the blue stroke. Requiring all three channels
        // above 240 means it became near white despite JPEG noise.
        assertTrue(Color.red(bitmap.getPixel(100, 60)) > 240 && Color.blue(bitmap.getPixel(100, 60)) > 240
                && Color.green(bitmap.getPixel(100, 60)) > 240);
        // Point (100, 15) lies inside the black line. Red below 60 leaves room for JPEG noise
        // while proving the line was not whitened.
        assertTrue(Color.red(bitmap.getPixel(100, 15)) < 60);
    }

    @Test
    public void loggedInErasesThreePagesCountsThemAndListsThem() throws Exception {
        pages(3);
        // With the login flag set, the count is read from the getDownPathess folder.
        Cfg.saveBool(app, "login", true);
        count(FileUtil.getDownPathess(), "5");
        MainActivity main = home();
        List<String> picked = pick(main, "擦除");
        // After the picker result, MainActivity starts SelectImageActivity for a result.
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SelectImageActivity select = selectScreen(main, request);

        File[] erased = erasedPages();
        assertEquals(3, erased.length);
        for (File page : erased) {
            assertErased(page);
        }
        assertPickOrder(erased, picked);
        assertEquals(3, ((RecyclerView) select.findViewById(R.id.rv_selected_image)).getAdapter().getItemCount());
        // The count drops from 5 by one per erased page: 5 - 3 = 2.
        assertEquals("2", newest(FileUtil.getDownPathess()));

        // Returning RESULT_OK from the select screen with no data must leave the home list showing
        // every erased file name.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        ListView list = main.findViewById(R.id.mListView);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(list.getAdapter().getItem(i));
        }
        for (File page : erased) {
            assertTrue(shown.contains(page.getName()));
        }
    }

    @Test
    public void importWithoutErasingCopiesThePagesUntouched() throws Exception {
        // No login flag and no count file are set; an import without erasing still goes through.
        List<File> pages = pages(2);
        MainActivity main = home();
        pick(main, "不擦除导入");
        SelectImageActivity select = selectScreen(main, shadowOf(main).getNextStartedActivityForResult());

        File[] copies = erasedPages();
        assertEquals(2, copies.length);
        for (File copy : copies) {
            byte[] bytes = Files.readAllBytes(copy.toPath());
            // Because listFiles order is unknown, each copy only has to match one of the two
            // sources byte for byte.
            assertTrue(Arrays.equals(Files.readAllBytes(pages.get(0).toPath()), bytes)
                    || Arrays.equals(Files.readAllBytes(pages.get(1).toPath()), bytes));
        }
        assertEquals(2, ((RecyclerView) select.findViewById(R.id.rv_selected_image)).getAdapter().getItemCount());
    }

    @Test
    public void loggedOutWithFewerErasesThanPagesErasesWhatIsLeft() throws Exception {
        pages(3);
        // Logged out, the count comes from the getDownPathessbdl folder. It starts at 2, below the
        // 3 pages picked.
        count(FileUtil.getDownPathessbdl(), "2");
        MainActivity main = home();
        List<String> picked = pick(main, "擦除");
        SelectImageActivity select = selectScreen(main, shadowOf(main).getNextStartedActivityForResult());
        assertEquals(2, erasedPages().length);
        // Only the first two picked pages, indices 0 and 1, are erased and shown.
        assertPickOrder(erasedPages(), picked.subList(0, 2));
        assertEquals(2, ((RecyclerView) select.findViewById(R.id.rv_selected_image)).getAdapter().getItemCount());
        // The count reaches 2 - 2 = 0, and the latest toast reports that it has run out.
        assertEquals("0", newest(FileUtil.getDownPathessbdl()));
        assertEquals("使用次数已用完，请到我的页面进行充值", ShadowToast.getTextOfLatestToast());
    }

    /** A pick to erase with the count at 0 shows `title`; its button opens the screen it returns; nothing erased. */
    static Intent buyDialog(MainActivity main, String title) {
        // Every call goes through the picker again, so one MainActivity can be checked several
        // times in a row.
        pick(main, "擦除");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.view_dialog_title)).getText().toString());
        // The right button of the dialog leads to the screen returned below.
        dialog.findViewById(R.id.view_dialog_right).performClick();
        assertEquals(0, erasedPages().length);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void usedUpCountOffersMembershipOrLoginAndErasesNothing() throws Exception {
        pages(2);
        Cfg.saveBool(app, "login", true);
        count(FileUtil.getDownPathess(), "0");
        // Both count folders hold 0, so the gate stops the erase whether logged in or not.
        count(FileUtil.getDownPathessbdl(), "0");
        MainActivity main = home();

        Intent buy = buyDialog(main, "擦除次数已经用完，是否需要购买");
        assertEquals(OpenmembershipActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("yd", buy.getStringExtra("huiyuan"));

        // Logged out with denglu set to "1", the same title now leads to PhoneActivity with a
        // different extra.
        Cfg.saveBool(app, "login", false);
        Cfg.saveStr(app, "denglu", "1");
        Intent login = buyDialog(main, "擦除次数已经用完，是否需要购买");
        assertEquals(PhoneActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("huiyuan", login.getStringExtra("goumai"));

        // Never logged in: no count file yet.
        new File(FileUtil.getDownPathessbdl(), "0").delete();
        // With denglu empty and no logged-out count file, the dialog shows a different title.
        Cfg.saveStr(app, "denglu", "");
        login = buyDialog(main, "擦除次数已用完，登录后会获得5次擦除次数");
        assertEquals(PhoneActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("denglu", login.getStringExtra("goumai"));
    }

    @Test
    public void memberErasesWithoutCounting() throws Exception {
        pages(2);
        Cfg.saveBool(app, "login", true);
        // ndhy holds today's date as yyyy-MM-dd; with it the erase goes ahead although the count
        // is 0.
        Cfg.saveStr(app, "ndhy", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        count(FileUtil.getDownPathess(), "0");
        MainActivity main = home();
        pick(main, "擦除");
        selectScreen(main, shadowOf(main).getNextStartedActivityForResult());
        assertEquals(2, erasedPages().length);
        assertErased(erasedPages()[0]);
        // The count folder still holds only the "0" file, so no new count was written for a
        // member.
        assertArrayEquals(new String[]{"0"}, new File(FileUtil.getDownPathess()).list());
    }
}
