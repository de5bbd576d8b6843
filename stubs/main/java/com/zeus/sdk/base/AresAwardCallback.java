// Stand-in for the Zeus SDK (ads, billing, sign-in, remote config, redemption, store), which no
// registry serves and which is not rebuilt here.
package com.zeus.sdk.base;

public interface AresAwardCallback {
    void onAward(String id);
}
