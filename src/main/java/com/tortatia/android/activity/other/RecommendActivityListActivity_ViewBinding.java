/*
 * Connects RecommendActivityListActivity's refresh field to the required CommonRefreshLayout with
 * the refresh id in the source view. unbind nulls that field and the stored target.
 */
package com.tortatia.android.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

public class RecommendActivityListActivity_ViewBinding<T extends RecommendActivityListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendActivityListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once; afterwards target is null and any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;

    this.target = null;
  }
}
