/*
 * Robolectric tests drive the signing screens from end to end. They cover the file list built from
 * FileUtil.getDownPaths with its rename, share and delete menu, the picker's permission request,
 * the signature library under FileUtil.getDownPath with its drawing pad, and the pick, crop and
 * editor chain that saves a signed picture. Fixture files are written before each screen starts
 * and carry set modification times, which fixes the newest-first order the assertions expect. The
 * static helpers act on whichever dialog opened last, read list rows as strings, and take the
 * intents the screens start. Results between screens are passed back by hand with receiveResult,
 * since the tests start each activity themselves.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.gartelio.sz.myapplication.ApplyActivity;
import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.myapplication.PicEditorActivitys;
import com.gartelio.sz.myapplication.SignActivity;
import com.gartelio.sz.myapplication.ZoomImageActivitys;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.FileUtil;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class SigningTest extends AppCase {

    /**
     * Uses a 60 by 40 page, which is enough wherever only the file and its name matter; the
     * trial-mark test asks for a larger one.
     */
    static File picture(File dir, String name, long time) throws Exception {
        return picture(dir, name, time, 60, 40);
    }

    /**
     * Writes a solid blue JPEG at quality 90, then sets its modification time in milliseconds, so
     * calling it with 1_000_000 and then 2_000_000 makes the second file the newer one. The blue
     * fill also keeps the page out of redPixels: a blue pixel fails that count's test of red above
     * 180 and blue below 120.
     */
    static File picture(File dir, String name, long time, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The time is set after the stream closes, because writing the file moves its modification
        // time to the current time.
        file.setLastModified(time);
        return file;
    }

    /** Picks the row of the file-operation menu that MyDialogTool shows as a list. */
    static void menu(int row) {
        // The menu's ListView is taken as the last child of the my_dialog_ll container, so a view
        // added after it in that layout would break the cast or pick the wrong view.
        ViewGroup box = ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ll);
        ListView items = (ListView) box.getChildAt(box.getChildCount() - 1);
        // The row number serves as both position and id and the clicked view is null, so this
        // works only while the dialog's item listener decides by position or id alone.
        items.performItemClick(null, row, row);
    }

    /**
     * view_dialog_left is the button each confirming step here presses: rename, delete, the
     * picker's prompt and the library's delete.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_left).performClick();
    }

    static ArrayList<String> names(ListView list) {
        ArrayList<String> names = new ArrayList<>();
        // The adapter is checked on each pass, so a list with no adapter yields an empty result
        // instead of a NullPointerException.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        return names;
    }

    /** The type that the share just made (a chooser around ACTION_SEND) declares. */
    static String sharedType(Activity activity) {
        // The activity starts a chooser, so the ACTION_SEND intent whose MIME type is checked sits
        // inside it under EXTRA_INTENT.
        Intent send = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getType();
    }

    /** Answers the permission request just made: each permission is granted but {@code declined}. */
    static void answerDeclining(Activity activity, String declined) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A new int array is all zeros and PERMISSION_GRANTED is 0, so only the declined entry
        // needs writing.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (request.requestedPermissions[i].equals(declined)) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                // Granted permissions are also recorded on the application shadow, so a permission
                // check made inside the result callback sees them as held.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions[i]);
            }
        }
        // The answer goes straight to the activity with the request's own code and permission
        // names.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Consent is given before MainActivity starts so no consent dialog opens. The relayout4 click
     * opens the second tab, and idling the main looper lets that tab's views exist before the row
     * id is looked up.
     */
    static Intent mineRow(int row) {
        consentGiven();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.relayout4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        return next(main);
    }

    /**
     * Reaches the list through the mine tab's sign row, renames a document, and deletes an image
     * only after confirmation.
     */
    @Test
    public void signingListsRenamesAndDeletes() throws Exception {
        File folder = new File(FileUtil.getDownPaths());
        picture(folder, "a.jpg", 1_000_000L);
        // An empty .docx is enough, because the list shows only names ordered by time.
        assertTrue(new File(folder, "b.docx").createNewFile());
        new File(folder, "b.docx").setLastModified(2_000_000L);

        Intent intent = mineRow(R.id.sign);
        assertEquals(ApplyActivity.class.getName(), intent.getComponent().getClassName());
        ApplyActivity apply = start(ApplyActivity.class, intent);
        ListView list = apply.findViewById(R.id.mListView);
        // b.docx has the later time (2_000_000 against 1_000_000), so it is row 0.
        assertEquals(Arrays.asList("b.docx", "a.jpg"), names(list));

        // The document menu's rename moves it into szyy/Picture, and the list still shows it.
        list.performItemClick(null, 0, 0);
        // In the document menu row 1 is rename; the name box etit_cmm is then filled and
        // confirmed.
        menu(1);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etit_cmm)).setText("c");
        confirm();
        // Only the base name is typed, so the ending .docx is kept and the renamed file stays at
        // row 0.
        assertEquals(Arrays.asList("c.docx", "a.jpg"), names(list));
        assertTrue(new File(folder, "c.docx").exists());

        // The image menu's delete asks first.
        list.performItemClick(null, 1, 1);
        // The image menu orders its rows differently from the document menu, and row 5 is delete
        // here.
        menu(5);
        // Nothing is removed until the confirmation dialog is answered.
        assertTrue(new File(folder, "a.jpg").exists());
        confirm();
        assertFalse(new File(folder, "a.jpg").exists());
        assertEquals(Arrays.asList("c.docx"), names(list));
    }

    /**
     * Starts ApplyActivity directly rather than through the mine tab.
     */
    @Test
    public void signingListRenamesAPdfKeepingItsEndingAndSharesEachFileWithItsType() throws Exception {
        File folder = new File(FileUtil.getDownPaths());
        picture(folder, "a.jpg", 1_000_000L);
        assertTrue(new File(folder, "b.pdf").createNewFile());
        new File(folder, "b.pdf").setLastModified(2_000_000L);
        consentGiven();
        ApplyActivity apply = start(ApplyActivity.class, new Intent());
        ListView list = apply.findViewById(R.id.mListView);

        list.performItemClick(null, 0, 0);
        menu(1);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.etit_cmm);
        // The rename box opens with the name minus its ending, so b.pdf shows as b.
        assertEquals("b", name.getText().toString());
        name.setText("c");
        confirm();
        assertEquals(Arrays.asList("c.pdf", "a.jpg"), names(list));

        list.performItemClick(null, 0, 0);
        // Sharing is row 2 in the document menu but row 3 in the image menu; after the rename
        // c.pdf is row 0 and a.jpg is row 1.
        menu(2);
        assertEquals("application/pdf", sharedType(apply));
        list.performItemClick(null, 1, 1);
        menu(3);
        assertEquals("image/jpeg", sharedType(apply));
    }

    /**
     * Tapping tp_phone first shows a prompt; once it is confirmed, the permission request is
     * answered with only READ_MEDIA_AUDIO refused, and the picker must still open.
     */
    @Test
    public void signingPickerOpensWithImageAccessThoughAudioIsDeclined() {
        consentGiven();
        ApplyActivity apply = start(ApplyActivity.class, new Intent());
        apply.findViewById(R.id.tp_phone).performClick();
        confirm();
        answerDeclining(apply, Manifest.permission.READ_MEDIA_AUDIO);
        assertEquals(ImagePickerActivity.class.getName(), next(apply).getComponent().getClassName());
    }

    @Test
    public void signatureLibraryListsDeletesAndOpensThePad() throws Exception {
        // getDownPath is the signature folder, separate from getDownPaths used by the signing
        // list.
        File folder = new File(FileUtil.getDownPath());
        picture(folder, "s1.png", 1_000_000L);
        picture(folder, "s2.png", 2_000_000L);
        consentGiven();
        ApplyActivity apply = start(ApplyActivity.class, new Intent());
        apply.findViewById(R.id.qm_phone).performClick();
        Intent intent = next(apply);
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());

        SignActivity library = start(SignActivity.class, intent);
        GridView grid = library.findViewById(R.id.original_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Grid items are full paths, newest first, so s2.png at 2_000_000 leads.
        assertEquals(new File(folder, "s2.png").getPath(), grid.getAdapter().getItem(0));

        // getView with no recycled view builds a fresh row from the adapter's current state, which
        // is why the row is fetched again after delete mode is switched on.
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.GONE, row.findViewById(R.id.iv_file_del).getVisibility());
        library.findViewById(R.id.delete).performClick();
        row = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_file_del).getVisibility());
        // The cross on the first row, once confirmed, removes s2.png from disk and from the grid.
        row.findViewById(R.id.iv_file_del).performClick();
        confirm();
        assertFalse(new File(folder, "s2.png").exists());
        assertEquals(1, grid.getAdapter().getCount());

        // The pad saves a signature into szyy/Download; back in the library the grid shows it.
        library.findViewById(R.id.edit).performClick();
        Intent padIntent = next(library);
        // Two different classes are named SignActivity: the library in myapplication and the pad
        // in sign.
        assertEquals(com.gartelio.sz.sign.SignActivity.class.getName(), padIntent.getComponent().getClassName());
        com.gartelio.sz.sign.SignActivity pad = start(com.gartelio.sz.sign.SignActivity.class, padIntent);
        // Confirming an untouched pad still saves a picture and finishes with a result.
        pad.findViewById(R.id.btn_sign_confirm).performClick();
        assertTrue(pad.isFinishing());
        // The pad's result is handed to the library by hand, and idling the looper lets the
        // library reload, taking the grid from 1 back to 2.
        shadowOf(library).receiveResult(padIntent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void onePagePickIsSignedIntoTheList() throws Exception {
        // The page lives in the cache folder, outside the listed folder, so the one file in the
        // list afterwards is the saved output.
        File picked = picture(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg", 1_000_000L);
        consentGiven();
        // With image access granted in advance, tp_phone starts the picker at once, with no prompt
        // to confirm.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ApplyActivity apply = start(ApplyActivity.class, new Intent());
        apply.findViewById(R.id.tp_phone).performClick();
        Intent pick = next(apply);
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        Intent chosen = new Intent();
        ArrayList<String> items = new ArrayList<>();
        items.add(picked.getPath());
        // The picker's result carries its paths under selectItems; a single path makes a one-page
        // pick, which leads to ZoomImageActivitys.
        chosen.putStringArrayListExtra("selectItems", items);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, chosen);

        Intent zoomIntent = next(apply);
        assertEquals(ZoomImageActivitys.class.getName(), zoomIntent.getComponent().getClassName());
        ZoomImageActivitys zoom = start(ZoomImageActivitys.class, zoomIntent);
        shadowOf(Looper.getMainLooper()).idle();
        zoom.findViewById(R.id.bar_txt_right).performClick();
        Intent editIntent = next(zoom);
        assertEquals(PicEditorActivitys.class.getName(), editIntent.getComponent().getClassName());
        // The crop screen's right bar button passes the literal cjs under pathss to the editor.
        assertEquals("cjs", editIntent.getStringExtra("pathss"));

        PicEditorActivitys editor = start(PicEditorActivitys.class, editIntent);
        editor.findViewById(R.id.bar_txt_right).performClick();
        assertTrue(editor.isFinishing());
        // Each result is passed back by hand: the editor's to the crop screen, which then
        // finishes, and the crop screen's to ApplyActivity.
        shadowOf(zoom).receiveResult(editIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(zoom.isFinishing());
        shadowOf(apply).receiveResult(zoomIntent, shadowOf(zoom).getResultCode(), shadowOf(zoom).getResultIntent());

        ArrayList<String> names = names(apply.findViewById(R.id.mListView));
        assertEquals(1, names.size());
        // The saved name must begin with 签名 and end with .jpg; the actual name serves as the
        // failure message.
        assertTrue(names.get(0), names.get(0).matches("签名.*\\.jpg"));
    }

    /** Signs the page through the crop screen's bcj and the editor; gives the red pixels of the saved picture. */
    private static int redPixels(File page) {
        // Starts the crop screen directly with paths set to "0" and uses its bcj button, not the
        // right bar button, to reach the editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomImageActivitys.class);
        intent.putExtra("path", page.getPath());
        intent.putExtra("paths", "0");
        ZoomImageActivitys zoom = start(ZoomImageActivitys.class, intent);
        zoom.findViewById(R.id.bcj).performClick();
        PicEditorActivitys editor = start(PicEditorActivitys.class, next(zoom));
        editor.findViewById(R.id.bar_txt_right).performClick();
        // The editor names the saved file, inside getDownPaths, under the bitmap extra; the file
        // is deleted after decoding so each call starts from the same folder.
        File saved = new File(FileUtil.getDownPaths(), shadowOf(editor).getResultIntent().getStringExtra("bitmap"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        saved.delete();
        int red = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts when red is above 180 and blue is below 120: pure red (255, 0, 0)
                // counts, while the blue page (0, 0, 255) does not, so only marked pixels add up.
                red += Color.red(c) > 180 && Color.blue(c) < 120 ? 1 : 0;
            }
        }
        return red;
    }

    /**
     * Native graphics makes drawing reach real pixels, and the 800 by 600 page leaves room for a
     * mark of over 500 red pixels. Without ndhy, or with yesterday in it, the mark appears; with
     * today it does not, so a date equal to today still counts.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signedPicturesBearTheTrialMarkUnlessMember() throws Exception {
        File page = picture(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg", 1_000_000L, 800, 600);
        Context app = RuntimeEnvironment.getApplication();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // 86_400_000 milliseconds is one day; both dates use the yyyy-MM-dd form stored under
        // ndhy.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        assertTrue(redPixels(page) > 500);
        Cfg.saveStr(app, "ndhy", yesterday);
        assertTrue(redPixels(page) > 500);
        Cfg.saveStr(app, "ndhy", today);
        assertEquals(0, redPixels(page));
    }
}
