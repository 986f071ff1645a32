/*
 * Connects TeacherCommentFragment to its layout: the constructor finds the required view with id
 * refresh in source and stores it as a CommonRefreshLayout in the fragment's refresh field, and
 * unbind clears that field and the target.
 */
package com.tortatia.android.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

public class TeacherCommentFragment_ViewBinding<T extends TeacherCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CommonRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;

    this.target = null;
  }
}
