/*
 * Confirms binding a scanned code. It shows the scanned user's avatar, nickname and mobile from a
 * ScanInfoModel, and on confirm submits the code and its source through CouponManager. The
 * returned Double is then passed to the caller's callback. setInfo must be called before the
 * dialog starts, because onStart reads model and submit reads code and from. Back press and
 * outside taps do nothing, so the user has to choose one of the two buttons.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.commom.BaseDialog;
import com.tortatia.android.manager.CouponManager;
import com.tortatia.android.model.ScanInfoModel;
import com.zero.commonLibrary.image.ImageLoader;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.view.SquareImageView;

public class BindDiscountDialog extends BaseDialog {

    private ScanInfoModel model;
    private SimpleCallback<Double> callback;
    private String code;
    private String from;

    @BindView(R.id.head_pic)
    SquareImageView headPicView;
    @BindView(R.id.phone)
    TextView phoneView;
    @BindView(R.id.user_name)
    TextView userNameView;

    /**
     * This is a fluent setter that returns this, so it can be chained straight into showing the
     * dialog. The callback may be null.
     */
    public BindDiscountDialog setInfo(ScanInfoModel model, String code, String from, SimpleCallback<Double> callback) {
        this.model = model;
        this.code = code;
        this.from = from;
        this.callback = callback;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_bind_discount, null);
        ButterKnife.bind(this, root);
        setCancelable(false);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // The width is the screen width minus 40dp, which leaves 20dp on each side when centred.
        // For example, a 1080px screen at density 3 gives 1080 - 120 = 960px.
        params.width = DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(40f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        // The views are filled here, and onStart runs again each time the dialog comes back to the
        // foreground. model must be non-null by this point.
        ImageLoader.displayImage(headPicView, model.getHeadPicUrl());
        userNameView.setText(model.getNickName());
        phoneView.setText(model.getMobile());
    }

    @OnClick({R.id.left_text, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_text:
                dismiss();
                break;
            case R.id.right_text:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * A new CouponManager is made for each submit. The dialog closes only in onSuccess, so it
     * stays open while the request runs.
     */
    private void submit() {
        CouponManager couponManager = new CouponManager(getActivity());
        couponManager.submitCode(code, from, new SimpleCallback<Double>() {
            @Override
            public void onSuccess(Double response) {
                // Dismiss happens before the caller's callback runs. A null callback is skipped.
                dismiss();
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }
}
