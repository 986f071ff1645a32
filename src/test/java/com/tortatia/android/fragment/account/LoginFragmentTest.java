/*
 * Logs in through the login activity that the Me tab opens for a logged-out user. The first test
 * checks every place the session must appear: the started MainActivity, GlobalInfo, the saved
 * preference, the backend's online marker and ServerUrls.ACCESS_TOKEN. The second test checks the
 * order of the form's own checks, then the server's refusal, after which no activity starts and no
 * user is set.
 */
package com.tortatia.android.fragment.account;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.info.GlobalInfo;
import com.zero.commonLibrary.manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the login gate of the Me tab, and the login form's checks. */
public class LoginFragmentTest extends AppTestBase {

    @Test
    public void loginFromMeTabOpensMainScreenWithALiveSession() {
        Activity login = openLoginFromMeTab();
        type(login, R.id.mobile, DEMO_MOBILE);
        type(login, R.id.password, DEMO_PASSWORD);
        click(login, R.id.login);

        // A successful login starts a new MainActivity and finishes the login activity.
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals(DEMO_MOBILE, GlobalInfo.loginUserModel.getUser().getMobile());
        // The logged-in user is also saved under "login_user_key", and the saved value contains
        // the mobile.
        assertTrue(SharedPreferencesManager.getInstance(app).getValue("login_user_key", "").contains(DEMO_MOBILE));
        // the new main screen reports the user online with the token the login returned
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store().user(DEMO_MOBILE).has("_online");
            }
        });
        assertTrue(backend.store().user(DEMO_MOBILE).get("_online").getAsBoolean());
        assertFalse(ServerUrls.ACCESS_TOKEN.isEmpty());
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() {
        Activity login = openLoginFromMeTab();
        // The checks run in this order: an empty mobile, an empty password, then a password that
        // is too short.
        click(login, R.id.login);
        assertEquals(app.getString(R.string.account_input_mobile), ShadowToast.getTextOfLatestToast());

        type(login, R.id.mobile, DEMO_MOBILE);
        click(login, R.id.login);
        assertEquals(app.getString(R.string.account_input_password), ShadowToast.getTextOfLatestToast());

        // Five characters are refused as too short, while the six-character "654321" passes the
        // local check and reaches the server.
        type(login, R.id.password, "12345");
        click(login, R.id.login);
        assertEquals(app.getString(R.string.account_password_short), ShadowToast.getTextOfLatestToast());

        type(login, R.id.password, "654321");
        click(login, R.id.login);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the server's refusal, no activity has been started and GlobalInfo still has no
        // user.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(GlobalInfo.loginUserModel);
    }

    private Activity openLoginFromMeTab() {
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        Activity login = follow(main);
        assertTrue(login instanceof LoginAndRegisterActivity);
        return login;
    }
}
