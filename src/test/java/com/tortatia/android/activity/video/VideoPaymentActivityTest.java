package com.tortatia.android.activity.video;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.order.PayResultActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a paid video from its detail page: the order is stored, the chosen payment is asked for. */
public class VideoPaymentActivityTest extends AppTestBase {

    /** Alipay answering "paid" (resultStatus 9000), for the success branch only. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** A tap, and the main looper run after it (ButterKnife takes one tap per loop). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The demo user's order for a video, or null. */
    private JsonObject videoOrder(int videoId) {
        for (JsonObject o : backend.store().orders()) {
            if (o.has("_videoId") && o.get("_videoId").getAsInt() == videoId) {
                return o;
            }
        }
        return null;
    }

    private boolean bought(int videoId) {
        for (JsonElement e : backend.store().user(DEMO_MOBILE).getAsJsonArray("_boughtVideoIds")) {
            if (e.getAsInt() == videoId) {
                return true;
            }
        }
        return false;
    }

    /** From the detail page of an unbought paid video, its buy button, to the payment screen. */
    private VideoPaymentActivity buy(int videoId) {
        Intent intent = new Intent();
        intent.putExtra("videoId", videoId);
        Activity detail = start(VipVideoDetailActivity.class, intent);
        waitForText(detail, "我要购买");
        detail.findViewById(R.id.operate_video).performClick();
        assertTrue(detail.isFinishing());
        Activity payment = follow(detail);
        assertTrue(payment instanceof VideoPaymentActivity);
        return (VideoPaymentActivity) payment;
    }

    @Test
    public void buyingAPaidVideoStoresAnUnpaidOrderThatTheBillingStandInLeavesUnpaid() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        final VideoPaymentActivity payment = buy(3);
        JsonObject order = videoOrder(3);
        assertNotNull(order);
        assertEquals(5, order.get("orderStatus").getAsInt());
        assertEquals(49.0, order.get("totalPrice").getAsDouble(), 0.001);
        assertTrue(visibleTexts(payment.getWindow().getDecorView()).contains("合计：￥49.0"));

        // no method chosen: refused before anything is sent
        tap(payment, R.id.pay);
        assertEquals("请先选择支付方式", ShadowToast.getTextOfLatestToast());

        // Alipay: the pay info comes from the stand-in, the billing stand-in answers unpaid
        tap(payment, R.id.alipay);
        tap(payment, R.id.pay);
        waitForToast("支付失败");
        assertEquals(10, videoOrder(3).get("_payType").getAsInt());
        assertEquals(5, videoOrder(3).get("orderStatus").getAsInt());
        assertFalse(bought(3));
        assertEquals(null, shadowOf(payment).getNextStartedActivity());

        // WeChat: the stand-in's pay request goes to WeChat, which is not there; still unpaid
        tap(payment, R.id.wechat);
        tap(payment, R.id.pay);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videoOrder(3).get("_payType").getAsInt() == 20;
            }
        });
        assertEquals(5, videoOrder(3).get("orderStatus").getAsInt());
        assertFalse(bought(3));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void aPaidAlipayAnswerOpensThePayResult() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        VideoPaymentActivity payment = buy(4);
        tap(payment, R.id.radio1);
        tap(payment, R.id.pay);
        waitForToast("支付成功");
        assertEquals(PayResultActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }
}
