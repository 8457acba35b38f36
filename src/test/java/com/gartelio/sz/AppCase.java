package com.gartelio.sz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import com.gartelio.sz.myapplication.MyApplication;
import com.gartelio.sz.utils.Cfg;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * What every test of the app needs: storage mounted, the stand-in server up, and a way to wait for the answers
 * that come back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    /** The external files folders of the earlier tests in this sandbox. */
    private static final List<File> EARLIER = new ArrayList<>();

    @Before
    public void setUpApp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app's classes build their folders from the external files folder when they load, and a class keeps
        // the folder of the test that loaded it; Robolectric gives each test a new one. The earlier folders lead
        // to this test's.
        File now = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        for (File earlier : EARLIER) {
            earlier.getParentFile().mkdirs();
            if (Files.exists(earlier.toPath(), LinkOption.NOFOLLOW_LINKS)) {
                try (Stream<Path> files = Files.walk(earlier.toPath())) {
                    files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
                }
            }
            Files.createSymbolicLink(earlier.toPath(), now.toPath());
        }
        EARLIER.add(now);
        // Android attaches the app's FileProvider at start, and it then takes its roots from this test's folders.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.gartelio.sz.fileprovider";
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        StandInServer.start();
    }

    /** Runs the main looper until the condition holds (the server's answers arrive from xUtils' threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Consent given on an earlier run, as MainActivity stores it; the app's start then initialises xUtils. */
    public static void consentGiven() {
        Cfg.saveStr(RuntimeEnvironment.getApplication(), "yhxy", "yhxy");
        Cfg.saveStr(RuntimeEnvironment.getApplication(), "initSDK", "initSDK");
        ((MyApplication) RuntimeEnvironment.getApplication()).initSDK();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
