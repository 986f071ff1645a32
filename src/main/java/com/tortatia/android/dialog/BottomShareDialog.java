/*
 * A bottom sheet with two share buttons. Each passes the ShareInfo's url, title, description and
 * picture to ShareUtils.shareUrl, then closes the sheet. setShareInfo must be called before a
 * button is tapped, since both read shareInfo.
 */
package com.tortatia.android.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.commom.BottomBaseDialog;
import com.tortatia.android.info.ShareInfo;
import com.zero.commonLibrary.util.ShareUtils;

public class BottomShareDialog extends BottomBaseDialog {

    private ShareInfo shareInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet's height wraps its content instead of using a fixed height.
        setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_bottom_share, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick({R.id.wechat, R.id.timeline})
    public void onClick(View view) {
        // The two cases make the same call and differ only in the last argument: false for the
        // wechat button and true for the timeline button.
        switch (view.getId()) {
            case R.id.wechat:
                ShareUtils.shareUrl(getActivity(), "YOUR_WECHAT_APP_ID", shareInfo.getShareUrl(), shareInfo.getShareTitle(),
                        shareInfo.getShareDesc(), shareInfo.getSharePic(), false);
                dismiss();
                break;
            case R.id.timeline:
                ShareUtils.shareUrl(getActivity(), "YOUR_WECHAT_APP_ID", shareInfo.getShareUrl(), shareInfo.getShareTitle(),
                        shareInfo.getShareDesc(), shareInfo.getSharePic(), true);
                dismiss();
                break;
        }
    }

    /**
     * This is a fluent setter that returns this, so it can be chained with show. It stores the
     * info used by both share buttons.
     */
    public BottomShareDialog setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        return this;
    }
}
