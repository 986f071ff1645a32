// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): result callback of calls that
// give back a value (sendMessage gives back the sent message).
package com.tencent;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
