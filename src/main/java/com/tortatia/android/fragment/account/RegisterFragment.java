/*
 * Registration screen: the user requests an SMS code for a mobile number, then submits mobile,
 * password and code through UserManager and moves to the main screen. The code button follows the
 * same countdown loop as the password-reset screen and reads and writes the same verify_code_time
 * preference, so a countdown started on one screen carries over to the other. getCode stores 60
 * after a successful send. setTime shows the count and posts a tick one second later, and
 * CodeTimeHandler stores the count minus one and calls setTime again. This repeats until the count
 * reaches zero or cancelRegister is set.
 */
package com.tortatia.android.fragment.account;

import android.content.Intent;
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
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.fragment.base.ToggerFragmentCallback;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.LoginUserModel;
import com.tortatia.android.model.base.ApiResponse;
import com.tortatia.android.constants.FragmentType;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.util.ToastUtils;

import java.lang.ref.WeakReference;

public class RegisterFragment extends QinTongBaseFragment<UserManager> implements SimpleCallback<LoginUserModel> {
    // Decrements the stored verify-code countdown once per tick and refreshes the button
    static class CodeTimeHandler extends Handler {
        /**
         * Weak so queued ticks do not keep the fragment reachable; ticks arriving after it is
         * collected are dropped.
         */
        private WeakReference<RegisterFragment> fragment;

        public CodeTimeHandler(RegisterFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (fragment != null && fragment.get() != null && msg.what == fragment.get().CODE_TIME) {
                // Decrements from the value carried in the message, not from the stored one: with
                // 3 posted, 2 is stored, and setTime then shows 2 and posts 2.
                SharedPreferencesManager.getInstance(fragment.get().getActivity()).saveData("verify_code_time", (Integer) msg.obj - 1);
                fragment.get().setTime();
            }
        }
    }

    /**
     * The message what value that CodeTimeHandler checks to tell countdown ticks apart.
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
     * Set by the login switch and by onDestroy; while true, setTime is a no-op, which ends the
     * chain of ticks.
     */
    private boolean cancelRegister = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, null);
        ButterKnife.bind(this, view);
        handler = new CodeTimeHandler(this);
        // Picks up a countdown still stored from an earlier send, whether it was started on this
        // screen or on the reset screen.
        setTime();
        return view;
    }

    @Override
    protected UserManager getManager() {
        return new UserManager(getActivity());
    }

    @OnClick({R.id.register, R.id.login, R.id.get_verify_code_btn, R.id.agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register:
                register();
                break;
            case R.id.login:
                // Ends the countdown before switching; the stored count stays, so a screen that
                // later calls setTime resumes from it.
                cancelRegister = true;
                if (callback != null) {
                    callback.togger(FragmentType.LOGIN);
                }
                break;
            case R.id.get_verify_code_btn:
                getCode();
                break;
            case R.id.agree:
                startAgree();
                break;
        }
    }

    private void startAgree() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", "http://www.service.example/app/agreement");
        startActivity(intent);
    }

    private void register() {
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


        // The argument order differs from updatePassword on the reset screen: mobile, password,
        // then code.
        manager.register(mobile.getText().toString(), password.getText().toString(), verifyCode.getText().toString(), this);
    }

    private void getCode() {
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.account_input_mobile));
            return;
        }

        // Passes 0 where the reset screen passes 1. The countdown starts only after the send
        // succeeds, so a failed request leaves the button enabled.
        manager.sendPhoneVerify(mobile.getText().toString(), 0, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                SharedPreferencesManager.getInstance(getActivity()).saveData("verify_code_time", 60);
                setTime();
            }
        });
    }

    /**
     * Starts MainActivity without finishing the hosting activity, unlike the login screen.
     */
    @Override
    public void onSuccess(LoginUserModel data) {
        startActivity(MainActivity.class);
    }

    /**
     * A missing preference reads as 0, which enables the button with its default label.
     */
    public void setTime() {
        if (cancelRegister) {
            return;
        }

        int times = SharedPreferencesManager.getInstance(getActivity()).getValue("verify_code_time", 0);
        if (times <= 0) {
            getVerifyCodeBtn.setEnabled(true);
            getVerifyCodeBtn.setText(getString(R.string.account_get_verify_code));
        } else {
            getVerifyCodeBtn.setEnabled(false);
            getVerifyCodeBtn.setText(getString(R.string.account_verify_time, times));

            // Posts the count now on screen; the handler subtracts one when the message arrives a
            // second later.
            handler.sendMessageDelayed(handler.obtainMessage(CODE_TIME, times), 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tick already queued still stores one decrement, then setTime returns without posting
        // again, which freezes the stored count.
        cancelRegister = true;
    }

    /**
     * Clearing the flag alone posts no tick; setTime must be called again to restart the
     * countdown.
     */
    public void setCancelRegister(boolean cancelRegister) {
        this.cancelRegister = cancelRegister;
    }

    public void setLoginListener(ToggerFragmentCallback callback) {
        this.callback = callback;
    }
}
