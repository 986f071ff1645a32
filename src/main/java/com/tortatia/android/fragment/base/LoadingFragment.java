/*
 * Shows a dialog with no title and a transparent background, holding a circular progress bar
 * tinted with the primary colours. isShow lets callers check whether that dialog is on screen.
 */
package com.tortatia.android.fragment.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.tortatia.android.R;

public class LoadingFragment extends DialogFragment {

    private Dialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView below, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_loading, null);
        CircleProgressBar progressBar = (CircleProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimaryDark);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Returns false until onCreateDialog has built the dialog.
     */
    public boolean isShow() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
}
