/*
 * Checks the item menu of the home list, which shows the files placed in the
 * FileUtil.getDownPathss() folder before MainActivity starts. menu() finds a row by its shown
 * name, taps it, then taps an entry of the menu dialog by index. The tests cover renaming, saving
 * to the media store, sharing through a chooser, and deleting behind a confirmation. Steps within
 * a test run in order on one list, so later steps look files up by the names that earlier steps
 * gave them.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.utils.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The home tab's list of sjcc/Picture and its item menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeListTest extends AppCase {

    /** Taps the row showing `name` and picks `item` of its menu. */
    static void menu(ListView list, String name, int item) {
        // Linear scan of the adapter. The name must be shown, or getItem fails past the end.
        int row = 0;
        while (!list.getAdapter().getItem(row).equals(name)) {
            row++;
        }
        // The row tap opens the menu dialog, which is then fetched as the latest dialog.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = EraseTest.find(dialog.getWindow().getDecorView(), ListView.class, null);
        // The index chooses the action, and the tests show it depends on the file type. For a
        // .jpg, 1 renames, 2 saves, 3 shares and 5 deletes. For a .pdf, 2 shares.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    @Test
    public void menuRenamesSavesSharesAndDeletesTheChosenFile() throws Exception {
        List<File> pages = EraseTest.pages(2);
        File folder = new File(FileUtil.getDownPathss());
        File a = new File(folder, "试卷a.jpg");
        File b = new File(folder, "试卷b.jpg");
        // The copies appear in the home list under their file names.
        Files.copy(pages.get(0).toPath(), a.toPath());
        Files.copy(pages.get(1).toPath(), b.toPath());
        MainActivity main = EraseTest.home();
        ListView list = main.findViewById(R.id.mListView);

        menu(list, "试卷a.jpg", 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etit_cmm)).setText("第一页");
        // The left button confirms. The name is typed without an ending, and the renamed file gets
        // .jpg.
        rename.findViewById(R.id.view_dialog_left).performClick();
        File renamed = new File(folder, "第一页.jpg");
        assertTrue(renamed.exists() && !a.exists());
        // Row order is not fixed, so the new name may be in either of the two rows.
        assertTrue(List.of(list.getAdapter().getItem(0), list.getAdapter().getItem(1)).contains("第一页.jpg"));

        menu(list, "第一页.jpg", 2);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        // The last insert statement is this save, and its DISPLAY_NAME holds the full path of the
        // renamed file.
        ContentValues saved = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals(renamed.getPath(), saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        menu(list, "第一页.jpg", 3);
        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's FileProvider authority, and its last segment
        // is the file name.
        assertEquals("com.gartelio.sz.fileprovider", stream.getAuthority());
        assertEquals("第一页.jpg", stream.getLastPathSegment());
        assertEquals("image/jpeg", send.getType());

        // Delete asks first: the file stays until the left button of the confirmation is clicked.
        menu(list, "试卷b.jpg", 5);
        assertTrue(b.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_left).performClick();
        assertFalse(b.exists());
        assertTrue(renamed.exists());
        // Only the renamed page is left in the list.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("第一页.jpg", list.getAdapter().getItem(0));
    }

    @Test
    public void menuRenamesADocumentKeepingItsEnding() throws Exception {
        File folder = new File(FileUtil.getDownPathss());
        // An empty file is enough, since only the name shows in the list.
        assertTrue(new File(folder, "试卷.pdf").createNewFile());
        ListView list = EraseTest.home().findViewById(R.id.mListView);
        menu(list, "试卷.pdf", 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.etit_cmm);
        // The edit box starts with the name minus its ending, and the ending is added back on
        // confirm.
        assertEquals("试卷", name.getText().toString());
        name.setText("期中试卷");
        rename.findViewById(R.id.view_dialog_left).performClick();
        assertTrue(new File(folder, "期中试卷.pdf").exists());
        assertEquals("期中试卷.pdf", list.getAdapter().getItem(0));
    }

    @Test
    public void menuSharesADocumentAsItsTypeAndRenamesASavedAnswerKeepingTxt() throws Exception {
        File folder = new File(FileUtil.getDownPathss());
        assertTrue(new File(folder, "试卷.pdf").createNewFile());
        assertTrue(new File(folder, "AI解题.txt").createNewFile());
        MainActivity main = EraseTest.home();
        ListView list = main.findViewById(R.id.mListView);
        // For a .pdf, item 2 shares. SigningTest.sharedType returns the MIME type of that share.
        menu(list, "试卷.pdf", 2);
        assertEquals("application/pdf", SigningTest.sharedType(main));

        // Renaming a .txt keeps the .txt ending in the same way.
        menu(list, "AI解题.txt", 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etit_cmm)).setText("答案");
        rename.findViewById(R.id.view_dialog_left).performClick();
        assertTrue(new File(folder, "答案.txt").exists());
        menu(list, "答案.txt", 3);
        // Item 3 on the .txt file shares it as text/plain.
        assertEquals("text/plain", SigningTest.sharedType(main));
    }
}
