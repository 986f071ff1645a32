/*
 * A confirmation dialog for cancelling one order. The cancel button calls OrderManager.cancelOrder
 * with the id given to setOrderId and passes this dialog as the callback. On success it shows the
 * server's message, dismisses itself and finishes the host activity. The close button only
 * dismisses.
 */
package com.tortatia.android.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.commom.BaseDialog;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ToastUtils;

/**
 * Implementing SimpleCallback lets the dialog hand itself to cancelOrder as the result handler.
 */
public class CancelOrderDialog extends BaseDialog implements SimpleCallback<ApiResponse> {

    /**
     * The id stays 0 unless setOrderId is called before the cancel button is tapped.
     */
    private int orderId;

    public CancelOrderDialog setOrderId(int orderId) {
        this.orderId = orderId;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_cancel_order, null);
        ButterKnife.bind(this, root);
        setCancelable(true);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // The width is the screen width minus 40dp, giving a 20dp margin on each side when
        // centred.
        params.width = DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(40f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.close, R.id.cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.cancel_order:
                cancelOrder();
                break;
            default:
                break;
        }
    }

    private void cancelOrder() {
        OrderManager orderManager = new OrderManager(getActivity());
        // Each tap sends a new request, and the dialog stays open until onSuccess runs.
        orderManager.cancelOrder(orderId, this);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The response can arrive after the fragment has detached, when getActivity() is null. In
        // that case nothing is shown and nothing is finished.
        if (getActivity() == null) {
            return;
        }
        ToastUtils.show(getActivity(), response.getMsg());
        dismiss();
        // The whole host activity is finished, not just the dialog.
        getActivity().finish();
    }
}
