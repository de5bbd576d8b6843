/*
 * Tests the game's bridge to the ad, billing, redemption and remote-config SDK. Each test calls
 * AppActivity's static methods, then checks what the SDK logged and which game callbacks reached
 * ShadowAppActivity.calls. Some answers are posted to the main looper, which runGameThread drains
 * before the asserts. The idle-ad tests move that looper's clock forward to check a one-minute
 * no-touch timer and how it waits while the game is in the background.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.zeus.config.api.ZeusRemoteConfig;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.tools.SdkTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game's calls into the ad, billing, code and config SDK, and its answers. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsTest {
    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void startTheGame() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Start-up callbacks and logs are dropped, so each list assertion sees only the test's own
        // calls.
        ShadowAppActivity.calls.clear();
        ShadowLog.clear();
    }

    /**
     * Runs every task already posted to the main looper, where the answers checked after this call
     * are delivered.
     */
    void runGameThread() {
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void buyingAnItemThatIsNotPaidFails() {
        // Without a pay code set first, the purchase must answer with result 1.
        AppActivity.purchaseItem("gown", "Gown", "A ball gown", 99);
        assertEquals(List.of("pay 1 x gown (Gown, A ball gown) at 99"), logs("AresPlatform"));
        assertEquals(List.of("purchaseItemComplete(1, gown)"), ShadowAppActivity.calls);
    }

    @Test
    public void payCodesMapToGameResults() {
        // Codes 10, 11, 33 and 34 map to results 0, 1, 2 and 3; code 12 maps to none, so it adds
        // no callback and the list has four entries.
        for (int code : new int[] {10, 11, 33, 34, 12}) {
            AresPlatform.getInstance().setPayCode(code);
            AppActivity.purchaseItem("item" + code, "Item", "An item", 1);
        }
        assertEquals(List.of("purchaseItemComplete(0, item10)", "purchaseItemComplete(1, item11)",
                "purchaseItemComplete(2, item33)", "purchaseItemComplete(3, item34)"), ShadowAppActivity.calls);
    }

    @Test
    public void checkPayReportsOnTheGameThread() {
        AppActivity.checkPay();
        // Nothing is reported before the looper runs, which shows the answer is posted, not called
        // directly.
        assertEquals(List.of(), ShadowAppActivity.calls);
        runGameThread();
        AresPlatform.getInstance().setPayCode(10);
        AppActivity.purchaseItem("crown", "Crown", "A crown", 5);
        AppActivity.checkPay();
        runGameThread();
        // With nothing bought, the check answers 1 and an empty id. After a purchase with code 10,
        // the purchase answers 0 at once, and the next check answers 0 with that item.
        assertEquals(List.of("checkItemComplete(1, )", "purchaseItemComplete(0, crown)", "checkItemComplete(0, crown)"),
                ShadowAppActivity.calls);
    }

    @Test
    public void aRewardAdRewardsItsPlacement() {
        // Init makes VIDEO the ready reward ad, so the gift is available.
        assertTrue(AppActivity.hasAwardGift("free"));
        AppActivity.playVideoAD();
        runGameThread();
        assertEquals(List.of("watchVideoCompletefree()"), ShadowAppActivity.calls);
    }

    @Test
    public void rewardsReachOnlyKnownPlacementsFromVideosAndInterstitials() {
        // Each pass makes a different ad type ready; in each pass the four known placements must
        // be rewarded once and other must not, hence the list is doubled with addAll.
        for (AdType ready : new AdType[] {AdType.VIDEO, AdType.INTERSTITIAL}) {
            AresAdSdk.getInstance().setReadyRewardAd(ready);
            assertEquals(ready == AdType.VIDEO, AppActivity.hasAwardVideoAd());
            assertEquals(ready == AdType.INTERSTITIAL, AppActivity.hasAwardINTERSTITIALAd());
            for (String placement : new String[] {"gift", "freeProp", "freeBarbie", "freeDial", "other"}) {
                AppActivity.showAwardGift(placement);
            }
        }
        AresAdSdk.getInstance().setReadyRewardAd(AdType.NONE);
        assertFalse(AppActivity.hasAwardGift("gift"));
        // With AdType.NONE ready no reward is sent, so this call adds nothing.
        AppActivity.showAwardGift("gift");
        runGameThread();
        List<String> rewards = new ArrayList<>(List.of("watchVideoCompletegift()", "watchVideoCompletefreeProp()",
                "watchVideoCompletefreeBarbie()", "watchVideoCompletefreeDial()"));
        rewards.addAll(rewards);
        assertEquals(rewards, ShadowAppActivity.calls);
    }

    @Test
    public void adsAreAskedForByTypeAndPlacement() {
        AppActivity.showPopAD();
        AppActivity.showPopAD("level");
        AppActivity.showPopADcross();
        AppActivity.showPopADSign();
        AppActivity.showPopADback();
        AppActivity.showPopADminigame();
        AppActivity.showPopADshop();
        AppActivity.showSelfFullAD();
        AppActivity.showHomePageFullAD();
        AppActivity.showOtherFullAD();
        AppActivity.showPopAdBegin();
        AppActivity.showPopAdEnd();
        AppActivity.showPopVideoAD("video");
        AppActivity.hideInterestAD();
        AppActivity.ForceHideHomeInterstitial();
        AppActivity.showBannerAD();
        AppActivity.hideBannerAD();
        AppActivity.showNativeAd(1, 2, 3, 4);
        AppActivity.hideNativeAd();
        AppActivity.showNativewellAd(1, 2, 3, 4);
        assertTrue(AppActivity.isNativeLoaded() && AppActivity.isNativewellLoaded() && AppActivity.isIncludeAd());
        // One log line per call, in call order. Placements differ from method names: for example,
        // showSelfFullAD asks for failed, showHomePageFullAD for start, and both showOtherFullAD
        // and showPopAdEnd for main.
        assertEquals(List.of("showInterstitialAd pause", "showInterstitialAd level", "showInterstitialAd cross",
                "showInterstitialAd signin", "showInterstitialAd back", "showInterstitialAd minigame",
                "showInterstitialAd shop", "showInterstitialAd failed", "showInterstitialAd start",
                "showInterstitialAd main", "showInterstitialAd success", "showInterstitialAd main",
                "showInterstitialVideoAd video", "closeAd INTERSTITIAL", "closeAd SPLASH", "showBannerAd main",
                "closeAd BANNER", "showNativeAd back", "hideNativeAd", "showNativeAd achievement"), logs("AresAdSdk"));
    }

    @Test
    public void aMinuteWithoutTouchShowsTheIdleInterstitial() {
        // After 59 seconds a touch restarts the idle timer. The next 59 seconds must still show
        // nothing, and the 60th second after the touch shows the idle interstitial.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(59));
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(logs("AresAdSdk").contains("showInterstitialAd noaction"));
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The touch is also forwarded to the SDK, which logs action 0, ACTION_DOWN.
        assertEquals(List.of("dispatchTouchEvent 0", "showInterstitialAd noaction"), logs("AresAdSdk"));
    }

    @Test
    public void theIdleInterstitialWaitsWhileTheGameIsInTheBackground() {
        controller.pause().stop();
        // Two minutes in the background must not fire the idle ad; after the game returns, a full
        // 60 seconds must fire it.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(logs("AresAdSdk").contains("showInterstitialAd noaction"));
        controller.restart().start().resume();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(logs("AresAdSdk").contains("showInterstitialAd noaction"));
    }

    @Test
    public void backFinishesAndExitsAndExitADCompleteEndsTheProcess() {
        // Back must finish the activity and ask the platform to exit; the process ends only once
        // exitADComplete is called.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("exitSDK"), logs("AresPlatform"));
        AppActivity.exitADComplete();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aRedemptionCodeIsGoodOnce() {
        SdkTools.issueCode("GIFT-1", "5");
        // The code pays out 5 once; the second use and the empty code both fail with 404 and a
        // message naming the code.
        AppActivity.exchange("GIFT-1");
        AppActivity.exchange("GIFT-1");
        AppActivity.exchange("");
        assertEquals(List.of("exchangeSuccess(5)", "exchangeFaild(404, unknown or spent code: GIFT-1)",
                "exchangeFaild(404, unknown or spent code: )"), ShadowAppActivity.calls);
    }

    @Test
    public void aConvertCodeIsGoodOnceOnTheGameThread() {
        SdkTools.issueCode("CONV-2", "12");
        AppActivity.commitConvertCode("CONV-2");
        runGameThread();
        // Each answer is posted to the game thread and also shows a toast, whose text differs
        // between success and failure.
        assertEquals("恭喜您兑换成功!", ShadowToast.getTextOfLatestToast());
        AppActivity.commitConvertCode("CONV-2");
        runGameThread();
        assertEquals("兑换物品失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("onConvertCodeSuccess(12)", "onConvertCodeFail(404)"), ShadowAppActivity.calls);
    }

    @Test
    public void switchesAnswerFromTheRemoteValues() {
        ZeusRemoteConfig config = ZeusRemoteConfig.getInstance();
        config.setValue("MutualPush", 3);
        config.setValue("incentive_ad_2", 1);
        config.setValue("kefu", 1);
        config.setValue("removead", 0);
        config.setValue("showMarket", 1);
        assertTrue(AppActivity.canGetgameRecommend());
        assertEquals(3, AppActivity.getIntValue());
        assertTrue(AppActivity.isShowJiLi());
        assertTrue(AppActivity.isshowEmailTip());
        assertFalse(AppActivity.isShowAdTip());
        assertTrue(AppActivity.isShowRate());
        assertFalse(AppActivity.payestimate());
    }
}
