// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): result callback of calls
// without a value (login, logout).
package com.tencent;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
