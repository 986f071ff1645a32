/*
 * Connects VideoPracticeActivity's annotated fields and its end-practice click handler to views
 * found under the source view, and undoes that in unbind. The required-view lookups throw at once
 * if an id is missing or its view has the wrong type.
 */
package com.tortatia.android.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.ScaleViewPager;
import com.zero.commonLibrary.view.VideoPlayerView;

public class VideoPracticeActivity_ViewBinding<T extends VideoPracticeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the end-practice view.
   */
  private View view2131296415;

  @UiThread
  public VideoPracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayerView'", VideoPlayerView.class);
    target.album = Utils.findRequiredViewAsType(source, R.id.album, "field 'album'", ScaleViewPager.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_practice, "method 'onClick'");
    view2131296415 = view;
    // The debouncing listener drops clicks that arrive in quick succession before it forwards one
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayerView = null;
    target.album = null;
    target.index = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;

    this.target = null;
  }
}
