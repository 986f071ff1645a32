/*
 * Butter Knife binding for SelectWeekTimeDialog. The constructor looks up the four RecyclerViews
 * by id and stores them in the dialog's fields, and makes a click on the close view call onClick
 * through a debouncing listener. unbind reverses this by clearing those fields and the listener.
 */
package com.tortatia.android.dialog.SelectTime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortatia.android.R;

public class SelectWeekTimeDialog_ViewBinding<T extends SelectWeekTimeDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the close view so unbind can remove its click listener.
   */
  private View view2131296364;

  @UiThread
  public SelectWeekTimeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.weekLayout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'weekLayout'", RecyclerView.class);
    target.dayLayout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'dayLayout'", RecyclerView.class);
    target.hourLayout = Utils.findRequiredViewAsType(source, R.id.hour_layout, "field 'hourLayout'", RecyclerView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131296364 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weekLayout = null;
    target.dayLayout = null;
    target.hourLayout = null;
    target.timeLayout = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;

    this.target = null;
  }
}
