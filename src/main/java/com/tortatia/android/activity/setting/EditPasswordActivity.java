/*
 * Resets the password with a phone number, an SMS verification code and a new password. The
 * send-code countdown is kept in shared preferences under "verify_code_time": a successful send
 * stores 60 and setTime shows the remaining count. setTime also posts a message one second later,
 * and CodeTimeHandler decrements the stored value and calls setTime again until the value reaches
 * 0. Because the count is stored rather than held in memory, onCreate's setTime call resumes a
 * countdown left running by an earlier instance.
 */
package com.tortatia.android.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.util.ToastUtils;

import java.lang.ref.WeakReference;

public class EditPasswordActivity extends QinTongBaseActivity<UserManager> {

    /**
     * This is the message 'what' that marks countdown ticks, and CodeTimeHandler checks it before
     * acting.
     */
    private int CODE_TIME = 1;
    private CodeTimeHandler handler;
    /**
     * Once onDestroy sets this, setTime neither updates views nor posts further ticks, so the
     * chain stops. The stored count stays wherever the last tick left it.
     */
    private boolean cancelRegister = false;

    @BindView(R.id.mobile) EditText mobile;
    @BindView(R.id.verify_code) EditText verifyCode;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.get_verify_code_btn)
    Button getVerifyCodeBtn;

    @Override
    public UserManager getManager() {
        return new UserManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
        setTitle("修改密码");
        handler = new CodeTimeHandler(this);
        setTime();
    }

    private void getCode() {
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtils.show(this, getString(R.string.account_input_mobile));
            return;
        }
        manager.sendPhoneVerify(mobile.getText().toString(), 1, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The value 60 becomes 60 one-second ticks, because each tick is posted with a
                // 1000 ms delay.
                SharedPreferencesManager.getInstance(EditPasswordActivity.this).saveData("verify_code_time", 60);
                setTime();
            }
        });
    }

    @OnClick({R.id.get_verify_code_btn, R.id.reset})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verify_code_btn:
                getCode();
                break;
            case R.id.reset:
                reset();
                break;
        }
    }

    /**
     * Mobile, code and password are checked in that order, and the first empty one shows its own
     * toast and stops the request.
     */
    private void reset() {
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtils.show(this, getString(R.string.account_input_mobile));
            return;
        }
        if (TextUtils.isEmpty(verifyCode.getText().toString())) {
            ToastUtils.show(this, getString(R.string.account_input_verify_code));
            return;
        }
        if (TextUtils.isEmpty(password.getText().toString())) {
            ToastUtils.show(this, getString(R.string.account_input_password));
            return;
        }
        manager.updatePassword(verifyCode.getText().toString(), mobile.getText().toString(), password.getText().toString(), new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtils.show(EditPasswordActivity.this, "修改成功");
                finish();
            }
        });
    }

    private void setTime() {
        if (!cancelRegister) {
            int time = SharedPreferencesManager.getInstance(this).getValue("verify_code_time", 0);
            // A value of 0 or less also covers the default 0 when no countdown was ever saved.
            if (time <= 0) {
                getVerifyCodeBtn.setEnabled(true);
                getVerifyCodeBtn.setText(getString(R.string.account_get_verify_code));
            } else {
                getVerifyCodeBtn.setEnabled(false);
                getVerifyCodeBtn.setText(getString(R.string.account_verify_time, time));
                // Example: with 2 stored, the button is disabled and shows 2, and a tick carrying
                // 2 is posted. The tick stores 1 and setTime posts again, then the next tick
                // stores 0 and setTime re-enables the button.
                handler.sendMessageDelayed(handler.obtainMessage(CODE_TIME, time), 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelRegister = true;
    }

    /**
     * The class is static and holds only a weak reference, so pending ticks don't keep a destroyed
     * activity reachable.
     */
    static class CodeTimeHandler extends Handler {
        private WeakReference<EditPasswordActivity> activityRef;

        public CodeTimeHandler(EditPasswordActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Normal handling runs first, and then the countdown step runs only while the activity
            // can still be reached.
            super.dispatchMessage(msg);
            if (activityRef != null && activityRef.get() != null) {
                if (msg.what == activityRef.get().CODE_TIME) {
                    // msg.obj is the count boxed by obtainMessage, and one less is written back
                    // before setTime reads it.
                    SharedPreferencesManager.getInstance(activityRef.get()).saveData("verify_code_time", (Integer) msg.obj - 1);
                    activityRef.get().setTime();
                }
            }
        }
    }
}
