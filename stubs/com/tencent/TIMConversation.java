// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): a conversation with one peer.
// Nothing leaves the machine: a sent message is taken and reported as sent.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    /**
     * Reports success with the same message on the main thread, as the SDK answers after the
     * server took the message.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().log("send message to " + type + " " + peer + ", elements: " + msg.getElementCount());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }
}
