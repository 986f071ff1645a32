/*
 * Connects a live-play screen's views to a LiveplayActivity's fields and sends taps on seven views
 * to its single onClick(View). The constructor finds each view by id in the source tree and casts
 * it into its field. It adds a debounced listener to each click target and keeps those views in
 * private members. unbind() nulls the activity fields, removes every listener and clears target,
 * so a second unbind() throws.
 */
package com.tortatia.android.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.FloatingView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * target is the bound activity and also the flag that unbind() tests. The type parameter allows a
 * subclass of LiveplayActivity to be bound.
 */
public class LiveplayActivity_ViewBinding<T extends LiveplayActivity> implements Unbinder {
  protected T target;

  /**
   * These are the views that carry click listeners, held only so unbind() can detach them.
   * switchCameraView has no activity field and is reachable only through this member.
   */
  private View backView;
  private View messageView;
  private View showView;
  private View hideView;
  private View playHideView;
  private View msgToggleView;
  private View switchCameraView;

  @UiThread
  public LiveplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.pushView = Utils.findRequiredViewAsType(source, R.id.small_video_view, "field 'pushView'", TXCloudVideoView.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playView'", TXCloudVideoView.class);
    target.courseTV = Utils.findRequiredViewAsType(source, R.id.course, "field 'courseTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.liveplay_back, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.liveplay_back, "field 'backIV'", ImageView.class);
    backView = view;
    // Debounced: a quick second tap on this or another debounced view before the next frame is
    // ignored. Each listener forwards the tapped view, so onClick has to switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_message, "field 'chatView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message, "field 'messageIV' and method 'onClick'");
    target.messageIV = Utils.castView(view, R.id.message, "field 'messageIV'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show, "field 'showIV' and method 'onClick'");
    target.showIV = Utils.castView(view, R.id.show, "field 'showIV'", ImageView.class);
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide, "field 'hideIV' and method 'onClick'");
    target.hideIV = Utils.castView(view, R.id.hide, "field 'hideIV'", ImageView.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_hide, "field 'playHideIV' and method 'onClick'");
    target.playHideIV = Utils.castView(view, R.id.play_hide, "field 'playHideIV'", ImageView.class);
    playHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.floatingView = Utils.findRequiredViewAsType(source, R.id.float_container, "field 'floatingView'", FloatingView.class);
    target.pushViewContainer = Utils.findRequiredViewAsType(source, R.id.push_view_container, "field 'pushViewContainer'", AutoRelativeLayout.class);
    target.playViewContainer = Utils.findRequiredViewAsType(source, R.id.play_view_container, "field 'playViewContainer'", AutoRelativeLayout.class);
    target.msgPanel = Utils.findRequiredViewAsType(source, R.id.msg_panel, "field 'msgPanel'", AutoRelativeLayout.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headIV'", CommonBaseImageView.class);
    target.tipTV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipTV'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.room_top_bar, "field 'topBar'", AutoRelativeLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_toggle, "field 'msgToggleIV' and method 'onClick'");
    target.msgToggleIV = Utils.castView(view, R.id.msg_toggle, "field 'msgToggleIV'", ImageView.class);
    msgToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leaveIv = Utils.findRequiredViewAsType(source, R.id.leave_bg, "field 'leaveIv'", ImageView.class);
    // switch_camera is a click target only, so it is fetched without a cast and no activity field
    // receives it.
    view = Utils.findRequiredView(source, R.id.switch_camera, "method 'onClick'");
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overrides must call super. The call throws if the bindings were already cleared, because
   * target is set to null at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pushView = null;
    target.playView = null;
    target.courseTV = null;
    target.backIV = null;
    target.chatView = null;
    target.messageIV = null;
    target.showIV = null;
    target.hideIV = null;
    target.playHideIV = null;
    target.floatingView = null;
    target.pushViewContainer = null;
    target.playViewContainer = null;
    target.msgPanel = null;
    target.headIV = null;
    target.tipTV = null;
    target.topBar = null;
    target.bottomBar = null;
    target.msgToggleIV = null;
    target.leaveIv = null;

    // Each listener is detached before its reference is dropped. A listener holds target, so one
    // left on a surviving view would keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    showView.setOnClickListener(null);
    showView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    playHideView.setOnClickListener(null);
    playHideView = null;
    msgToggleView.setOnClickListener(null);
    msgToggleView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;

    this.target = null;
  }
}
