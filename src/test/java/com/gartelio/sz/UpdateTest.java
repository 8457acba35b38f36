/*
 * Robolectric tests of the version check MainActivity makes at start against StandInServer. A
 * newer version offers an update whose download screen saves the APK and asks an installer to open
 * it, and both the check and the download address use https. The same version offers nothing, and
 * a stopped server still leaves the two tabs while clearing the login flag. Each test sets the
 * server's version or state before the start, and the @After method puts it back.
 */
package com.gartelio.sz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gartelio.sz.myapplication.DownloadActivity3;
import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.Info;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

public class UpdateTest extends AppCase {
    /**
     * MIME type of an Android package, used both in the installer's filter and in the install
     * intent's check.
     */
    private static final String APK = "application/vnd.android.package-archive";

    @After
    public void restore() {
        // Clearing the version and starting the server again undoes setVersion and stop, so the
        // next test begins with the default answer.
        StandInServer.setVersion(null);
        StandInServer.start();
    }

    private static boolean dialogShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Waits until both calls of the start (token, version) have been answered. */
    private static void startAnswered() {
        // Waits for the token, then lets one more second of wall time pass for the version reply,
        // since no stored value shows that reply arrived.
        waitFor(() -> !Cfg.loadStr(RuntimeEnvironment.getApplication(), "bytoken", "").isEmpty());
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        StandInServer.setVersion("1.0.10");
        consentGiven();
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(UpdateTest::dialogShows);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is update_tip filled with the offered version.
        assertEquals(main.getString(R.string.update_tip, "1.0.10"),
                ((TextView) dialog.findViewById(R.id.view_dialog_title)).getText().toString());
        dialog.findViewById(R.id.view_dialog_left).performClick();
        Intent download = next(main);
        assertEquals(DownloadActivity3.class.getName(), download.getComponent().getClassName());

        // An activity accepting ACTION_VIEW for the APK type is registered, so the install intent
        // has something to resolve to.
        ComponentName installer = new ComponentName("installer.example", "installer.example.Install");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(APK);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(installer, filter);

        DownloadActivity3 activity = start(DownloadActivity3.class, download);
        waitFor(activity::isFinishing);
        File apk = new File(Info.PATH + "CaChe", "paperAI.apk");
        // The file saved under Info.PATH plus CaChe must have the same length as the file the
        // server serves.
        assertEquals(new File("stubs/server/download/paperAI.apk").length(), apk.length());
        assertTrue(((TextView) activity.findViewById(R.id.tv)).getText().toString()
                .startsWith(activity.getString(R.string.loading_has_beencompleted)));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getType());
        // The APK is handed over as a content URI of the app's file provider.
        assertEquals("com.gartelio.sz.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void theVersionCheckAndTheUpdateFileUseHttps() {
        StandInServer.setVersion("1.0.10");
        consentGiven();
        StandInServer.plainCalls();
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(UpdateTest::dialogShows);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_left).performClick();
        assertTrue(next(main).getStringExtra("url").startsWith("https://app.example/"));
        // Only the later plainCalls result is checked, and it must be empty, so no plain http
        // request reached the server.
        assertEquals("", StandInServer.plainCalls());
    }

    @Test
    public void sameVersionOffersNothing() {
        consentGiven();
        start(MainActivity.class, new Intent());
        startAnswered();
        assertFalse(dialogShows());
    }

    @Test
    public void withTheServerDownTheTabsStillShow() {
        StandInServer.stop();
        consentGiven();
        Cfg.saveBool(RuntimeEnvironment.getApplication(), "login", true);
        MainActivity main = start(MainActivity.class, new Intent());
        // With true as the default, the wait ends only once false is stored for login, after the
        // failed start call.
        waitFor(() -> !Cfg.loadBool(RuntimeEnvironment.getApplication(), "login", true));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.tab_viewpager)).getAdapter().getCount());
        assertFalse(dialogShows());
    }
}
