/*
 * Base for managers that send Retrofit calls through one shared LoadingFragment. The constructor
 * first makes sure an access token will be fetched. showLoading puts the fragment on screen, and
 * simpleCallback enqueues a call whose success hides that fragment and passes the response body
 * on.
 */
package com.tortatia.android.manager.base;

import android.content.Context;
import android.text.TextUtils;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.fragment.base.LoadingFragment;
import com.tortatia.android.manager.UserManager;
import com.zero.commonLibrary.manager.CommonBaseManager;

import retrofit2.Call;
import retrofit2.Response;

public abstract class QinTongBaseManager<Model, Service> extends CommonBaseManager<Model, Service> {

    /**
     * There is one fragment per manager: showLoading displays this instance and the success path
     * of simpleCallback dismisses it.
     */
    protected LoadingFragment loadingFragment = new LoadingFragment();

    public QinTongBaseManager(Context context) {
        super(context);
        // The instanceof test skips this step when the object being built is itself a UserManager,
        // so a UserManager never starts another UserManager from its own construction.
        if ((!(this instanceof UserManager)) && TextUtils.isEmpty(ServerUrls.ACCESS_TOKEN)) {
            //	如果本地不存在 accessToken 了，则先获取 accessToken
            new UserManager(context);
        }
    }

    protected void showLoading() {
        loadingFragment.show(activity.getSupportFragmentManager(), "loading");
    }

    /**
     * Only success is handled here; anything else is left to QinTongBaseCallback, which receives
     * the same fragment and activity.
     */
    protected void simpleCallback(Call call, final SimpleCallback callback) {
        call.enqueue(new QinTongBaseCallback(loadingFragment, activity) {
            @Override
            public void onSuccess(Response response) {
                // dismissAllowingStateLoss lets the dialog close even when the response arrives
                // after the activity has saved its state. With a null callback the dialog is still
                // dismissed and the body is dropped.
                if (QinTongBaseManager.this.loadingFragment != null && QinTongBaseManager.this.loadingFragment.isShow()) {
                    QinTongBaseManager.this.loadingFragment.dismissAllowingStateLoss();
                }
                if (null != callback) {
                    callback.onSuccess(response.body());
                }
            }
        });
    }
}
