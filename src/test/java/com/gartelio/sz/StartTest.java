/*
 * Robolectric tests of launch: the entry screen hands over to MainActivity and finishes, and a
 * first launch shows a consent dialog whose agree, decline and two links are checked. A later
 * launch goes straight to two tabs whose buttons switch pages and colours, and back must be
 * pressed twice to exit. The home list shows newest first, and the mine tab shows account values
 * read from Cfg. Consent is kept under Cfg keys, so tests that skip consentGiven see the dialog.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.gartelio.sz.fragment.MoreFragment;
import com.gartelio.sz.myapplication.LogioActivity;
import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.myapplication.WebActivity5;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.FileUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import java.io.File;

public class StartTest extends AppCase {
    /**
     * Application context for Cfg reads and writes, the same store the screens under test use.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The consent dialog is recognised as the latest dialog that is showing and holds tv_agree.
     */
    private Dialog consentDialog(MainActivity main) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tv_agree));
        return dialog;
    }

    /**
     * Agreeing stores yhxy and initSDK under keys of the same names and sets up x.http() before
     * the tabs open on page 0.
     */
    @Test
    public void firstLaunchShowsConsentAndAgreeingOpensTheTabs() {
        LogioActivity logio = start(LogioActivity.class, new Intent());
        Intent intent = next(logio);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(logio.isFinishing());

        MainActivity main = start(MainActivity.class, intent);
        consentDialog(main).findViewById(R.id.tv_agree).performClick();
        assertEquals("yhxy", Cfg.loadStr(app, "yhxy", ""));
        assertEquals("initSDK", Cfg.loadStr(app, "initSDK", ""));
        assertNotNull(x.http());
        ViewPager pager = main.findViewById(R.id.tab_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The token of the oauth stand-in is stored for the OCR.
        waitFor(() -> !Cfg.loadStr(app, "bytoken", "").isEmpty());
    }

    /**
     * Declining writes ssss under initSDK rather than leaving it empty, and closes MainActivity.
     */
    @Test
    public void decliningConsentCloses() {
        MainActivity main = start(MainActivity.class, new Intent());
        consentDialog(main).findViewById(R.id.tv_cancel).performClick();
        assertEquals("ssss", Cfg.loadStr(app, "initSDK", ""));
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentLinksOpenThePolicyAndTheAgreement() {
        MainActivity main = start(MainActivity.class, new Intent());
        TextView text = consentDialog(main).findViewById(R.id.tv_1);
        // The consent text holds exactly two clickable spans in order: the first opens the policy
        // page by web address, the second the agreement from the app's assets.
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(text);
        Intent policy = next(main);
        assertEquals(WebActivity5.class.getName(), policy.getComponent().getClassName());
        assertEquals("http://www.policy.example/privacy-policy.html", policy.getStringExtra("url"));
        assertEquals("隐私政策", policy.getStringExtra("title"));
        spans[1].onClick(text);
        Intent agreement = next(main);
        assertEquals("file:///android_asset/yhxy.htm", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        // WebActivity5 puts the title extra in its header.
        WebActivity5 web = start(WebActivity5.class, agreement);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.textTitleName)).getText().toString());
    }

    @Test
    public void secondLaunchGoesToTheTabsAndTabsAndBackWork() {
        consentGiven();
        MainActivity main = start(MainActivity.class, new Intent());
        // Checked as either no dialog or a hidden one, since with consent given no dialog need be
        // created at all.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = main.findViewById(R.id.tab_viewpager);
        TextView home = main.findViewById(R.id.tv_six);
        TextView mine = main.findViewById(R.id.tv_fouth);
        // Colours come from resources, so the assertions follow the theme's values.
        int selected = main.getColor(R.color.textcolor4);
        int grey = main.getColor(R.color.textcolor_gray);

        // relayout4 selects page 1 and relayout6 page 0; the selected tab's text takes textcolor4
        // and the other textcolor_gray.
        main.findViewById(R.id.relayout4).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, mine.getCurrentTextColor());
        assertEquals(grey, home.getCurrentTextColor());
        main.findViewById(R.id.relayout6).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, home.getCurrentTextColor());
        assertEquals(grey, mine.getCurrentTextColor());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back shows the text_exit toast and keeps the screen; a second press right
        // after it finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.text_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeListsNewestFirstAndMineShowsTheAccount() throws Exception {
        File folder = new File(FileUtil.getDownPathss());
        File older = new File(folder, "a.jpg");
        File newer = new File(folder, "b.jpg");
        // Empty files suffice because only names and times are read; newer gets 2_000_000 against
        // 1_000_000, so b.jpg comes first.
        assertTrue(older.createNewFile() && newer.createNewFile());
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        consentGiven();
        Cfg.saveBool(app, "login", true);
        Cfg.saveStr(app, "phone", "13100000000");
        Cfg.saveStr(app, "ndhy", "2099-01-01");
        // The count shown in cs is the name of a file in getDownPathess, here 7.
        File count = new File(FileUtil.getDownPathess(), "7");
        assertTrue(count.createNewFile());

        MainActivity main = start(MainActivity.class, new Intent());
        ListView list = main.findViewById(R.id.mListView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("b.jpg", list.getAdapter().getItem(0));
        assertEquals("a.jpg", list.getAdapter().getItem(1));

        ViewPager pager = main.findViewById(R.id.tab_viewpager);
        // Idling after setCurrentItem lets the pager create MoreFragment, the second fragment in
        // the manager's list.
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MoreFragment more = (MoreFragment) main.getSupportFragmentManager().getFragments().get(1);
        // initDate is called directly so the fields read the values saved above.
        more.initDate();
        assertEquals("13100000000", ((TextView) main.findViewById(R.id.phone_sj)).getText().toString());
        assertEquals("2099-01-01", ((TextView) main.findViewById(R.id.dqsj)).getText().toString());
        assertEquals("7", ((TextView) main.findViewById(R.id.cs)).getText().toString());
    }
}
