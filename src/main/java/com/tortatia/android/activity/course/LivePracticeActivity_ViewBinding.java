/*
 * Wires the views of a live practice screen into a LivePracticeActivity's fields and sends taps on
 * thirteen views to that activity's single onClick(View). The constructor looks up each view by id
 * in the given source tree, casts it to the field's type, and attaches a debounced click listener
 * where a click is needed. unbind() then nulls the activity fields, detaches every listener and
 * drops its own references. Call them in that order, once each: a second unbind() throws because
 * target is already null.
 */
package com.tortatia.android.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.FloatingView;
import com.zero.commonLibrary.view.GraffitiView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter lets a subclass of LivePracticeActivity reuse this binding. target is
 * protected so a subclass binding can reach it, and it doubles as the bound/unbound flag that
 * unbind() checks.
 */
public class LivePracticeActivity_ViewBinding<T extends LivePracticeActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these members holds a view that got a click listener, so unbind() can detach it
     * later. The last five, saveGraffitiView through graffitiUndoView, have no activity field at
     * all, so these members are the only references to them.
     */
    private View backView;
    private View messageView;
    private View showView;
    private View hideView;
    private View playHideView;
    private View msgToggleView;
    private View graffitiPaintView;
    private View graffitiEraseView;
    private View saveGraffitiView;
    private View openPicView;
    private View musicPicBackView;
    private View switchCameraView;
    private View graffitiUndoView;

    @UiThread
    public LivePracticeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.pushView = Utils.findRequiredViewAsType(source, R.id.small_video_view, "field 'pushView'", TXCloudVideoView.class);
        target.playView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playView'", TXCloudVideoView.class);
        target.courseTV = Utils.findRequiredViewAsType(source, R.id.course, "field 'courseTV'", TextView.class);
        View view;
        // A view that is both a field and a click target is fetched once. It is cast into the
        // activity field and also kept in the matching private member for unbind().
        view = Utils.findRequiredView(source, R.id.liveplay_back, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.liveplay_back, "field 'backIV'", ImageView.class);
        backView = view;
        // The debouncing listener drops further clicks until the next main-thread frame, so a
        // quick double tap on this or any other debounced view reaches onClick once. Every
        // listener passes the tapped view, so onClick must tell views apart by their id.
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
        // Views needed only as fields get a single typed lookup with no listener, and unbind()
        // just nulls them.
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
        // The view with id graffiti_view is stored in the field musicPic, typed as GraffitiView.
        // The id and the field name differ, so searching for one will not turn up the other.
        target.musicPic = Utils.findRequiredViewAsType(source, R.id.graffiti_view, "field 'musicPic'", GraffitiView.class);
        target.graffitiPane = Utils.findRequiredViewAsType(source, R.id.graffiti_pane, "field 'graffitiPane'", AutoLinearLayout.class);
        target.liveplayRoomPane = Utils.findRequiredViewAsType(source, R.id.liveplay_room_pane, "field 'liveplayRoomPane'", RelativeLayout.class);
        target.musicPicPane = Utils.findRequiredViewAsType(source, R.id.music_pic_pane, "field 'musicPicPane'", RelativeLayout.class);
        target.savedImage = Utils.findRequiredViewAsType(source, R.id.saved_image, "field 'savedImage'", CommonBaseImageView.class);
        view = Utils.findRequiredView(source, R.id.graffiti_paint, "field 'graffitiPaint' and method 'onClick'");
        target.graffitiPaint = Utils.castView(view, R.id.graffiti_paint, "field 'graffitiPaint'", RadioButton.class);
        graffitiPaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.graffiti_erase, "field 'graffitiErase' and method 'onClick'");
        target.graffitiErase = Utils.castView(view, R.id.graffiti_erase, "field 'graffitiErase'", RadioButton.class);
        graffitiEraseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // save_graffiti and the four lookups after it are click targets only. Their lookup message
        // names just the method, they are not cast, and no activity field receives them.
        view = Utils.findRequiredView(source, R.id.save_graffiti, "method 'onClick'");
        saveGraffitiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_pic, "method 'onClick'");
        openPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.music_pic_back, "method 'onClick'");
        musicPicBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_camera, "method 'onClick'");
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.graffiti_undo, "method 'onClick'");
        graffitiUndoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super so these references are cleared. The null
     * check on target makes a second call throw, instead of failing on view members that are
     * already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity fields lets the inflated views be collected even if the activity
        // object outlives its layout. Activity code must not use these fields after unbind.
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
        target.musicPic = null;
        target.graffitiPane = null;
        target.liveplayRoomPane = null;
        target.musicPicPane = null;
        target.savedImage = null;
        target.graffitiPaint = null;
        target.graffitiErase = null;

        // Each listener is removed before its reference is dropped. The anonymous listener holds
        // target, so leaving it on a view that lives on would keep the activity reachable.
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
        graffitiPaintView.setOnClickListener(null);
        graffitiPaintView = null;
        graffitiEraseView.setOnClickListener(null);
        graffitiEraseView = null;
        saveGraffitiView.setOnClickListener(null);
        saveGraffitiView = null;
        openPicView.setOnClickListener(null);
        openPicView = null;
        musicPicBackView.setOnClickListener(null);
        musicPicBackView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        graffitiUndoView.setOnClickListener(null);
        graffitiUndoView = null;

        // Clearing target last marks this binding as unbound for the check at the top of this
        // method.
        this.target = null;
    }
}
