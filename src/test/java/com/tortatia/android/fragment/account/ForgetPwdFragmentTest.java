/*
 * Walks the forgot-password form reached from the Me tab's login gate while logged out. The tests
 * request an SMS code, read it back from the backend's store and submit it, check the order of the
 * form's local checks and the server's refusals, and advance the main looper's clock to follow the
 * code button's countdown. The last test shows that the countdown is shared between the
 * forgot-password form and the register form.
 */
package com.tortatia.android.fragment.account;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.EditText;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resetting a forgotten password with an SMS code, its checks, and the 60 s code countdown. */
public class ForgetPwdFragmentTest extends AppTestBase {

    @Test
    public void resetForgottenPasswordWithSmsCode() {
        Activity login = openForgetPwdFromMeTab();
        type(login, R.id.mobile, DEMO_MOBILE);
        // The code is sent off the main thread, so the test waits until the store holds a code for
        // the mobile.
        click(login, R.id.get_verify_code_btn);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store().verifyCode(DEMO_MOBILE) != null;
            }
        });
        // Types exactly the code the store issued.
        type(login, R.id.verify_code, backend.store().verifyCode(DEMO_MOBILE));
        type(login, R.id.password, "654321");
        click(login, R.id.update_pwd);

        waitForLatestToast("修改密码成功");
        // After a successful reset, the mobile and password fields are emptied.
        assertEquals("", ((EditText) login.findViewById(R.id.mobile)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
        // The new password works and the old one no longer does.
        assertNotNull(backend.store().login(DEMO_MOBILE, "654321"));
        assertNull(backend.store().login(DEMO_MOBILE, DEMO_PASSWORD));
    }

    @Test
    public void resetChecksItsInputAndShowsTheServersRefusal() {
        Activity login = openForgetPwdFromMeTab();
        // The checks run in a fixed order (mobile, then code, then password), and each empty field
        // is refused by a toast before any request is sent.
        click(login, R.id.get_verify_code_btn);
        assertEquals(app.getString(R.string.account_input_mobile), ShadowToast.getTextOfLatestToast());
        click(login, R.id.update_pwd);
        assertEquals(app.getString(R.string.account_input_mobile), ShadowToast.getTextOfLatestToast());

        type(login, R.id.mobile, DEMO_MOBILE);
        click(login, R.id.update_pwd);
        assertEquals(app.getString(R.string.account_input_verify_code), ShadowToast.getTextOfLatestToast());

        // A code that was never issued passes the local check, and only the server refuses it,
        // with its own msg.
        type(login, R.id.verify_code, "000000");
        click(login, R.id.update_pwd);
        assertEquals(app.getString(R.string.account_input_password), ShadowToast.getTextOfLatestToast());

        type(login, R.id.password, "654321");
        click(login, R.id.update_pwd);
        waitForLatestToast("验证码错误");
        // After the refusal, the old password is still valid.
        assertNotNull(backend.store().login(DEMO_MOBILE, DEMO_PASSWORD));

        // For an unregistered mobile, the server refuses to send a code, and the button stays
        // enabled because no countdown starts.
        type(login, R.id.mobile, "13900002222");
        click(login, R.id.get_verify_code_btn);
        waitForLatestToast("该手机号未注册");
        assertTrue(login.findViewById(R.id.get_verify_code_btn).isEnabled());
    }

    @Test
    public void codeCountdownRunsSixtySecondsAndCarriesOverToTheRegisterForm() {
        Activity login = openForgetPwdFromMeTab();
        type(login, R.id.mobile, DEMO_MOBILE);
        click(login, R.id.get_verify_code_btn);
        final Button forgetButton = (Button) login.findViewById(R.id.get_verify_code_btn);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button is disabled only once the code request has succeeded and the
                // countdown starts.
                return !forgetButton.isEnabled();
            }
        });
        // Right after the start, the button reads 60, and one simulated second later it reads 59.
        assertEquals(app.getString(R.string.account_verify_time, 60), forgetButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.account_verify_time, 59), forgetButton.getText().toString());

        // back to login, on to register: the same countdown goes on there
        click(login, R.id.login);
        // The register form has a code button with the same id, and it shows the countdown already
        // under way at 59, not a fresh 60.
        click(login, R.id.register);
        Button registerButton = (Button) login.findViewById(R.id.get_verify_code_btn);
        assertFalse(registerButton.isEnabled());
        assertEquals(app.getString(R.string.account_verify_time, 59), registerButton.getText().toString());

        // Advancing 58 more seconds leaves 1 second, so the button is still disabled, and 2 more
        // seconds pass zero, which re-enables it and restores its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertFalse(registerButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(registerButton.isEnabled());
        assertEquals(app.getString(R.string.account_get_verify_code), registerButton.getText().toString());
    }

    private Activity openForgetPwdFromMeTab() {
        // Selecting tab 4 while logged out opens the login activity, and the forgot-password link
        // on it switches forms.
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        Activity login = follow(main);
        assertTrue(login instanceof LoginAndRegisterActivity);
        click(login, R.id.forget_pwd);
        // The update_pwd button exists only on the forgot-password form, so finding it proves the
        // switch happened.
        assertNotNull(login.findViewById(R.id.update_pwd));
        return login;
    }
}
