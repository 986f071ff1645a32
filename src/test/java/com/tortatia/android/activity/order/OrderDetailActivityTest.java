package com.tortatia.android.activity.order;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.dialog.ApplyRefundDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's detail, reached from my orders: cancel an unpaid order, ask for a refund on a paid one. */
@Config(qualifiers = "w360dp-h1200dp")
public class OrderDetailActivityTest extends AppTestBase {

    /** Only an unpaid order offers pay and cancel; cancelling asks first and the stand-in stores it cancelled. */
    @Test
    public void cancelUnpaidOrderAfterConfirmation() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        AppCompatActivity detail = openDetail(1006);
        waitForText(detail, "去支付");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_order).getVisibility());
        // no refund for an unpaid order
        assertEquals(View.GONE, detail.findViewById(R.id.right_view).getVisibility());

        // closing the confirmation keeps the order
        detail.findViewById(R.id.cancel_order).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("cancel_order");
        confirm.getDialog().findViewById(R.id.close).performClick();
        idle();
        assertEquals(5, status(1006));
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.cancel_order).performClick();
        idle();
        confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("cancel_order");
        confirm.getDialog().findViewById(R.id.cancel_order).performClick();
        waitForToast("订单已取消");
        assertTrue(detail.isFinishing());
        assertEquals(-100, status(1006));
    }

    /**
     * A paid course order offers a refund (no pay, no cancel); the refund page shows what the
     * stand-in can refund, refuses an empty reason, submits a reason, closes the detail it came from
     * and its success page opens the order's detail, now a refund in progress.
     */
    @Test
    public void askForRefundOnPaidCourseOrder() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        AppCompatActivity detail = openDetail(1004);
        waitUntil(() -> detail.findViewById(R.id.right_view).getVisibility() == View.VISIBLE
                && visibleTexts(detail.getWindow().getDecorView()).contains("总计"));
        assertEquals(View.GONE, detail.findViewById(R.id.next).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.cancel_order).getVisibility());

        detail.findViewById(R.id.right_view).performClick();
        idle();
        ApplyRefundDialog dialog = (ApplyRefundDialog) detail.getFragmentManager().findFragmentByTag("apply_refund");
        dialog.getView().findViewById(R.id.apply_refund).performClick();
        ShadowActivity.IntentForResult request = shadowOf(detail).peekNextStartedActivityForResult();
        Activity refund = follow(detail);
        assertTrue(refund instanceof RefundOrderActivity);
        int levels = backend.store().order(1004).getAsJsonArray("courseLvlList").size();
        waitForText(refund, refund.getString(R.string.refund_all_course, levels));
        String total = ((TextView) refund.findViewById(R.id.total_price)).getText().toString();

        // an empty reason is refused and nothing is sent
        refund.findViewById(R.id.refund).performClick();
        idle();
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        assertEquals(10, status(1004));

        ((EditText) refund.findViewById(R.id.refund_reason)).setText("孩子要去外地上学");
        refund.findViewById(R.id.refund).performClick();
        waitForToast("已提交申请");
        JsonObject order = backend.store().order(1004);
        assertEquals(50, order.get("orderStatus").getAsInt());
        assertEquals("孩子要去外地上学", order.get("refundReason").getAsString());
        assertEquals(total, "￥" + order.get("refundPrice").getAsDouble());

        // the refund page's result reaches the detail, which closes
        assertTrue(refund.isFinishing());
        shadowOf(detail).receiveResult(request.intent, shadowOf(refund).getResultCode(), shadowOf(refund).getResultIntent());
        assertTrue(detail.isFinishing());

        Activity success = follow(refund);
        assertTrue(success instanceof RefundOrderSuccessActivity);
        success.findViewById(R.id.detail).performClick();
        Activity again = follow(success);
        assertTrue(again instanceof OrderDetailActivity);
        waitForText(again, "退款申请中");
        List<String> texts = visibleTexts(again.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(total));
    }

    private int status(int orderId) {
        return backend.store().order(orderId).get("orderStatus").getAsInt();
    }

    /** My orders, then the course order's row. */
    private AppCompatActivity openDetail(int orderId) {
        return (AppCompatActivity) openOrderDetail(orderId);
    }

}
