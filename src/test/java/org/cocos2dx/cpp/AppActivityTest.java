/*
 * Checks what starting the game leaves behind, and holds the IMMERSIVE flag set and the logs
 * helper that the other test classes import. After a full Robolectric setup, the test reads the
 * content view, window flags, orientation, SDK init logs and lifecycle order, and checks that a
 * screen-off receiver is registered.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The six system UI flags the game view must carry in immersive full-screen mode; other tests
     * compare against this exact value.
     */
    static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    AppActivity activity;

    @Before
    public void startTheGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Keeps only the message text of each entry for the tag, in logging order, so tests can
     * compare whole lists.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startsTheGame() {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof Cocos2dxGLSurfaceView);
        assertEquals(IMMERSIVE, content.getSystemUiVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(logs("MainActivity").contains("init result.code:0;msg:init org.cocos2dx.cpp"));
        assertTrue(logs(AppActivity.TAG).contains("----java-----AresAdSdk-----onInitResult: code-0,msg:init org.cocos2dx.cpp"));
        // Setup runs only create, start and resume, so the log must list exactly these three, in
        // this order.
        assertEquals(List.of("onCreate", "onStart", "onResume"), logs("AresSDK"));
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
    }
}
