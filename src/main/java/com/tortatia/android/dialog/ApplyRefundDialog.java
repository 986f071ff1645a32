/*
 * Shows a full-width dialog pinned to the top of the screen with a single refund button. Tapping
 * it opens RefundOrderActivity for the order id found in the fragment arguments, then closes the
 * dialog.
 */
package com.tortatia.android.dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.order.RefundOrderActivity;
import com.zero.commonLibrary.util.DeviceUtils;

public class ApplyRefundDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.apply_refund)
    TextView applyRefundTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title bar, and the Holo MinWidth theme supplies the
        // base look. onStart then overrides the window size.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the root's XML layout size is not applied.
        // The window size set in onStart decides the dialog's size instead.
        View root = inflater.inflate(R.layout.dialog_apply_refund, null, false);
        ButterKnife.bind(this, root);
        setCancelable(true);
        applyRefundTV.setOnClickListener(this);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() and its window exist by onStart, so resizing works here. Width is the full
        // screen width and height wraps the content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = DeviceUtils.getScreenWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        window.setGravity(Gravity.TOP);
        // A transparent window background removes the default dialog frame, leaving only the
        // layout's own background visible.
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
    }

    @Override
    public void onClick(View v) {
        if (v == applyRefundTV) {
            Intent intent = new Intent(getActivity(), RefundOrderActivity.class);
            // The arguments must be set before the dialog is shown, or getArguments() is null
            // here. A missing "order_id" key gives 0.
            intent.putExtra("order_id", getArguments().getInt("order_id"));
            // Started from the activity, so OrderDetailActivity receives the result of request 108.
            getActivity().startActivityForResult(intent, 108);
            // The dialog is dismissed right after launching, so it is not left on top of the host
            // when the refund screen returns.
            dismiss();
        }
    }
}
