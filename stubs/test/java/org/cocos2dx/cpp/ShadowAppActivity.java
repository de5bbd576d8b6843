// Stand-in for the game's native library, which is not here: it implements AppActivity's native
// methods by recording each call, with its arguments, in order, for a run or a test to read.
package org.cocos2dx.cpp;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    /** The native calls made so far, each as name(arguments); a test clears it before it starts. */
    public static final List<String> calls = new ArrayList<>();

    private static void record(String name, Object... args) {
        String call = name + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ", "(", ")"));
        calls.add(call);
        Log.d("native", call);
    }

    @Implementation
    protected static void gameExitComplete() {
        record("gameExitComplete");
    }

    @Implementation
    protected static void notificationEnterGame(int id) {
        record("notificationEnterGame", id);
    }

    @Implementation
    protected static void watchVideoCompletefree() {
        record("watchVideoCompletefree");
    }

    @Implementation
    protected static void watchVideoCompletegift() {
        record("watchVideoCompletegift");
    }

    @Implementation
    protected static void watchVideoCompletefreeProp() {
        record("watchVideoCompletefreeProp");
    }

    @Implementation
    protected static void watchVideoCompletefreeDial() {
        record("watchVideoCompletefreeDial");
    }

    @Implementation
    protected static void watchVideoCompletefreeBarbie() {
        record("watchVideoCompletefreeBarbie");
    }

    @Implementation
    protected static void handleOfferComplete(int result) {
        record("handleOfferComplete", result);
    }

    @Implementation
    protected static void handleGiftComplete() {
        record("handleGiftComplete");
    }

    @Implementation
    protected static void exchangeSuccess(String code) {
        record("exchangeSuccess", code);
    }

    @Implementation
    protected static void exchangeFaild(int code, String msg) {
        record("exchangeFaild", code, msg);
    }

    @Implementation
    protected static void purchaseItemComplete(int result, String id) {
        record("purchaseItemComplete", result, id);
    }

    @Implementation
    protected static void onConvertCodeSuccess(int goodsId) {
        record("onConvertCodeSuccess", goodsId);
    }

    @Implementation
    protected static void onConvertCodeFail(int errorCode) {
        record("onConvertCodeFail", errorCode);
    }

    @Implementation
    protected static void checkItemComplete(int result, String id) {
        record("checkItemComplete", result, id);
    }
}
