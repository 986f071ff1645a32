/*
 * Runs three Robolectric tests that each log in, reach the payment screen of one unpaid order
 * through openPayment, pick a method and press pay. Each test then checks what was written to
 * backend.store() and which toast or screen followed. PaidAlipay replaces PayTask only in the test
 * that lists it, and ShadowWXAPIFactory records WeChat requests in SENT. clearWeChat empties SENT
 * before each test, so SENT.get(0) is the current test's request.
 */
package com.tortatia.android.activity.order;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.ShadowWXAPIFactory;
import com.tortatia.android.R;
import com.tortatia.android.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an unpaid course order from its detail page with Alipay, WeChat or cash. */
public class PaymentActivityTest extends AppTestBase {
    /**
     * The Alipay and WeChat checks expect this order's orderStatus to still be 5 after a payment
     * that did not complete.
     */
    private static final int UNPAID_ORDER = 1006;

    /** Alipay answering "paid" (resultStatus 9000), for the success branch only. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * The returned map carries resultStatus alone, so the app sees no other result fields.
         */
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Before
    public void clearWeChat() {
        // SENT is static, so without this it would still hold requests sent during earlier tests.
        ShadowWXAPIFactory.SENT.clear();
    }

    @Test
    public void cashReachesThePayResultAndTheOrderAwaitsTheFinanceConfirmation() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity payment = openPayment(UNPAID_ORDER);
        waitForText(payment, "合计：￥" + backend.store().order(UNPAID_ORDER).get("totalPrice").getAsDouble());

        // no method chosen: refused before anything is sent
        tap(payment, R.id.pay);
        assertEquals("请先选择支付方式", ShadowToast.getTextOfLatestToast());
        // _payType stays absent, which shows the refused tap made no pay request to the store.
        assertFalse(backend.store().order(UNPAID_ORDER).has("_payType"));

        tap(payment, R.id.cash);
        tap(payment, R.id.pay);
        Activity result = follow(payment);
        assertTrue(result instanceof PayResultActivity);
        waitForText(result, "线下支付成功，请等待财务确认！");
        // Cash leaves the order at orderStatus -10 with _payType 30, while Alipay below records
        // 10.
        assertEquals(-10, backend.store().order(UNPAID_ORDER).get("orderStatus").getAsInt());
        assertEquals(30, backend.store().order(UNPAID_ORDER).get("_payType").getAsInt());

        // "order" goes to my orders over the main screen (the latest started screen comes first)
        result.findViewById(R.id.order).performClick();
        assertEquals(OrderListActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
    public void alipayAnswersUnpaidAndWeChatGetsThePayRequest() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity payment = openPayment(UNPAID_ORDER);

        // Alipay: the pay info comes from the stand-in, the billing stand-in answers unpaid
        tap(payment, R.id.alipay);
        tap(payment, R.id.pay);
        // Without PaidAlipay in this test the Alipay answer is not paid, so a failure toast shows,
        // the status stays 5 and no next activity has started.
        waitForToast("支付失败");
        assertEquals(10, backend.store().order(UNPAID_ORDER).get("_payType").getAsInt());
        assertEquals(5, backend.store().order(UNPAID_ORDER).get("orderStatus").getAsInt());
        assertNull(shadowOf(payment).getNextStartedActivity());

        // WeChat: the stand-in's prepay answer goes to WeChat as a PayReq
        tap(payment, R.id.radio2);
        tap(payment, R.id.pay);
        // The PayReq is sent only after the prepay answer arrives, so the test waits on SENT
        // before reading it.
        waitUntil(() -> !ShadowWXAPIFactory.SENT.isEmpty());
        PayReq req = (PayReq) ShadowWXAPIFactory.SENT.get(0);
        assertEquals("wx0000000000000000", req.appId);
        assertEquals("1900000000", req.partnerId);
        // The prepay id ends with the order id: for order 1006 it ends in "1006".
        assertTrue(req.prepayId, req.prepayId.endsWith(String.valueOf(UNPAID_ORDER)));
        assertEquals("Sign=WXPay", req.packageValue);
        // Sending the WeChat request alone does not change the order's status in the store.
        assertEquals(5, backend.store().order(UNPAID_ORDER).get("orderStatus").getAsInt());
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void aPaidAlipayAnswerOpensThePayResult() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity payment = openPayment(UNPAID_ORDER);
        tap(payment, R.id.radio1);
        tap(payment, R.id.pay);
        // resultStatus 9000 from PaidAlipay yields the success toast, and only then does
        // PayResultActivity start.
        waitForToast("支付成功");
        Activity result = follow(payment);
        assertTrue(result instanceof PayResultActivity);
        waitForText(result, "支付成功");
    }

    /** A tap, then what it posts (ButterKnife takes the next tap only after that). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Every step of these tests goes through tap, so each click's posted work has run before
        // toasts or the store are read.
        idle();
    }

    /** My orders, the order's row, its detail, then "去支付". */
    private Activity openPayment(int orderId) {
        Activity detail = openOrderDetail(orderId);
        // Waiting for the pay button text shows the detail has loaded its order before R.id.next
        // is clicked.
        waitForText(detail, "去支付");
        detail.findViewById(R.id.next).performClick();
        Activity payment = follow(detail);
        assertTrue(payment instanceof PaymentActivity);
        return payment;
    }
}
