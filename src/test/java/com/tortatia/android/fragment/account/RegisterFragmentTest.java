/*
 * Registers a new mobile through the register form of the login activity that the course tab opens
 * for a logged-out user. The main test requests a code, waits for the countdown to start, types
 * the code the backend's store issued, and checks that the account exists and is the app's
 * logged-in user. The second test checks the order of the form's own checks and the server's two
 * refusals: a wrong code, and a mobile that is already registered.
 */
package com.tortatia.android.fragment.account;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.Button;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;
import com.tortatia.android.info.GlobalInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registering with mobile, SMS code and password from the login gate of the course tab. */
public class RegisterFragmentTest extends AppTestBase {
    /**
     * A mobile that the store does not hold when a test starts, so it can be registered.
     */
    private static final String NEW_MOBILE = "13900001111";

    @Test
    public void registerWithSmsCodeFromCourseTabGate() {
        Activity login = openRegisterFromCourseTab();
        type(login, R.id.mobile, NEW_MOBILE);
        click(login, R.id.get_verify_code_btn);
        final Button codeButton = (Button) login.findViewById(R.id.get_verify_code_btn);
        // The button is disabled once the code has been sent and the countdown has started.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !codeButton.isEnabled();
            }
        });
        assertEquals(app.getString(R.string.account_verify_time, 60), codeButton.getText().toString());

        // Types the code the store recorded for this mobile.
        type(login, R.id.verify_code, backend.store().verifyCode(NEW_MOBILE));
        type(login, R.id.password, "abc123");
        click(login, R.id.register);

        assertTrue(follow(login) instanceof MainActivity);
        // The new account can log in with the password it was registered with.
        assertNotNull(backend.store().login(NEW_MOBILE, "abc123"));
        // the registered user is the app's logged-in user everywhere, the home coupon scan included
        assertEquals(NEW_MOBILE, GlobalInfo.loginUserModel.getUser().getMobile());
    }

    @Test
    public void registerChecksItsInputAndShowsTheServersRefusals() {
        Activity login = openRegisterFromCourseTab();
        // As on the other account forms, the checks run in the order mobile, code, then password,
        // each shown as a toast.
        click(login, R.id.get_verify_code_btn);
        assertEquals(app.getString(R.string.account_input_mobile), ShadowToast.getTextOfLatestToast());
        click(login, R.id.register);
        assertEquals(app.getString(R.string.account_input_mobile), ShadowToast.getTextOfLatestToast());

        type(login, R.id.mobile, NEW_MOBILE);
        click(login, R.id.register);
        assertEquals(app.getString(R.string.account_input_verify_code), ShadowToast.getTextOfLatestToast());

        type(login, R.id.verify_code, "000000");
        click(login, R.id.register);
        assertEquals(app.getString(R.string.account_input_password), ShadowToast.getTextOfLatestToast());

        // a code the stand-in never sent: refused with its msg, nobody registered
        type(login, R.id.password, "abc123");
        click(login, R.id.register);
        waitForLatestToast("验证码错误");
        // After a refused code, the store holds no user for the mobile.
        assertNull(backend.store().user(NEW_MOBILE));

        // a mobile that is already registered gets no code and no countdown
        type(login, R.id.mobile, DEMO_MOBILE);
        click(login, R.id.get_verify_code_btn);
        waitForLatestToast("该手机号已注册");
        // When the server refuses to send a code, the button stays enabled because no countdown
        // started.
        assertTrue(login.findViewById(R.id.get_verify_code_btn).isEnabled());
    }

    private Activity openRegisterFromCourseTab() {
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(3).select();
        Activity login = follow(main);
        assertTrue(login instanceof LoginAndRegisterActivity);
        click(login, R.id.register);
        // The presence of the code button confirms that the register form is the one shown.
        assertNotNull(login.findViewById(R.id.get_verify_code_btn));
        return login;
    }
}
