/*
 * Password-reset screen: the user enters a mobile number, requests a verification code, and
 * submits the code with a new password through UserManager. The code button is driven by a
 * countdown kept in SharedPreferences under verify_code_time rather than in a field. setTime,
 * CodeTimeHandler and getCode form a loop: getCode stores 60, setTime shows the value and posts a
 * message one second later, and the handler stores the value minus one and calls setTime again
 * until it reaches zero. The cancelUpdatePwd flag ends that loop; it is set when the user switches
 * to login or the fragment is destroyed.
 */
package com.tortatia.android.fragment.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.fragment.base.ToggerFragmentCallback;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.base.ApiResponse;
import com.tortatia.android.constants.FragmentType;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.util.ToastUtils;

import java.lang.ref.WeakReference;

public class ForgetPwdFragment extends QinTongBaseFragment<UserManager> implements SimpleCallback<ApiResponse> {
    // Decrements the stored verify-code countdown once per tick and refreshes the button
    static class CodeTimeHandler extends Handler {
        /**
         * Held weakly so a pending delayed message does not keep the fragment reachable; ticks
         * that arrive after it is collected are ignored.
         */
        private WeakReference<ForgetPwdFragment> fragment;

        public CodeTimeHandler(ForgetPwdFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (fragment != null && fragment.get() != null && msg.what == fragment.get().CODE_TIME) {
                // msg.obj carries the count that was on screen when the tick was posted: a message
                // posted with 60 stores 59, and one posted with 1 stores 0, which makes the next
                // setTime re-enable the button.
                SharedPreferencesManager.getInstance(fragment.get().getActivity()).saveData("verify_code_time", (Integer) msg.obj - 1);
                fragment.get().setTime();
            }
        }
    }

    /**
     * The message what value that CodeTimeHandler checks to recognise countdown ticks.
     */
    private int CODE_TIME = 1;
    private ToggerFragmentCallback callback;
    private CodeTimeHandler handler;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.get_verify_code_btn)
    Button getVerifyCodeBtn;

    /**
     * While true, setTime neither touches the button nor posts further ticks, which ends the
     * countdown; inside this class only setCancelUpdatePwd can set it back to false.
     */
    private boolean cancelUpdatePwd = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_pwd, null);
        ButterKnife.bind(this, view);
        handler = new CodeTimeHandler(this);
        // Resumes any countdown already stored, so reopening the screen within the 60 seconds
        // shows the remaining time instead of an enabled button.
        setTime();
        return view;
    }

    @Override
    protected UserManager getManager() {
        return new UserManager(getActivity());
    }

    @OnClick({R.id.update_pwd, R.id.login, R.id.get_verify_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_pwd:
                updatePwd();
                break;
            case R.id.login:
                // Stops the countdown before handing over to the login screen; the stored count is
                // left as it is.
                cancelUpdatePwd = true;
                if (callback != null) {
                    callback.togger(FragmentType.LOGIN);
                }
                break;
            case R.id.get_verify_code_btn:
                getCode();
                break;
        }
    }

    private void updatePwd() {
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.account_input_mobile));
            return;
        }

        if (TextUtils.isEmpty(verifyCode.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.account_input_verify_code));
            return;
        }

        if (TextUtils.isEmpty(password.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.account_input_password));
            return;
        }

        // Reached only when all three fields are non-empty; the result comes back to this
        // fragment's onSuccess.
        manager.updatePassword(verifyCode.getText().toString(), mobile.getText().toString(), password.getText().toString(), this);
    }

    private void getCode() {
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.account_input_mobile));
            return;
        }

        // The countdown starts only after the send succeeds, so a failed request leaves the button
        // enabled.
        manager.sendPhoneVerify(mobile.getText().toString(), 1, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                SharedPreferencesManager.getInstance(getActivity()).saveData("verify_code_time", 60);
                setTime();
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse data) {
        // Clears all three fields after a successful reset; the user stays on this screen.
        ToastUtils.show(getContext(), "修改密码成功");
        mobile.setText("");
        verifyCode.setText("");
        password.setText("");
    }

    /**
     * Reads the stored count on every call, so ticks and getCode share state only through
     * SharedPreferences; a missing key reads as 0 and enables the button.
     */
    public void setTime() {
        if (!cancelUpdatePwd) {
            int times = SharedPreferencesManager.getInstance(getActivity()).getValue("verify_code_time", 0);
            if (times <= 0) {
                getVerifyCodeBtn.setEnabled(true);
                getVerifyCodeBtn.setText(getString(R.string.account_get_verify_code));
            } else {
                getVerifyCodeBtn.setEnabled(false);
                getVerifyCodeBtn.setText(getString(R.string.account_verify_time, times));

                // Schedules the next tick one second later with the current count; the handler
                // performs the decrement.
                handler.sendMessageDelayed(handler.obtainMessage(CODE_TIME, times), 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tick already queued still stores one decrement, but setTime then returns without
        // posting another, so the stored count stops where it is.
        cancelUpdatePwd = true;
    }

    public void setCancelUpdatePwd(boolean cancelUpdatePwd) {
        this.cancelUpdatePwd = cancelUpdatePwd;
    }

    public void setLoginListener(ToggerFragmentCallback callback) {
        this.callback = callback;
    }
}
