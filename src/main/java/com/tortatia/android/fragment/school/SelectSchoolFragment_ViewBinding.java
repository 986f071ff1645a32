/*
 * Binds a SelectSchoolFragment's two recycler fields to the left_recycle_view and
 * right_recycle_view views of its inflated layout, and clears both fields in unbind.
 */
package com.tortatia.android.fragment.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;

public class SelectSchoolFragment_ViewBinding<T extends SelectSchoolFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectSchoolFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing either id fails here rather than later in
    // onCreateView.
    target.leftRecycleView = Utils.findRequiredViewAsType(source, R.id.left_recycle_view, "field 'leftRecycleView'", RecyclerView.class);
    target.rightRecycleView = Utils.findRequiredViewAsType(source, R.id.right_recycle_view, "field 'rightRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first makes any second unbind throw, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecycleView = null;
    target.rightRecycleView = null;
  }
}
