// Stand-in for the Zeus SDK (ads, billing, sign-in, remote config, redemption, store), which no
// registry serves and which is not rebuilt here.
package com.zeus.sdk.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zeus.config.api.ZeusRemoteConfig;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresPlatform;

import java.util.HashMap;
import java.util.Map;

/** Remote switches, the redemption server (codes that issueCode gives out, one use each) and the store. */
public class SdkTools {
    private static final Map<String, String> codes = new HashMap<>();

    public static boolean swichState(String key) {
        return ZeusRemoteConfig.getInstance().getInt(key) != 0;
    }

    public static void issueCode(String code, String goodsId) {
        codes.put(code, goodsId);
    }

    public static void useRedemptionCode(String code, DataCallback<String> callback) {
        String goodsId = codes.remove(code);
        if (goodsId == null) {
            callback.onFailed(404, "unknown or spent code: " + code);
        } else {
            callback.onSuccess(goodsId);
        }
    }

    public static void gotoMarket(AresAwardCallback callback) {
        Activity activity = AresPlatform.getInstance().getActivity();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
        callback.onAward(activity.getPackageName());
    }
}
