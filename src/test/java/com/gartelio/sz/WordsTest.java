/*
 * Robolectric tests of SelectWordsActivity. A page with HELLO 123 drawn on it is saved as a PNG
 * and passed by path, and the screen fills its recognition label. Two rows of the title popup fill
 * the two translation labels, and a third copies text to the clipboard. With a token the server
 * refuses, the server's message appears as a toast and the label stays empty.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.myapplication.SelectWordsActivity;
import com.gartelio.sz.utils.Cfg;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Native graphics, so that the text drawn on the page really is in its pixels for tesseract. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordsTest extends AppCase {
    /**
     * Application context for the cache file, Cfg and the clipboard.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private Intent page() throws Exception {
        // Black text at size 110 on a white 900 by 240 page, with its baseline at y 160 starting
        // from x 40, so the whole line fits with margins.
        Bitmap bitmap = Bitmap.createBitmap(900, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(110);
        new Canvas(bitmap).drawText("HELLO 123", 40, 160, paint);
        File file = new File(app.getCacheDir(), "words.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, SelectWordsActivity.class);
        intent.putExtra("title", "识别");
        // The file path travels under wordResultBundle and the screen title under title.
        intent.putExtra("wordResultBundle", file.getPath());
        return intent;
    }

    private static String text(SelectWordsActivity words, int id) {
        return ((TextView) words.findViewById(id)).getText().toString();
    }

    /** Opens the 翻译 popup and taps one of its rows. */
    private void choose(SelectWordsActivity words, int row) {
        // textTitleRight opens the popup, and the newest popup window is taken from the
        // application shadow.
        words.findViewById(R.id.textTitleRight).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(row).performClick();
    }

    @Test
    public void recognisesTranslatesAndCopies() throws Exception {
        consentGiven();
        // MainActivity is started first so that its start stores bytoken, which the next wait
        // checks before recognition runs.
        start(MainActivity.class, new Intent());
        waitFor(() -> !Cfg.loadStr(app, "bytoken", "").isEmpty());

        SelectWordsActivity words = start(SelectWordsActivity.class, page());
        assertEquals("识别", text(words, R.id.textTitleName));
        waitFor(() -> !text(words, R.id.info_type_lable).isEmpty());
        // Each recognised line ends with a newline.
        assertEquals("HELLO 123\n", text(words, R.id.info_type_lable));

        choose(words, R.id.pw_framework_single);
        waitFor(() -> !text(words, R.id.info_type_lable1).isEmpty());
        // pw_framework_single fills lable1 with the text tagged [en]; pw_framework_addchat fills
        // lable2 with the text tagged [zh].
        assertEquals("[en] HELLO 123\n", text(words, R.id.info_type_lable1));
        choose(words, R.id.pw_framework_addchat);
        waitFor(() -> !text(words, R.id.info_type_lable2).isEmpty());
        assertEquals("[zh] HELLO 123\n", text(words, R.id.info_type_lable2));

        // pw_framework_addchat1 copies the [zh] text shown in lable2 to the clipboard.
        choose(words, R.id.pw_framework_addchat1);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[zh] HELLO 123\n", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aRejectedTokenShowsTheServersMessage() throws Exception {
        consentGiven();
        // unknown is a token the server refuses, and its message is shown word for word.
        Cfg.saveStr(app, "bytoken", "unknown");
        SelectWordsActivity words = start(SelectWordsActivity.class, page());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Access token invalid or no longer valid", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(words, R.id.info_type_lable));
    }
}
