/*
 * Logs in and waits until the backend store marks the demo user online and TIMManager reports a
 * login user, then opens settings through the Me tab and taps logout twice. Tapping left_text in
 * the dialog tagged logout_dialog must keep the session and start nothing. Tapping right_text must
 * open LoginAndRegisterActivity and finish settings. It must also clear the login state held by
 * UserManager, GlobalInfo, ServerUrls.ACCESS_TOKEN and shared preferences, and end both the online
 * flag and the IM login.
 */
package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.tencent.TIMManager;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.fragment.account.MeFragment;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.manager.UserManager;
import com.zero.commonLibrary.manager.SharedPreferencesManager;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from Me → settings → 退出登录 after confirming. */
public class LogoutTest extends AppTestBase {

    @Test
    public void logoutClearsTheSessionReportsItAndShowsLogin() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        // Waiting for the online state first means the later offline check proves a change made by
        // logout, not a session that never started.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return online() && !TIMManager.getInstance().getLoginUser().isEmpty();
            }
        });
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        fragment(main, MeFragment.class).getView().findViewById(R.id.settings).performClick();
        Activity settings = follow(main);
        assertTrue(settings instanceof SettingActivity);

        // "取消" keeps the user logged in
        settings.findViewById(R.id.logout).performClick();
        idle();
        logoutDialog(settings).getDialog().findViewById(R.id.left_text).performClick();
        idle();
        assertTrue(new UserManager(settings).hasLogin());
        // A null next activity shows that cancelling started nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings.findViewById(R.id.logout).performClick();
        idle();
        logoutDialog(settings).getDialog().findViewById(R.id.right_text).performClick();
        idle();

        assertTrue(follow(settings) instanceof LoginAndRegisterActivity);
        assertTrue(settings.isFinishing());
        assertFalse(new UserManager(settings).hasLogin());
        assertNull(GlobalInfo.loginUserModel);
        assertEquals("", ServerUrls.ACCESS_TOKEN);
        // The default x differs from the expected empty string, so this passes only if an empty
        // value is actually stored under login_user_key.
        assertEquals("", SharedPreferencesManager.getInstance(app).getValue("login_user_key", "x"));
        // the stand-in hears the logout (userStatus) and the IM session ends
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both changes happen asynchronously after logout, so they are polled instead of
                // checked right away.
                return !online() && TIMManager.getInstance().getLoginUser().isEmpty();
            }
        });
    }

    private boolean online() {
        // _online may be missing from the user record; has() keeps get() from returning null into
        // getAsBoolean.
        return backend.store().user(DEMO_MOBILE).has("_online") && backend.store().user(DEMO_MOBILE).get("_online").getAsBoolean();
    }

    private static DialogFragment logoutDialog(Activity settings) {
        // Gives null when no fragment with that tag is attached; callers idle first so the dialog
        // is there.
        return (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("logout_dialog");
    }
}
