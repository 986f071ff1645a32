/*
 * Connects the buy button in the given source view to the activity's onClick through a debouncing
 * listener, and unbind removes that listener again.
 */
package com.tortatia.android.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortatia.android.R;

public class AddCourseOrderActivity_ViewBinding<T extends AddCourseOrderActivity> implements Unbinder {
  protected T target;

  private View buyView;

  @UiThread
  public AddCourseOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    buyView.setOnClickListener(null);
    buyView = null;

    this.target = null;
  }
}
