/*
 * Looks up the list_refresh view in source and assigns it to the activity's refreshLayout field,
 * failing if the view is missing or is not a CommonRefreshLayout. unbind clears that field and the
 * target, and a second unbind call throws.
 */
package com.tortatia.android.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

public class BoughtVideoListActivity_ViewBinding<T extends BoughtVideoListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BoughtVideoListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", CommonRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;

        this.target = null;
    }
}
