/*
 * Binds a ProductOrderFragment's refresh field to the R.id.refresh view of its inflated layout,
 * and clears the field again in unbind.
 */
package com.tortatia.android.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

public class ProductOrderFragment_ViewBinding<T extends ProductOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
  }
}
