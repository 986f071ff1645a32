/*
 * Connects MatchTeacherListActivity's refresh field to the view with id refresh inside the source
 * view, and clears it again in unbind. The constructor fails if that view is missing or has
 * another type. unbind may run only once, because a second call throws since target is already
 * null.
 */
package com.tortatia.android.activity.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

public class MatchTeacherListActivity_ViewBinding<T extends MatchTeacherListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchTeacherListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;

    this.target = null;
  }
}
