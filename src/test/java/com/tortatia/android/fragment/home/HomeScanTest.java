/*
 * Drives the home tab's scan button under Robolectric and checks what the app does with each
 * scanned text. The setup registers a scanner activity and its SCAN intent filter, so the
 * integrator finds an app to start. The scan helper taps the button, checks the started request
 * and feeds back a RESULT_OK answer. A "sales:" code opens a dialog tagged "dialog" whose confirm
 * button binds the salesperson. A "coupon:" code adds a trial lesson. An empty code is refused,
 * other text changes nothing, and a guest is sent to log in.
 */
package com.tortatia.android.fragment.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;
import com.tortatia.android.dialog.BindDiscountDialog;
import com.tortatia.android.info.GlobalInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A QR code scanned from the home tool bar binds a salesperson or redeems a trial-lesson coupon. */
public class HomeScanTest extends AppTestBase {

    /** The zxing scanner app, installed on the device as the outside app the integrator looks for. */
    @Before
    public void installScanner() throws Exception {
        // The activity and a DEFAULT-category filter for the SCAN action must both be present;
        // IntentIntegrator only starts the scan when an installed app answers that action.
        ComponentName scanner = new ComponentName("com.google.zxing.client.android", "com.google.zxing.client.android.CaptureActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(scanner);
        IntentFilter filter = new IntentFilter("com.google.zxing.client.android.SCAN");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(scanner, filter);
    }

    @Test
    public void scannedSalesCodeShowsTheSalespersonAndBindsOnConfirm() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        AppCompatActivity main = (AppCompatActivity) launch();
        // The salesperson code after the prefix is what the bind stores, as the check on
        // "_salerCode" being "2" shows.
        scan(main, "sales:2");

        // The dialog comes up only after the app has handled the result, so the test waits for it
        // instead of reading the fragment at once.
        BindDiscountDialog dialog = waitForDialog(main);
        View view = dialog.getView();
        assertEquals("销售顾问 吴先生", ((TextView) view.findViewById(R.id.user_name)).getText().toString());
        assertEquals("13700000002", ((TextView) view.findViewById(R.id.phone)).getText().toString());
        // right_text is the confirm button; idle() lets the bind request and its callbacks finish
        // before the toasts are checked.
        view.findViewById(R.id.right_text).performClick();
        idle();
        waitForToast("扫码成功");
        // showedToast looks at every toast shown so far, so the bind toast is found even though
        // the scan toast came first.
        assertTrue(ShadowToast.showedToast("绑定销售顾问成功"));
        assertEquals("2", backend.store().user(DEMO_MOBILE).get("_salerCode").getAsString());
        // Confirming dismisses the dialog, so nothing is left under the "dialog" tag.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void scannedCouponCodeRedeemsATrialLesson() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        AppCompatActivity main = (AppCompatActivity) launch();
        scan(main, "coupon:TRIAL2");

        waitForToast("领取成功，获得1次试课机会");
        // The backend record and the cached login user in GlobalInfo are checked separately, and
        // they hold different counts, 2 and 1.
        assertEquals(2, backend.store().user(DEMO_MOBILE).get("tryLessonLimitCount").getAsInt());
        assertEquals(1, GlobalInfo.loginUserModel.getUser().getTryLessonLimitCount());
    }

    @Test
    public void emptyCodeIsRefusedOtherCodesAreIgnoredAndScanNeedsLogin() {
        AppCompatActivity main = (AppCompatActivity) launch();
        homeView(main).findViewById(R.id.scan).performClick();
        // As a guest the tap starts only the login screen; the following null proves that no
        // scanner request was started as well.
        assertEquals(LoginAndRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());

        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // A new launch is needed after logging in, because the first activity was opened as a
        // guest.
        main = (AppCompatActivity) launch();
        scan(main, "");
        waitForToast("该二维码不可用");

        // The toast count and the stored salesperson code are recorded so the next scan can be
        // shown to change neither.
        int toasts = ShadowToast.shownToastCount();
        String saler = backend.store().user(DEMO_MOBILE).get("_salerCode").getAsString();
        // The text contains a sales code but does not start with it, and it is ignored: a code is
        // recognised by its prefix only.
        scan(main, "https://example.com/sales:2");
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertEquals(saler, backend.store().user(DEMO_MOBILE).get("_salerCode").getAsString());
    }

    /** Taps "scan" and answers as the scanner app does, through the activity's result. */
    private void scan(AppCompatActivity main, String contents) {
        homeView(main).findViewById(R.id.scan).performClick();
        // Checking the request code and the action ties the answer to the integrator's own
        // request.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);
        assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
        Intent answer = new Intent();
        answer.putExtra("SCAN_RESULT", contents);
        answer.putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        // IntentIntegrator reads the SCAN_RESULT and SCAN_RESULT_FORMAT extras from this answer;
        // idle() runs the work that the result posts.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle();
    }

    private static BindDiscountDialog waitForDialog(final AppCompatActivity main) {
        // Waits until the fragment under "dialog" is a BindDiscountDialog; any other fragment
        // under that tag keeps it waiting.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof BindDiscountDialog);
        return (BindDiscountDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static View homeView(AppCompatActivity main) {
        // The scan button is in the view of the HomeFragment among the activity's top-level
        // fragments; if that fragment is absent, the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }
}
