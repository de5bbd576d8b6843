// Stand-in for the Zeus SDK (ads, billing, sign-in, remote config, redemption, store), which no
// registry serves and which is not rebuilt here.
package com.zeus.sdk.base;

import android.app.Activity;
import android.util.Log;

import com.zeus.sdk.param.PayParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing answers unpaid (11) unless a test's own call to setPayCode gives another code; the
 * products paid with code 10 are what checkPay reports.
 */
public class AresPlatform {
    private static final String TAG = "AresPlatform";
    private static final AresPlatform INSTANCE = new AresPlatform();

    private Activity activity;
    private AresInitListener listener;
    private int payCode;
    private final List<String> paid = new ArrayList<>();

    public static AresPlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, AresInitListener listener) {
        this.activity = activity;
        this.listener = listener;
        payCode = 11;
        paid.clear();
        listener.onInitResult(0, "init " + activity.getPackageName());
    }

    public Activity getActivity() {
        return activity;
    }

    public void setPayCode(int code) {
        payCode = code;
    }

    public void pay(Activity activity, PayParams params) {
        Log.d(TAG, "pay " + params);
        if (payCode == 10) {
            paid.add(params.getProductId());
        }
        listener.onPayResult(payCode, payCode == 10 ? "paid" : "unpaid");
    }

    public void checkPay(AresPayListener payListener) {
        payListener.onResult(payCode, String.join(",", paid));
    }

    public void exitSDK() {
        Log.d(TAG, "exitSDK");
    }

    public void gameForum() {
        Log.d(TAG, "gameForum");
    }

    public void showPrivacyPolicy(Activity activity) {
        Log.d(TAG, "showPrivacyPolicy");
    }

    public void gameRecommend(String id) {
        Log.d(TAG, "gameRecommend " + id);
    }
}
