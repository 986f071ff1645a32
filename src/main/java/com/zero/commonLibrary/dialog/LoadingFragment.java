/*
 * Shows a loading spinner as a DialogFragment. onCreateDialog builds a titleless dialog with a
 * transparent window around a circular progress bar, and isShow reports whether that dialog is on
 * screen.
 */
package com.zero.commonLibrary.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.zero.commonLibrary.R;

public class LoadingFragment extends DialogFragment {
    private Dialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_loading,null);
        final CircleProgressBar progressBar = v
                .findViewById(R.id.progressBar);
        progressBar.setColorSchemeResources(R.color.lightblue, R.color.blue);
        dialog.setContentView(v);
        dialog.show();
        return dialog;
    }

    public boolean isShow() {
        // Before onCreateDialog has run, the dialog field is still null, so this returns false.
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

}
