/*
 * Shows a single-button notice dialog as a DialogFragment. Chained setters store the title,
 * content and button text and their colors, which default to black, black and white.
 * onCreateDialog only inflates the layout and finds the views; onStart copies the stored values
 * onto them. As a result, setters called before the dialog starts take effect. The button
 * dismisses the dialog, and onDismiss then notifies the callback given to setOnDismissListener.
 */
package com.zero.commonLibrary.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zero.commonLibrary.R;

public class NoticeDialog extends DialogFragment {

    private Dialog dialog;
    /**
     * Assigned in onCreateDialog and read in onStart, which runs after it.
     */
    TextView title, content;
    Button btn;

    private String titleText;
    private String contentText;
    private String btnText;
    private int titleColor = Color.BLACK;
    private int contentColor = Color.BLACK;
    private int btnColor = Color.WHITE;

    NoticeCallback callback;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.notice_dialog, null);
        title = v.findViewById(R.id.title);
        content = v.findViewById(R.id.content);
        btn = v.findViewById(R.id.btn);
        // The back key can close the dialog, but a tap outside it cannot.
        setCancelable(true);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background leaves only the layout's own shape visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        title.setText(titleText);
        content.setText(contentText);
        btn.setText(btnText);
        title.setTextColor(titleColor);
        content.setTextColor(contentColor);
        btn.setTextColor(btnColor);
        // The button only dismisses the dialog; any follow-up action belongs in the
        // NoticeCallback.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public NoticeDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public NoticeDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public NoticeDialog setBtnText(String btnText) {
        this.btnText = btnText;
        return this;
    }

    public NoticeDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public NoticeDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public NoticeDialog setBtnColor(int btnColor) {
        this.btnColor = btnColor;
        return this;
    }

    /**
     * This stores a NoticeCallback rather than a Dialog listener. It is called from onDismiss
     * below, so it fires for the button, the back key or any other dismissal.
     */
    public void setOnDismissListener(NoticeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal handling runs first, then the callback.
        super.onDismiss(dialog);
        if (callback != null)
            callback.onDismiss();
    }

    public interface NoticeCallback {
        void onDismiss();
    }
}
