// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): connection state listener.
package com.tencent;

public interface TIMConnListener {

    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
