// Stand-in for the Tencent IM SDK (old com.tencent API; IM server): the SDK entry point. Nothing
// leaves the machine: login and logout only change the logged-in user and report success on the
// main thread; the listeners are kept as the SDK keeps them.
package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {

    private static final TIMManager instance = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private TIMConnListener connListener;
    private TIMUserStatusListener userStatusListener;
    private TIMLogListener logListener;
    private TIMLogLevel logLevel;
    private boolean crashReport = true;
    private boolean storage = true;
    private Context context;
    private String loginUser = "";

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return instance;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void setConnectionListener(TIMConnListener listener) {
        connListener = listener;
    }

    public void setLogLevel(TIMLogLevel level) {
        logLevel = level;
    }

    public void setLogListener(TIMLogListener listener) {
        logListener = listener;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    public void disableCrashReport() {
        crashReport = false;
    }

    public void disableStorage() {
        storage = false;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        log("init, crash report " + crashReport + ", storage " + storage);
    }

    /**
     * Takes the user as logged in; the connection listener hears onConnected and the callback
     * onSuccess, both on the main thread.
     */
    public void login(int sdkAppId, final TIMUser user, String userSig, final TIMCallBack callback) {
        log("login " + user.getIdentifier() + " to app " + sdkAppId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginUser = user.getIdentifier();
                if (connListener != null) {
                    connListener.onConnected();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * @return the identifier of the logged-in user, "" when nobody is logged in
     */
    public String getLoginUser() {
        return loginUser;
    }

    public void logout(final TIMCallBack callback) {
        log("logout " + loginUser);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginUser = "";
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * The same conversation object is given back for the same type and peer.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /**
     * Passes a line to the log listener when the log level is DEBUG.
     */
    void log(String msg) {
        if (logListener != null && logLevel == TIMLogLevel.DEBUG) {
            logListener.log(android.util.Log.DEBUG, "TIMManager.stand-in", msg);
        }
    }
}
