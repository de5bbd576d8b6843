// Stand-in for the Zeus SDK (ads, billing, sign-in, remote config, redemption, store), which no
// registry serves and which is not rebuilt here.
package com.zeus.sdk.ad.base;

public interface IAdListener {
    void onInitResult(int code, String msg);

    void onAward(String msg);
}
