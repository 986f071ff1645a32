/*
 * Shows the logged-in user's share picture and share code together with share text, and offers
 * buttons that share a link. The caller supplies a UserSummaryModel through setSummary before the
 * dialog is shown. onStart sizes the window, fills the views from that model and from the user
 * that UserManager reports as logged in, and attaches the share buttons. Touching outside the
 * dialog or tapping its root view closes it.
 */
package com.tortatia.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.commom.BaseDialog;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.UserModel;
import com.tortatia.android.model.UserSummaryModel;
import com.zero.commonLibrary.image.ImageLoader;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.util.ShareUtils;
import com.zero.commonLibrary.view.SquareImageView;

public class ShareCodeDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.image)
    SquareImageView image;
    @BindView(R.id.timeline)
    ImageView timeline;
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.share_code)
    TextView shareCode;
    @BindView(R.id.share_content)
    TextView shareContent;

    private UserSummaryModel summaryModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_code, null);
        ButterKnife.bind(this, view);
        Dialog dialog = getDialog();
        // Touching outside or pressing back cancels the dialog, and a tap on the root view
        // dismisses it as well.
        dialog.setCanceledOnTouchOutside(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setCancelable(true);
        return view;
    }

    public ShareCodeDialog setSummary(UserSummaryModel summaryModel) {
        this.summaryModel = summaryModel;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width minus 40dp and height follows the content: with a 1080-px
        // screen and dp2px(40) returning 120, the window is 960 px wide.
        lp.width = DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(40);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // The logged-in user is read on every start, so the picture and code match whoever is
        // logged in at that moment.
        UserModel model = new UserManager(getActivity()).getLoginUser().getUser();
        ImageLoader.displayImage(image, model.getShareCodePicUrl());
        // setSummary must have been called before the dialog starts.
        shareContent.setText(summaryModel.getShareContent());
        shareCode.setText(model.getShareCode());
        // All three share buttons send their clicks to onClick.
        timeline.setOnClickListener(this);
        wechat.setOnClickListener(this);
        qq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both calls pass the same app id and summary fields and differ only in the last boolean:
        // false for the wechat button and true for any other view.
        if (v == wechat)
            ShareUtils.shareUrl(getActivity(), "YOUR_WECHAT_APP_ID", summaryModel.getShareUrl(), summaryModel.getShareTitle(),
                    summaryModel.getShareDesc(), summaryModel.getSharePic(), false);
        else
            ShareUtils.shareUrl(getActivity(), "YOUR_WECHAT_APP_ID", summaryModel.getShareUrl(), summaryModel.getShareTitle(),
                    summaryModel.getShareDesc(), summaryModel.getSharePic(), true);
    }
}
