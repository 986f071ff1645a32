/*
 * Wires PackageLessonFragment's refresh field to the R.id.refresh view inside the given root and
 * releases it on unbind. The constructor throws if that view is absent or not a
 * CommonRefreshLayout. unbind is single-use: calling it again throws IllegalStateException.
 */
package com.tortatia.android.fragment.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

public class PackageLessonFragment_ViewBinding<T extends PackageLessonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PackageLessonFragment_ViewBinding(T target, View source) {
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
