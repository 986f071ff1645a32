/*
 * Binds RecordDoneDialog's three view fields to the views with ids audio_name, del and save under
 * a given root, and clears them again on unbind. ButterKnife.bind creates one of these and returns
 * it as the Unbinder.
 */
package com.tortatia.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortatia.android.R;

public class RecordDoneDialog_ViewBinding<T extends RecordDoneDialog> implements Unbinder {
    protected T target;

    @UiThread
    public RecordDoneDialog_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name is used in that error message.
        target.audioNameET = Utils.findRequiredViewAsType(source, R.id.audio_name, "field 'audioNameET'", EditText.class);
        target.delTV = Utils.findRequiredViewAsType(source, R.id.del, "field 'delTV'", TextView.class);
        target.saveTV = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can only run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.audioNameET = null;
        target.delTV = null;
        target.saveTV = null;

        // Clearing target means the binding no longer holds a reference to the dialog.
        this.target = null;
    }
}
