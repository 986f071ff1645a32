/*
 * Shows a two-button confirm dialog as a DialogFragment. Callers chain setTitle, setLeftText,
 * setRightText and the two click-listener setters before showing it. onCreateDialog reads those
 * fields once to fill the layout, so setter calls made after the dialog is built change nothing on
 * screen. onStart then sizes the window to the screen width minus 50dp, centers it and clears its
 * background. Both buttons route to onClick, which dismisses the dialog first and then forwards
 * the click to the matching listener.
 */
package com.zero.commonLibrary.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zero.commonLibrary.R;
import com.zero.commonLibrary.util.DeviceUtils;

public class NormalDialog extends DialogFragment implements View.OnClickListener {

    private Dialog dialog;
    private String titleText;
    private String leftText;
    private String rightText;
    private View leftBtn;
    private View rightBtn;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, if the screen is 1080px wide and dp2px(50) returns 150, the dialog is 930px
        // wide, leaving a margin on each side.
        lp.width = DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(50);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        // The no-title feature has to be requested before setContentView below.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = getActivity().getLayoutInflater().inflate(R.layout.normal_dialog, null);
        TextView ltv = v.findViewById(R.id.left_text);
        TextView rtv = v.findViewById(R.id.right_text);
        TextView title = v.findViewById(R.id.title);
        // Kept so that onClick can tell which button was pressed by comparing references.
        leftBtn = ltv;
        rightBtn = rtv;
        title.setText(titleText);
        ltv.setText(leftText);
        rtv.setText(rightText);
        ltv.setOnClickListener(this);
        rtv.setOnClickListener(this);
        dialog.setContentView(v);
        // Taps outside the dialog do not close it, so the user has to pick one of the buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public NormalDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public NormalDialog setTitle(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public NormalDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public NormalDialog setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftListener = leftClickListener;
        return this;
    }

    public NormalDialog setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightListener = rightClickListener;
        return this;
    }


    @Override
    public void onClick(View v) {
        // The dialog closes even when no listener is set for the pressed button, and it is already
        // dismissing when the listener runs.
        dismiss();
        if (v == leftBtn && leftListener != null) {
            leftListener.onClick(v);
        } else if (v == rightBtn && rightListener != null) {
            rightListener.onClick(v);
        }
    }
}
