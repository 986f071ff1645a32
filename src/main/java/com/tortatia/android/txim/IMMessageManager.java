/*
 * Wraps the Tencent IM SDK for the live rooms. initIM wires the connection, log and user-status
 * listeners, initialises the SDK, logs the user in and builds the Gson used for parsing. The inner
 * listener reads incoming text messages as JSON message models and turns each one, by its type
 * number, into an app broadcast such as chat, end of live or whiteboard drawing, all sent under
 * ROOM_PERMISSION. reconnect logs in again from GlobalInfo when no user is logged in, and destroy
 * detaches the listener and logs out. initIM must run first, because the other methods use the
 * TIMManager it stores.
 */
package com.tortatia.android.txim;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.model.LoginUserModel;
import com.tencent.TIMCallBack;
import com.tencent.TIMConnListener;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMLogLevel;
import com.tencent.TIMLogListener;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMUser;
import com.tencent.TIMUserStatusListener;
import com.zero.commonLibrary.core.TXIMConfig;
import com.zero.commonLibrary.model.TXIMMsgModel;

import java.util.List;

public class IMMessageManager {
    /**
     * The live rooms' broadcasts are sent and received with this signature permission, so other
     * apps can neither send them nor read them.
     */
    public static final String ROOM_PERMISSION = "com.tortatia.android.permission.ROOM_MESSAGE";

    /**
     * Set by initIM; reconnect and destroy dereference it, so calling them earlier fails with a
     * NullPointerException.
     */
    private TIMManager timManager;

    /**
     * Parses message text into TXIMMsgModel; the date format lets date fields in that JSON be read
     * as yyyy-MM-dd HH:mm:ss.
     */
    private Gson gson;

    /**
     * Context passed to initIM; every room broadcast is sent through it.
     */
    private Context context;

    private String TAG = "IMManagerTEST";

    /**
     * Kept so that destroy can remove the same listener instance that initIM registered.
     */
    private MessageListener messageListener;

    /**
     * Listeners and options are set before init, and login follows init; the login result is only
     * logged, so nothing else reacts to a failed login here.
     */
    public void initIM(Context context, LoginUserModel loginUserModel) {
        this.context = context;
        timManager = TIMManager.getInstance();
        messageListener = new MessageListener();
        timManager.addMessageListener(messageListener);
        timManager.setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                Log.i(TAG, "sdk server connect okay.");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                Log.i(TAG, "sdk server disconnect: " + desc);
            }

