/*
 * Edits the logged-in user's nickname. onCreate fills the input from the cached login user and
 * places a blue "保存" text view as the header's right view. Tapping that view sends the input text
 * through UserManager.updateNickName with this activity as the callback, and onSuccess shows a
 * toast and closes the screen.
 */
package com.tortatia.android.activity.setting;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.ToastUtils;

/**
 * The activity is its own callback, so the update result comes straight to onSuccess below.
 */
public class EditNickNameActivity extends QinTongBaseActivity<UserManager> implements SimpleCallback<ApiResponse> {

    @BindView(R.id.nick_name)
    TextInputEditText nickName;

    @Override
    public UserManager getManager() {
        return new UserManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick_name);
        ButterKnife.bind(this);
        setTitle("昵称");

        TextView save = new TextView(this);
        save.setText("保存");
        save.setTextColor(getResources().getColor(R.color.blue));
        // Wrap-content params from RelativeLayout are set on the view before it is handed to
        // setRightView.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        save.setLayoutParams(params);
        setRightView(save);

        // A logged-in user is required, because getLoginUser() and getUser() are dereferenced
        // without checks.
        nickName.setText(manager.getLoginUser().getUser().getNickName());
    }

    @Override
    public void onHeadRightViewClick() {
        super.onHeadRightViewClick();
        // The text is sent as typed, because this screen makes no empty or length check.
        manager.updateNickName(nickName.getText().toString(), this);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtils.show(this, "保存成功");
        finish();
    }
}
