/*
 * Binds and clears the two RecyclerView fields of SelectRegionActivity. The constructor looks up
 * each view by id in the source view and throws if it is missing or of the wrong type. unbind
 * nulls both fields and may run only once, because a second call throws.
 */
package com.tortatia.android.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;

public class SelectRegionActivity_ViewBinding<T extends SelectRegionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectRegionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleView1 = Utils.findRequiredViewAsType(source, R.id.recycle_view_1, "field 'recycleView1'", RecyclerView.class);
    target.recycleView3 = Utils.findRequiredViewAsType(source, R.id.recycle_view_3, "field 'recycleView3'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView1 = null;
    target.recycleView3 = null;

    this.target = null;
  }
}
