// Stand-in for the Zeus SDK (ads, billing, sign-in, remote config, redemption, store), which no
// registry serves and which is not rebuilt here.
package com.zeus.sdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;

/**
 * The reward ad that is ready is a VIDEO unless a test's own call to setReadyRewardAd gives another
 * type; showing it rewards its placement. Every other ad call logs its type or placement.
 */
public class AresAdSdk {
    private static final String TAG = "AresAdSdk";
    private static final AresAdSdk INSTANCE = new AresAdSdk();

    private IAdCallbackListener callbackListener;
    private AdType readyRewardAd;

    public static AresAdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IAdListener listener) {
        readyRewardAd = AdType.VIDEO;
        listener.onInitResult(0, "init " + activity.getPackageName());
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        callbackListener = listener;
    }

    public void setReadyRewardAd(AdType adType) {
        readyRewardAd = adType;
    }

    public AdType hasRewardAd(Activity activity, String placement) {
        return readyRewardAd;
    }

    public void showRewardAd(Activity activity, String placement) {
        Log.d(TAG, "showRewardAd " + placement);
        if (readyRewardAd != AdType.NONE) {
            callbackListener.onAdCallback(readyRewardAd, AdCallbackType.ON_REWARD, placement);
        }
    }

    public void setCurrentActivity(Activity activity) {
        Log.d(TAG, "setCurrentActivity " + activity.getLocalClassName());
    }

    public void showInterstitialAd(Activity activity, String placement) {
        Log.d(TAG, "showInterstitialAd " + placement);
    }

    public void showInterstitialVideoAd(Activity activity, String placement) {
        Log.d(TAG, "showInterstitialVideoAd " + placement);
    }

    public void showBannerAd(Activity activity, int gravity, String placement) {
        Log.d(TAG, "showBannerAd " + placement);
    }

    public void showNativeAd(Activity activity, String placement, int x, int y, int width, int height) {
        Log.d(TAG, "showNativeAd " + placement);
    }

    public void hideNativeAd() {
        Log.d(TAG, "hideNativeAd");
    }

    public boolean hasNativeAd(Activity activity, String placement) {
        return true;
    }

    public boolean isIncludeAd() {
        return true;
    }

    public boolean showAdTip() {
        return true;
    }

    public void closeAd(AdType adType) {
        Log.d(TAG, "closeAd " + adType);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void dispatchTouchEvent(MotionEvent event) {
        Log.d(TAG, "dispatchTouchEvent " + event.getAction());
    }

    public void exit() {
        Log.d(TAG, "exit");
    }
}
