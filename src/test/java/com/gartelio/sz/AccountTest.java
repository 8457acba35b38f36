/*
 * Robolectric tests that drive the login, membership and launch screens by clicking their views.
 * They talk to StandInServer for codes and account expiry, then check what ended up in Cfg, in the
 * count folders under FileUtil, and on the mine tab. The helpers have to run in a fixed order.
 * requestCode needs the phone number typed first. logIn drains earlier started intents before
 * clicking, so the next intent peeked is the one login starts. mineTab switches the pager and
 * idles the main looper before any view is read. Steps that wait on the server are awaited with
 * waitFor rather than asserted at once.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gartelio.sz.myapplication.LoginActivity;
import com.gartelio.sz.myapplication.LogioActivity;
import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.myapplication.OpenmembershipActivity;
import com.gartelio.sz.myapplication.PhoneActivity;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import standin.StandInServer;

public class AccountTest extends AppCase {
    /**
     * The Robolectric application, used both as the Cfg context and for the cache folder that
     * holds the picked picture.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static String today() {
        // Today's date in yyyy-MM-dd form, the form compared against LogonTime.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String[] names(String folder) {
        String[] names = new File(folder).list();
        // Sorted because File.list returns names in no fixed order.
        Arrays.sort(names);
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asks the stand-in for the phone's code through the code button; the countdown has started. */
    private static String requestCode(PhoneActivity phone, String number) {
        type(phone, R.id.et_find_oldpsw, number);
        phone.findViewById(R.id.code).performClick();
        // Waits until the code button's label ends in 秒, the countdown text; while counting down
        // the button must not be clickable.
        waitFor(() -> text(phone, R.id.code).endsWith("秒"));
        assertFalse(phone.findViewById(R.id.code).isClickable());
        // The code is read back from StandInServer for that number; a null result would mean no
        // code was requested for it.
        String code = StandInServer.codeFor(number);
        assertNotNull(code);
        return code;
    }

    /** Logs in on PhoneActivity started with intent, with the code the stand-in sent; waits for the next screen. */
    private static PhoneActivity logIn(Intent intent, String number) {
        PhoneActivity phone = start(PhoneActivity.class, intent);
        // requestCode types the number itself, so the code field is filled only after the request
        // has gone out.
        type(phone, R.id.yzm_codes, requestCode(phone, number));
        ((CheckBox) phone.findViewById(R.id.privacyPolicyCheckBox)).setChecked(true);
        while (next(phone) != null) {
            // the screens started before (newest first)
        }
        phone.findViewById(R.id.textView8).performClick();
        // peekNextStartedActivity leaves the intent queued, so callers can still take it with next
        // or getNextStartedActivityForResult.
        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        return phone;
    }

    private static MainActivity mineTab(Intent intent) {
        MainActivity main = start(MainActivity.class, intent);
        ((ViewPager) main.findViewById(R.id.tab_viewpager)).setCurrentItem(1);
        // Page 1 is the mine tab; idling the main looper lets the page change and its posted work
        // run before any text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Checks the mine tab of a logged-in user: phone label, membership status, hidden login
     * button, expiry text and erase count.
     */
    private static void assertMine(MainActivity main, String phone, String status, String expiry, String erases) {
        assertEquals(phone, text(main, R.id.phone_sj));
        assertEquals(status, text(main, R.id.phone_sj1));
        assertEquals(View.GONE, main.findViewById(R.id.login_button).getVisibility());
        assertEquals(expiry, text(main, R.id.dqsj));
        assertEquals(erases, text(main, R.id.cs));
    }

    /** Picks a picture to erase on the home tab, as the picking screen answers; the count check then runs. */
    private void pickToErase(MainActivity main) throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.tp_phone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.FILE_RESULT_PHOTOs, pick.requestCode);
        File picture = new File(app.getCacheDir(), "paper.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 20×20 JPEG is written, so the path handed back names a readable image file.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(picture.getPath())));
        data.putExtra("cachu", "cachu");
        // receiveResult runs MainActivity's result handling with the same extras the picking
        // screen returns: the path list under selectItems, and cachu set to cachu.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, data);
    }

    /** The used-up dialog with its title; its right button is the one that goes on to buy. */
    private static void buy(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing, and its title tells which used-up case was reached.
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.view_dialog_title)).getText().toString());
        dialog.findViewById(R.id.view_dialog_right).performClick();
    }

    @Test
    public void smsLoginFromTheMineTabChecksItsFieldsAndLogsIn() {
        consentGiven();
        MainActivity main = mineTab(new Intent());
        assertEquals("未登录", text(main, R.id.phone_sj));
        main.findViewById(R.id.login_button).performClick();
        Intent intent = next(main);
        assertEquals(PhoneActivity.class.getName(), intent.getComponent().getClassName());
        // The mine tab's login button must start PhoneActivity with goumai set to denglu.
        assertEquals("denglu", intent.getStringExtra("goumai"));

        PhoneActivity phone = start(PhoneActivity.class, intent);
        phone.findViewById(R.id.textView8).performClick();
        // The field checks are hit in order: an empty number on both buttons, then a number the
        // format check refuses, then an empty code.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.findViewById(R.id.code).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_find_oldpsw, "12345678901");
        phone.findViewById(R.id.code).performClick();
        // 12345678901 has eleven digits but is still refused by the format check.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        phone.findViewById(R.id.textView8).performClick();
        assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());

        String number = "13800000001";
        String code = requestCode(phone, number);
        type(phone, R.id.yzm_codes, code);
        phone.findViewById(R.id.textView8).performClick();
        assertEquals("必须勾选隐私政策和用户协议后才可以登录", ShadowToast.getTextOfLatestToast());

        ((CheckBox) phone.findViewById(R.id.privacyPolicyCheckBox)).setChecked(true);
        // A wrong code that always differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(phone, R.id.yzm_codes, code.equals("000000") ? "111111" : "000000");
        phone.findViewById(R.id.textView8).performClick();
        // The wrong-code toast arrives only after the request returns, hence waitFor; no login
        // flag may be stored afterwards.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Cfg.loadBool(app, "login", false));

        type(phone, R.id.yzm_codes, code);
        phone.findViewById(R.id.textView8).performClick();
        waitFor(phone::isFinishing);
        // A successful login stores the phone, a non-empty token, a numeric uid, the login flag,
        // denglu 1 and today's LogonTime.
        assertEquals(number, Cfg.loadStr(app, "phone", ""));
        assertFalse(Cfg.loadStr(app, "loginToken", "").isEmpty());
        assertTrue(Cfg.loadStr(app, "uid", "").matches("\\d+"));
        assertTrue(Cfg.loadBool(app, "login", false));
        assertEquals("1", Cfg.loadStr(app, "denglu", ""));
        assertEquals(today(), Cfg.loadStr(app, "LogonTime", ""));
        // The count folder then holds a single file named 5.
        assertArrayEquals(new String[]{"5"}, names(FileUtil.getDownPathess()));
        Intent back = next(phone);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // A new account reads 未开通, with an empty expiry and 5 erases.
        assertMine(mineTab(back), number, "未开通", "", "5");
    }

    @Test
    public void usedUpCountAfterAnEarlierLoginGoesOnToTheMembershipScreen() throws Exception {
        consentGiven();
        Cfg.saveStr(app, "denglu", "1");
        // denglu 1 marks an earlier login, and a 0 file in the getDownPathessbdl folder makes
        // picking a picture reach the used-up dialog.
        assertTrue(new File(FileUtil.getDownPathessbdl(), "0").createNewFile());
        MainActivity main = start(MainActivity.class, new Intent());
        pickToErase(main);
        buy("擦除次数已经用完，是否需要购买");
        Intent intent = next(main);
        assertEquals(PhoneActivity.class.getName(), intent.getComponent().getClassName());
        // This time goumai is huiyuan, unlike the denglu sent by the mine tab button.
        assertEquals("huiyuan", intent.getStringExtra("goumai"));

        PhoneActivity phone = logIn(intent, "13800000002");
        ShadowActivity.IntentForResult open = shadowOf(phone).getNextStartedActivityForResult();
        assertEquals(OpenmembershipActivity.class.getName(), open.intent.getComponent().getClassName());
        // Once logged in, PhoneActivity starts OpenmembershipActivity for a result under request
        // code 191, with huiyuan set to yj.
        assertEquals(191, open.requestCode);
        assertEquals("yj", open.intent.getStringExtra("huiyuan"));
        assertEquals("huiyuan", open.intent.getStringExtra("goumai"));
        // No dialog may still be showing once the membership screen has been started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Cfg.loadBool(app, "login", false));
        // Read with the default x, so the assertion passes only if ndhy was stored as an empty
        // string, not merely left missing.
        assertEquals("", Cfg.loadStr(app, "ndhy", "x"));
    }

    @Test
    public void membershipScreenStaysUnpaidWritesNothingAndBackRefreshesTheMineTab() throws Exception {
        consentGiven();
        MainActivity main = mineTab(new Intent());
        assertEquals("未登录", text(main, R.id.phone_sj));
        // A member whose membership ran out, with no erases left, logged in after the tabs were drawn.
        Cfg.saveBool(app, "login", true);
        Cfg.saveStr(app, "phone", "13800000003");
        Cfg.saveStr(app, "ndhy", "2020-01-01");
        // An expiry in the past plus a 0 file in the getDownPathess folder leave no erases; in
        // this case huiyuan arrives as yd.
        assertTrue(new File(FileUtil.getDownPathess(), "0").createNewFile());
        pickToErase(main);
        buy("擦除次数已经用完，是否需要购买");
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(191, open.requestCode);
        assertEquals("yd", open.intent.getStringExtra("huiyuan"));

        OpenmembershipActivity membership = start(OpenmembershipActivity.class, open.intent);
        // yd arrives preselected. Choosing yj deselects it, and tapping zfb checks box 2 and
        // clears box 1, so only one plan and one payment choice stay selected.
        assertTrue(membership.findViewById(R.id.yd).isSelected());
        membership.findViewById(R.id.yj).performClick();
        assertTrue(membership.findViewById(R.id.yj).isSelected());
        assertFalse(membership.findViewById(R.id.yd).isSelected());
        membership.findViewById(R.id.zfb).performClick();
        assertTrue(((CheckBox) membership.findViewById(R.id.cb_chitem_checkBox2)).isChecked());
        assertFalse(((CheckBox) membership.findViewById(R.id.cb_chitem_checkBox1)).isChecked());
        membership.findViewById(R.id.ljzf).performClick();
        // Paying without a completed payment only shows a toast. The screen stays open and ndhy,
        // ndhys and both count folders stay exactly as they were.
        assertEquals("未支付，会员未开通", ShadowToast.getTextOfLatestToast());
        assertFalse(membership.isFinishing());
        assertEquals("2020-01-01", Cfg.loadStr(app, "ndhy", ""));
        assertEquals("", Cfg.loadStr(app, "ndhys", ""));
        assertArrayEquals(new String[]{"0"}, names(FileUtil.getDownPathess()));
        assertArrayEquals(new String[0], names(FileUtil.getDownPathessbdl()));

        membership.findViewById(R.id.imageTitleBack).performClick();
        assertTrue(membership.isFinishing());
        // Back finishes with result code 191, not RESULT_OK. Passing that result to MainActivity
        // with no data must redraw the mine tab from the Cfg values written after the tabs were
        // first drawn.
        assertEquals(191, shadowOf(membership).getResultCode());
        shadowOf(main).receiveResult(open.intent, shadowOf(membership).getResultCode(), null);
        assertMine(main, "13800000003", "未开通", "2020-01-01", "0");
    }

    @Test
    public void laterLaunchRefreshesTheStoredSessionThroughTheServer() throws Exception {
        consentGiven();
        String number = "13800000004";
        logIn(new Intent(app, PhoneActivity.class), number);
        // The token from this login must survive the later refresh unchanged.
        String token = Cfg.loadStr(app, "loginToken", "");
        // Since then the account became a member on the server, and two erases were used here.
        StandInServer.setExpireTime(number, "2099-12-31");
        File used = new File(FileUtil.getDownPathess(), "3");
        assertTrue(used.createNewFile());
        // Dated one second into the future, so it is newer than the file written at login; the
        // mine tab is then expected to show 3.
        used.setLastModified(System.currentTimeMillis() + 1000);
        // Clearing the flag lets the test check that LogioActivity sets it again from the server's
        // answer.
        Cfg.saveBool(app, "login", false);

        LogioActivity logio = start(LogioActivity.class, new Intent());
        waitFor(logio::isFinishing);
        assertTrue(Cfg.loadBool(app, "login", false));
        assertEquals("2099-12-31", Cfg.loadStr(app, "ndhy", ""));
        assertEquals("2099-12-31", Cfg.loadStr(app, "ndhys", ""));
        // The refresh writes the server's new expiry to both ndhy and ndhys, but keeps the stored
        // token.
        assertEquals(token, Cfg.loadStr(app, "loginToken", ""));
        assertMine(mineTab(next(logio)), number, "已开通", "2099-12-31", "3");
    }

    @Test
    public void launchWithARejectedTokenReachesTheTabsLoggedOut() {
        consentGiven();
        Cfg.saveStr(app, "phone", "13800000005");
        // A token the server rejects, paired with a stored phone and the login flag.
        Cfg.saveStr(app, "loginToken", "stale");
        Cfg.saveBool(app, "login", true);
        LogioActivity logio = start(LogioActivity.class, new Intent());
        waitFor(logio::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Read with the default true, so a missing key would fail: the flag must be stored as
        // false.
        assertFalse(Cfg.loadBool(app, "login", true));
        assertEquals("未登录", text(mineTab(next(logio)), R.id.phone_sj));
    }

    @Test
    public void offlineTestAccountThenAMemberLaunchesWithinTenDaysWithoutTheServer() {
        // An earlier member login left its expiry copy; the test account is set (the app ships none).
        Cfg.saveStr(app, "ndhys", "2099-12-31");
        Cfg.saveStr(app, "testPhone", "13000000000");
        // The typed number and code must match these two values for the offline login to apply.
        Cfg.saveStr(app, "testCode", "123456");
        PhoneActivity phone = start(PhoneActivity.class, new Intent(app, PhoneActivity.class));
        type(phone, R.id.et_find_oldpsw, "13000000000");
        type(phone, R.id.yzm_codes, "123456");
        ((CheckBox) phone.findViewById(R.id.privacyPolicyCheckBox)).setChecked(true);
        phone.findViewById(R.id.textView8).performClick();
        // Asserted at once with no waitFor, because the test account login finishes synchronously.
        assertTrue(phone.isFinishing());
        assertEquals(today(), Cfg.loadStr(app, "LogonTime", ""));
        // The test account gets a count file named 10 instead of 5.
        assertArrayEquals(new String[]{"10"}, names(FileUtil.getDownPathess()));

        StandInServer.stop();
        // With StandInServer stopped, a launch still finishes straight into MainActivity with the
        // login flag set, since LogonTime was written today.
        LogioActivity logio = start(LogioActivity.class, new Intent());
        assertTrue(logio.isFinishing());
        assertEquals(MainActivity.class.getName(), next(logio).getComponent().getClassName());
        assertTrue(Cfg.loadBool(app, "login", false));
    }

    @Test
    public void noTestAccountShipsSoItsNumberAndCodeGoToTheServer() {
        consentGiven();
        PhoneActivity phone = start(PhoneActivity.class, new Intent(app, PhoneActivity.class));
        type(phone, R.id.et_find_oldpsw, "13000000000");
        type(phone, R.id.yzm_codes, "123456");
        ((CheckBox) phone.findViewById(R.id.privacyPolicyCheckBox)).setChecked(true);
        phone.findViewById(R.id.textView8).performClick();
        // Without testPhone and testCode in Cfg, the same number and code go to the server and
        // come back as a wrong code.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        assertFalse(Cfg.loadBool(app, "login", false));
    }

    @Test
    public void oneClickLoginSendsTheStoredPhone() {
        consentGiven();
        String number = "13800000006";
        // An empty expiry on the server makes this a non-member account.
        StandInServer.setExpireTime(number, "");
        Cfg.saveStr(app, "phone", number);
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The stored phone is shown with its middle four digits masked.
        assertEquals("138****0006", text(login, R.id.textView));
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(Cfg.loadBool(app, "login", false));
        assertFalse(Cfg.loadStr(app, "loginToken", "").isEmpty());
        // One-click login also leaves a single count file named 5.
        assertArrayEquals(new String[]{"5"}, names(FileUtil.getDownPathess()));
    }

    @Test
    public void smsLoginOneClickLoginAndTheLaunchRefreshUseHttps() {
        consentGiven();
        // plainCalls is read once before the three flows and once after; the final read must be
        // empty.
        StandInServer.plainCalls();
        logIn(new Intent(app, PhoneActivity.class), "13800000007");
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        LogioActivity logio = start(LogioActivity.class, new Intent());
        waitFor(logio::isFinishing);
        assertTrue(Cfg.loadBool(app, "login", false));
        assertEquals("", StandInServer.plainCalls());
    }
}
