/*
 * Base for fragments whose manager type is given by the type parameter. It adds a UserManager
 * created in onCreate, plus helpers that forward title, action bar and login calls to the host
 * activity.
 */
package com.tortatia.android.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.manager.UserManager;
import com.zero.commonLibrary.fragment.CommonBaseFragment;
import com.zero.commonLibrary.manager.CommonBaseManager;

public abstract class QinTongBaseFragment<Manager extends CommonBaseManager> extends CommonBaseFragment<Manager> {

    protected UserManager userManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userManager = new UserManager(getActivity());
    }

    /**
     * This and the other forwarding helpers cast the host to QinTongBaseActivity, so a fragment
     * using them must be hosted by that type or the cast fails.
     */
    protected void hideActionBar() {
        ((QinTongBaseActivity) getActivity()).hideActionBar();
    }

    protected void showActionBar() {
        ((QinTongBaseActivity) getActivity()).showActionBar();
    }

    protected void setTitle(String title) {
        ((QinTongBaseActivity) getActivity()).setTitle(title);
    }

    /**
     * Returns an empty Bundle when no arguments were set, so callers can read keys without a null
     * check. Values put into that empty Bundle are not kept as arguments.
     */
    public Bundle getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    protected boolean checkLogin() {
        return ((QinTongBaseActivity) getActivity()).checkLogin();
    }

    /**
     * Returns false by default; subclasses may override it.
     */
    public boolean onBackClick() {
        return false;
    }

}
