/*
 * Binds SelectCouponActivity's refresh field: the constructor finds R.id.refresh in the source
 * view, checks its type and assigns it. unbind clears the field and drops the target.
 */
package com.tortatia.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

public class SelectCouponActivity_ViewBinding<T extends SelectCouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refresh = null;

    this.target = null;
  }
}
