/*
 * Login screen that checks the mobile and password fields, signs in through UserManager and, on
 * success, opens the main screen. The register and forget-password links are not handled here:
 * they are passed as FragmentType values to the ToggerFragmentCallback given to
 * setRegisterListener. If no callback was set, those taps do nothing.
 */
package com.tortatia.android.fragment.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.QinTongApplication;
import com.tortatia.android.R;
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.fragment.base.ToggerFragmentCallback;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.LoginUserModel;
import com.tortatia.android.constants.FragmentType;
import com.zero.commonLibrary.util.ToastUtils;

public class LoginFragment extends QinTongBaseFragment<UserManager> implements SimpleCallback<LoginUserModel> {
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.password)
    EditText password;
    private ToggerFragmentCallback callback;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.register, R.id.login, R.id.forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register:
                register();
                break;
            case R.id.login:
                login();
                break;
            case R.id.forget_pwd:
                forgetPwd();
                break;
        }
    }

    @Override
    protected UserManager getManager() {
        return new UserManager(getActivity());
    }

    private void forgetPwd() {
        if (callback != null) {
            callback.togger(FragmentType.FORGET_PWD);
        }
    }

    private void register() {
        if (callback != null) {
            callback.togger(FragmentType.REGISTER);

        }
    }

    private void login() {
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.account_input_mobile));
            return;
        }

        if (TextUtils.isEmpty(password.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.account_input_password));
            return;
        }

        // Rejects passwords shorter than six characters: a five-character entry shows the
        // short-password toast and sends no request. The register and reset screens do not apply
        // this check.
        if (password.getText().toString().length() < 6) {
            ToastUtils.show(getActivity(), getString(R.string.account_password_short));
            return;
        }

        // This fragment is the callback, so a successful login lands in onSuccess below.
        manager.login(mobile.getText().toString(), password.getText().toString(), this);
    }

    /**
     * Despite its name, this one callback serves both the register switch and the forget-password
     * switch.
     */
    public void setRegisterListener(ToggerFragmentCallback callback) {
        this.callback = callback;
    }

    /**
     * Calls exitAllButLastOne on the application first, then starts MainActivity and finishes the
     * hosting activity so it is not left behind the main screen.
     */
    @Override
    public void onSuccess(LoginUserModel data) {
        ((QinTongApplication) getActivity().getApplication()).exitAllButLastOne();
        startActivity(MainActivity.class);
        getActivity().finish();
    }
}