            @Override
            public void onWifiNeedAuth(String name) {
                Log.i(TAG, "need wifi auth: " + name);
            }
        });
        timManager.setLogLevel(TIMLogLevel.DEBUG);
        timManager.setLogListener(new TIMLogListener() {
            @Override
            public void log(int level, String tag, String msg) {
                Log.i(TAG, tag + ": " + msg);
            }
        });
        timManager.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                Log.i(TAG, "user if forced offline!");
            }

            @Override
            public void onUserSigExpired() {
                Log.i(TAG, "票据过期");
            }
        });
        timManager.disableCrashReport();
        timManager.disableStorage();
        timManager.init(context);

        TIMUser user = new TIMUser();
        // TXIMConfig derives the IM identifier from the app's user id, and the user signature from
        // the login model is passed to login as its credential.
        user.setIdentifier(TXIMConfig.getUserIdentifier(loginUserModel.getUser().getUserId()));
        user.setAccountType(String.valueOf(19477));
        user.setAppIdAt3rd(String.valueOf(1400051018));
        timManager.login(1400051018, user, loginUserModel.getUser().getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "tencent im login fail! " + code + ": " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "tencent im login success. ");
            }
        });

        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * Skips the login when the SDK already reports a logged-in user or when GlobalInfo holds no
     * app login; the callback fires only on a successful login, never on error or on the early
     * returns.
     */
    public void reconnect(SimpleCallback callback) {
        if (!TextUtils.isEmpty(timManager.getLoginUser())) {
            return;
        }
        if (GlobalInfo.loginUserModel == null) {
            return;
        }
        TIMUser user = new TIMUser();
        user.setIdentifier(TXIMConfig.getUserIdentifier(GlobalInfo.loginUserModel.getUser().getUserId()));
        user.setAccountType(String.valueOf(19477));
        user.setAppIdAt3rd(String.valueOf(1400051018));
        timManager.login(1400051018, user, GlobalInfo.loginUserModel.getUser().getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "tencent im login fail! " + code + ": " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "tencent im login success. ");
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Removes the message listener before logging out so that no further messages reach the room
     * broadcasts; the logout result is only logged.
     */
    public void destroy() {
        timManager.removeMessageListener(messageListener);
        timManager.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "TENCETT USER LOGOUT FAIL! " + code + ": " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "TENCENT USER LOGOUT SUCCESS.");
            }
        });
    }

    /**
     * Walks every element of every new message and considers only text elements, each parsed as a
     * TXIMMsgModel whose type picks the broadcast.
     */
    private class MessageListener implements TIMMessageListener {

        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            String data = "";
            TIMMessage msg;
            for (int i = 0; i < list.size(); i++) {
                msg = list.get(i);
                for (int j = 0; j < msg.getElementCount(); ++j) {
                    TIMElem elem = msg.getElement(j);
                    //获取当前元素的类型
                    TIMElemType elemType = elem.getType();
                    if (elemType == TIMElemType.Text) {
                        //处理文本消息
                        data = ((TIMTextElem) elem).getText();
                        TXIMMsgModel msgModel;
                        // Text that is not valid model JSON throws JsonParseException and is
                        // skipped with continue, which moves on to the next element rather than
                        // the next message; empty text parses to null and is skipped below.
                        try {
                            msgModel = gson.fromJson(data, TXIMMsgModel.class);
                        } catch (JsonParseException e) {
                            Log.i(TAG, "im text message is not a message model, dropped.");
                            continue;
                        }
                        if (msgModel == null) {
                            continue;
                        }
                        // Type 1 is chat, with the model content sent as chat_message; types that
                        // match no branch, such as 2 or 4, are dropped without a broadcast.
                        if (msgModel.getType() == 1) {
                            Intent intent = new Intent("com.qintong.action.chat");
                            intent.putExtra("chat_message", msgModel.getContent());
                            context.sendBroadcast(intent, ROOM_PERMISSION);
                        }
                        //结束直播（3)
                        else if (msgModel.getType() == 3) {
                            // Unlike the push-driven end-of-live broadcast in the receiver, this
                            // one carries no roomId extra.
                            Intent intent = new Intent("com.qintong.action.endliveplay");
                            context.sendBroadcast(intent, ROOM_PERMISSION);
                        }
                        //打开画板（10)
                        else if (msgModel.getType() == 10) {
                            Intent intent = new Intent("com.qintong.action.openmusicpic");
                            // Types 10, 11 and 13 forward the content string as the payload
                            // (pic_url or path), while types 12, 14 and 5 send bare action
                            // broadcasts.
                            intent.putExtra("pic_url", msgModel.getContent());
                            context.sendBroadcast(intent, ROOM_PERMISSION);
                        }
                        //画线（11
                        else if (msgModel.getType() == 11) {
                            Intent intent = new Intent("com.qintong.action.graffitipaint");
                            intent.putExtra("path", msgModel.getContent());
                            context.sendBroadcast(intent, ROOM_PERMISSION);
                        }
                        //橡皮擦（13)
                        else if (msgModel.getType() == 13) {
                            Intent intent = new Intent("com.qintong.action.graffitieraser");
                            intent.putExtra("path", msgModel.getContent());
                            context.sendBroadcast(intent, ROOM_PERMISSION);
                        }
                        //撤销（12)
                        else if (msgModel.getType() == 12) {
                            Intent intent = new Intent("com.qintong.action.graffitiundo");
                            context.sendBroadcast(intent, ROOM_PERMISSION);
                        }
                        //关闭画板（14)
                        else if (msgModel.getType() == 14) {
                            Intent intent = new Intent("com.qintong.action.exitmusicpic");
                            context.sendBroadcast(intent, ROOM_PERMISSION);
                        }
                        //老师进入房间(5)
                        else if (msgModel.getType() == 5) {
                            Intent intent = new Intent("com.qintong.action.teacherenterroom");
                            context.sendBroadcast(intent, ROOM_PERMISSION);
                        }
                    }
                }
            }
            return false;
        }
    }
}
