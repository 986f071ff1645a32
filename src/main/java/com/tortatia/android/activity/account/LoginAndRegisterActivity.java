/*
 * Hosts the login, registration and forgotten-password screens in one activity by swapping one
 * fragment at a time into R.id.frame_layout. onCreate shows the login fragment and registers this
 * activity as its toggle callback, and the fragments then move between pages through either togger
 * overload. The register and forgotten-password fragments are built on first request and reused
 * after that, while the login fragment is created once in onCreate.
 */
package com.tortatia.android.activity.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.fragment.account.ForgetPwdFragment;
import com.tortatia.android.fragment.account.LoginFragment;
import com.tortatia.android.fragment.account.RegisterFragment;
import com.tortatia.android.fragment.base.ToggerFragmentCallback;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.constants.FragmentType;

public class LoginAndRegisterActivity extends QinTongBaseActivity<UserManager> implements ToggerFragmentCallback {

    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;
    private ForgetPwdFragment forgetPwdFragment;

    /**
     * Returns a new UserManager on every call; nothing here caches it.
     */
    @Override
    public UserManager getManager() {
        return new UserManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_and_register);
        ButterKnife.bind(this);
        hideActionBar();

        loginFragment = new LoginFragment();
        loginFragment.setRegisterListener(this);
        replaceFragment(loginFragment);
    }

    /**
     * Swaps out whatever fragment is in the container without adding a back-stack entry, so Back
     * leaves the activity instead of returning to the previous page; commit runs asynchronously.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_layout, fragment);
        ft.commit();
    }

    /**
     * Chooses the page from which fragment asked: login leads to register and register leads back
     * to login. Any other fragment, including the forgotten-password one, is ignored. The listener
     * and cancel flag are set again on every switch, not only when the fragment is first built.
     */
    @Override
    public void togger(Fragment fragment) {
        if (fragment == loginFragment) {
            if (registerFragment == null) {
                registerFragment = new RegisterFragment();
            }
            registerFragment.setLoginListener(this);
            registerFragment.setCancelRegister(false);
            replaceFragment(registerFragment);
        } else if (fragment == registerFragment) {
            replaceFragment(loginFragment);
        }
    }

    /**
     * Switches by page constant; a value that matches none of the three cases changes nothing.
     */
    @Override
    public void togger(int page) {
        switch (page) {
            // login page
            case FragmentType.LOGIN:
                replaceFragment(loginFragment);
                break;
            // register page
            case FragmentType.REGISTER:
                if(registerFragment == null){
                    registerFragment = new RegisterFragment();
                }
                registerFragment.setLoginListener(this);
                registerFragment.setCancelRegister(false);
                replaceFragment(registerFragment);
                break;
            // forgotten password page
            case FragmentType.FORGET_PWD:
                if (forgetPwdFragment == null) {
                    forgetPwdFragment = new ForgetPwdFragment();
                }
                forgetPwdFragment.setLoginListener(this);
                forgetPwdFragment.setCancelUpdatePwd(false);
                replaceFragment(forgetPwdFragment);
                break;
        }
    }
}
