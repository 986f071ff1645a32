/*
 * Base for Retrofit callbacks that dismisses an optional loading fragment in both onResponse and
 * onFailure, then sends the reply to onSuccess or onFail. Success needs an HTTP success status and
 * a "result" equal to "success". That field is read from an ApiResponse body, or from a String
 * body parsed as JSON. Any other body, an error status or a network failure goes to onFail, whose
 * default shows the message as a toast only when a context was given and the message is non-empty.
 */
package com.tortatia.android.callback;

import android.content.Context;
import android.text.TextUtils;

import com.tortatia.android.fragment.base.LoadingFragment;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.log.Logger;
import com.zero.commonLibrary.util.ToastUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class QinTongBaseCallback<Model> implements Callback<Model> {
    private Context ctx;
    private Logger logger = Logger.getLogger(QinTongBaseCallback.class, false);

    private LoadingFragment loadingFragment;

    public QinTongBaseCallback() {
    }

    public QinTongBaseCallback(LoadingFragment loadingFragment, Context context) {
        this.loadingFragment = loadingFragment;
        this.ctx = context;
    }

    @Override
    public void onResponse(Call<Model> call, Response<Model> response) {
        // Dismissal comes first, so the loading fragment is already closed before any subclass
        // code runs.
        dismissLoading();
        if (response != null && response.isSuccessful()) {
            if (response.body() instanceof ApiResponse) {
                // TextUtils.equals treats a null result as unequal to "success", so such a body
                // goes to onFail with the server's msg.
                if (TextUtils.equals(((ApiResponse) response.body()).getResult(), "success")) {
                    onSuccess(response);
                } else {
                    onFail(response, ((ApiResponse) response.body()).getMsg());
                }
            } else if (response.body() instanceof String) {
                try {
                    JSONObject object = new JSONObject((String) response.body());
                    // optString gives an empty string for a missing "result", which also routes to
                    // onFail; a missing "msg" falls back to the generic error text.
                    if (TextUtils.equals("success", object.optString("result"))) {
                        onSuccess(response);
                    } else {
                        onFail(response, object.optString("msg", "请求出错"));
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON is reported through onFail.
                    e.printStackTrace();
                    onFail(response, "请求出错");
                }
            } else {
                try {
                    // A null body or an unexpected body type ends here and is reported
                    // through onFail.
                    throw new Exception("类型转换出错->" + response);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFail(response, "请求出错");
                }
            }
        } else {
            // Covers a null response and HTTP error statuses such as 404 or 500.
            onFail(response, "请求出错");
        }
    }

    @Override
    public void onFailure(Call<Model> call, Throwable t) {
        dismissLoading();
        logger.e("callback", t);
        // With an empty message, the default onFail shows no toast for a network failure; only the
        // log records the throwable.
        onFail(null, "");
    }

    private void dismissLoading() {
        // Only a fragment whose isShow returns true is dismissed. The state-loss variant allows
        // dismissal after the host has saved its state, and any exception is printed and
        // swallowed.
        if (loadingFragment != null && loadingFragment.isShow()) {
            try {
                loadingFragment.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取数据成功回调
     */
    public abstract void onSuccess(Response<Model> response);


    /**
     * 请求失败或后台没有做出正确的响应
     */
    public void onFail(Response<Model> response, String msg) {
        // An override that calls super keeps this toast.
        if (!TextUtils.isEmpty(msg) && ctx != null) {
            ToastUtils.show(ctx, msg);
        }
    }
}
