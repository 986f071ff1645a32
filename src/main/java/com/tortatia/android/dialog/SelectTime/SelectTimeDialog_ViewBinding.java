/*
 * Ties a SelectTimeDialog to its inflated layout. The constructor finds the day, hour and time
 * RecyclerViews by id, assigns them to the dialog's fields and sends clicks on the close view to
 * onClick through a debouncing listener. unbind clears those fields and the listener, and may be
 * called only once.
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

public class SelectTimeDialog_ViewBinding<T extends SelectTimeDialog> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener it set.
   */
  private View view2131296364;

  @UiThread
  public SelectTimeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.dayLayout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'dayLayout'", RecyclerView.class);
    target.hourLayout = Utils.findRequiredViewAsType(source, R.id.hour_layout, "field 'hourLayout'", RecyclerView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RecyclerView.class);
    view2131296364 = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131296364.setOnClickListener(new DebouncingOnClickListener() {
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
    // Calling unbind again after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dayLayout = null;
    target.hourLayout = null;
    target.timeLayout = null;

    // Without this, the close view would keep calling back into an unbound dialog.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;

    this.target = null;
  }
}
