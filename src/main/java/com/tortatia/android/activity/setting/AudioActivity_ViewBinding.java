/*
 * Binds an AudioActivity's layout views to its fields and sends clicks on the play and done views
 * to the activity's onClick, with unbind undoing each step. The constructor looks each view up by
 * id in source, and a required view that is missing or has the wrong type makes the lookup fail.
 * The two clickable views are also kept in their own fields so that unbind can detach their
 * listeners later. unbind clears target at its end, so it works once and a second call throws.
 */
package com.tortatia.android.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortatia.android.R;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

public class AudioActivity_ViewBinding<T extends AudioActivity> implements Unbinder {
    protected T target;

    private View view2131230885;

    private View view2131230879;

    @UiThread
    public AudioActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.audioRefresh = Utils.findRequiredViewAsType(source, R.id.audio_refresh, "field 'audioRefresh'", CommonRefreshLayout.class);
        target.recordProgressTV = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'recordProgressTV'", TextView.class);
        // The lookup description names both the field and the method, so an error for a missing
        // view points at both uses of this id.
        view = Utils.findRequiredView(source, R.id.audio_play, "field 'recordPlayIV' and method 'onClick'");
        target.recordPlayIV = Utils.castView(view, R.id.audio_play, "field 'recordPlayIV'", ImageView.class);
        view2131230885 = view;
        // Clicks go through Butter Knife's debouncing listener, which drops rapid repeat clicks
        // before target.onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recordCB = Utils.findRequiredViewAsType(source, R.id.audio_record, "field 'recordCB'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.audio_done, "field 'recordDoneIV' and method 'onClick'");
        target.recordDoneIV = Utils.castView(view, R.id.audio_done, "field 'recordDoneIV'", ImageView.class);
        view2131230879 = view;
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
        // target is null only after an earlier unbind, so this check is what makes a double unbind
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.audioRefresh = null;
        target.recordProgressTV = null;
        target.recordPlayIV = null;
        target.recordCB = null;
        target.recordDoneIV = null;

        // Listeners are cleared before the view references are dropped, so the views no longer
        // hold the anonymous listeners that capture target.
        view2131230885.setOnClickListener(null);
        view2131230885 = null;
        view2131230879.setOnClickListener(null);
        view2131230879 = null;

        this.target = null;
    }
}
