/*
 * Covers the change-password screen, which openEditPassword reaches by logging in and walking
 * main, settings, then edit_pwd. One test requests an SMS code, waits for the backend store to
 * record it, types it with a new password, and checks that the store now accepts only the new
 * password. The other taps the buttons while fields are still empty and checks which toast each
 * missing field produces.
 */
package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.fragment.account.MeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Changing the password with an SMS code from Me → settings → 修改密码, and the form's checks. */
public class EditPasswordActivityTest extends AppTestBase {

    @Test
    public void changePasswordFromSettings() {
        Activity edit = openEditPassword();
        type(edit, R.id.mobile, DEMO_MOBILE);
        click(edit, R.id.get_verify_code_btn);
        // The code is sent asynchronously, so polling the store until it holds one keeps the next
        // line from reading null.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store().verifyCode(DEMO_MOBILE) != null;
            }
        });
        type(edit, R.id.verify_code, backend.store().verifyCode(DEMO_MOBILE));
        type(edit, R.id.password, "654321");
        click(edit, R.id.reset);

        waitForLatestToast("修改成功");
        assertTrue(edit.isFinishing());
        // login must give non-null for the new password and null for the old one, which shows the
        // change reached the backend and not only the form.
        assertNotNull(backend.store().login(DEMO_MOBILE, "654321"));
        assertNull(backend.store().login(DEMO_MOBILE, DEMO_PASSWORD));
    }

    @Test
    public void changePasswordChecksItsInput() {
        Activity edit = openEditPassword();
        // Order matters here: each field is filled only after its own toast is checked, so the
        // latest toast always names the first empty field in mobile, code, password order.
        click(edit, R.id.get_verify_code_btn);
        assertEquals(app.getString(R.string.account_input_mobile), ShadowToast.getTextOfLatestToast());
        click(edit, R.id.reset);
        assertEquals(app.getString(R.string.account_input_mobile), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.mobile, DEMO_MOBILE);
        click(edit, R.id.reset);
        assertEquals(app.getString(R.string.account_input_verify_code), ShadowToast.getTextOfLatestToast());
        // This code is never checked against the backend; the form still stops at the empty
        // password.
        type(edit, R.id.verify_code, "000000");
        click(edit, R.id.reset);
        assertEquals(app.getString(R.string.account_input_password), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // No code was ever stored, because the mobile field was empty when get_verify_code_btn was
        // tapped and the button was not tapped again.
        assertNull(backend.store().verifyCode(DEMO_MOBILE));
    }

    private Activity openEditPassword() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        fragment(main, MeFragment.class).getView().findViewById(R.id.settings).performClick();
        Activity settings = follow(main);
        click(settings, R.id.edit_pwd);
        Activity edit = follow(settings);
        assertTrue(edit instanceof EditPasswordActivity);
        return edit;
    }
}
