/*
 * Robolectric tests that drive AppActivity's static entry points for sharing, store and platform
 * pages, vibration, storage paths, immersive mode, network checks and analytics. Each test starts
 * a fresh activity through create, start and resume and clears the log first. Results are read
 * back from Robolectric shadows: the next started intent, the vibrator pattern, media-scan paths,
 * system UI flags and log tags.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.IMMERSIVE;
import static org.cocos2dx.cpp.AppActivityTest.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.List;

/** The game's calls into Android itself and the store. */
@RunWith(RobolectricTestRunner.class)
public class AndroidCallsTest {
    /**
     * Kept so a test can move the activity on to later lifecycle states, such as the pause that
     * must stop the share calls.
     */
    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void startTheGame() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Clearing after setup drops the start-up lines, so logs(AppActivity.TAG) holds only what
        // each test triggers; without it the single-line list in the store test would not match.
        ShadowLog.clear();
    }

    /**
     * Each share goes out wrapped in a chooser. This pops the next started activity, checks that
     * it is ACTION_CHOOSER and that the intent inside it is ACTION_SEND, and returns that inner
     * intent. Each call consumes one started intent, so the calls must follow the shares in order.
     */
    Intent sharedIntent() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        return shared;
    }

    @Test
    public void sharesFilesAndText() throws Exception {
        File file = new File(activity.getCacheDir(), "save.json");
        file.createNewFile();
        AppActivity.sendFile(file.getPath());
        Intent shared = sharedIntent();
        assertEquals("application/json", shared.getType());
        assertEquals(Uri.fromFile(file), shared.getParcelableExtra(Intent.EXTRA_STREAM));

        AppActivity.sendEmail(file.getPath());
        shared = sharedIntent();
        assertEquals("image/jpg", shared.getType());
        assertEquals(Uri.fromFile(file), shared.getParcelableExtra(Intent.EXTRA_STREAM));

        AppActivity.sendTxt("my score");
        shared = sharedIntent();
        assertEquals("text/plain", shared.getType());
        assertEquals("my score", shared.getStringExtra(Intent.EXTRA_TEXT));

        AppActivity.share();
        assertEquals("text/plain", sharedIntent().getType());
    }

    @Test
    public void sharesNothingWhilePausedOrForAPathThatIsNotAFile() {
        // The cache directory exists but is a folder, so sendFile must start nothing. The pause
        // then covers the text and email shares, and the single null check at the end shows that
        // none of the three started an activity.
        AppActivity.sendFile(activity.getCacheDir().getPath());
        controller.pause();
        AppActivity.sendTxt("my score");
        AppActivity.sendEmail("photo.jpg");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensTheStoreAndThePlatformPages() {
        AppActivity.comment();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=org.cocos2dx.cpp"), store.getData());
        assertEquals(List.of("comment=============reward"), logs(AppActivity.TAG));
        AppActivity.getgameForum();
        AppActivity.showPrivacyPolicy();
        AppActivity.jumpGameRecommend("7", "Dial");
        // The three platform calls must log under AresPlatform in call order; jumpGameRecommend
        // logs null there, yet both of its arguments land in the static fields checked next.
        assertEquals(List.of("gameForum", "showPrivacyPolicy", "gameRecommend null"), logs("AresPlatform"));
        assertEquals("7", AppActivity.gamestrignid);
        assertEquals("Dial", AppActivity.gamestrignname);
    }

    @Test
    public void vibratesThePattern() {
        // The first four arguments form the wait/vibrate pattern in milliseconds and the last is
        // the repeat index, so 1 loops back to the first 200 ms vibration.
        AppActivity.RunVibrator(0, 200, 100, 200, 1);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[] {0, 200, 100, 200}, shadowOf(vibrator).getPattern());
        assertEquals(1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void makesTheFoldersOfItsPathsAndScansMedia() {
        String capture = AppActivity.getCaptureImgPath();
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The capture path must be DCIM/Camera, the fixed prefix, exactly eight digits and .jpg;
        // the message argument prints the actual path if the match fails.
        assertTrue(capture, capture.matches(camera.getPath() + "/PrincessAnne\\d{8}\\.jpg"));
        assertTrue(camera.isDirectory());

        File saved = new File(Environment.getExternalStorageDirectory(), "k3games/PrincessAnne/a.png");
        assertEquals(saved.getPath(), AppActivity.getSDCardPath("a.png"));
        // getSDCardPath must create the parent folder as well as return the path.
        assertTrue(saved.getParentFile().isDirectory());

        AppActivity.flushCameraEnviroment(capture);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(capture));
    }

    @Test
    public void hidesTheSystemBarsOnRequestAndWhenFocusReturns() throws Exception {
        View view = AppActivity._glSurfaceView;
        view.setSystemUiVisibility(0);
        AppActivity.hideDeviceSystemUI();
        // The flags are not set at once, so the loop polls up to 200 times, 10 ms apart (about two
        // seconds), idling the main looper each time until they equal IMMERSIVE.
        for (int i = 0; i < 200 && view.getSystemUiVisibility() != IMMERSIVE; i++) {
            Thread.sleep(10);
            shadowOf(activity.getMainLooper()).idle();
        }
        assertEquals(IMMERSIVE, view.getSystemUiVisibility());

        view.setSystemUiVisibility(0);
        // Regaining window focus must restore the flags at once, with no looper idling.
        activity.onWindowFocusChanged(true);
        assertEquals(IMMERSIVE, view.getSystemUiVisibility());
    }

    @Test
    public void networkIsAvailableOnlyWhileOneIsConnected() {
        assertTrue(activity.isNetworkAvailable(activity));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and wifi are marked disconnected, so no connected network is left and the
        // check must turn false.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(activity.isNetworkAvailable(activity));
    }

    @Test
    public void logsAnalytics() {
        AppActivity.censusEventTimes("open");
        AppActivity.censusEventTimes("dress", "k", "1", "k", "2");
        AppActivity.censusEventValue("spend", "a", "1", "b", "2", "c", "3", 40);
        AppActivity.censusLevelStart("3");
        AppActivity.censusLevelFaild("3");
        AppActivity.censusLevelFinish("3");
        AppActivity.setOfferCurrency(1.5f);
        AppActivity.setOfferName("gems");
        // The strings must match exactly, including their differing dash runs. The second event's
        // two pairs share key k, so its map size is 1; the value event's three pairs give size 3,
        // with duration 40.
        assertEquals(List.of("-----java----censusEventTimes---eventId: open",
                "-----java----censusEventTimes---eventId: dress, map_size: 1",
                "-----java----censusEventMap---eventId: spend, map_size: 3, du: 40",
                "-----java----censusLevelStart---level: 3", "-----java----censusLevelFaild---level: 3",
                "-----java----censusLevelFinish---level: 3", "---java------setOfferCurrency--- 1.5",
                "---java------setOfferName--- gems"), logs(AppActivity.TAG));
    }
}
