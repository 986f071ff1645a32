// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): account state listener. The
// stand-in has no server that could force the user offline, so it never calls it.
package com.tencent;

public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}
