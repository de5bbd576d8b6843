// Stand-in for the Zeus SDK (ads, billing, sign-in, remote config, redemption, store), which no
// registry serves and which is not rebuilt here.
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

public interface AresInitListener {
    void onInitResult(int code, String data);

    void onPayResult(int code, String msg);

    void onLoginResult(int code, AresToken aresToken);

    void onSwitchAccount(AresToken token);

    void onLogout();
}
