/*
 * Drives one Robolectric test through the order screens: it logs in, opens the order list from the
 * fifth main tab, checks which order codes and status texts each pager page shows, narrows the
 * product page to rent, and follows rows into both detail activities. Expected texts are not fixed
 * strings. They are read from backend.store() by order id through code and status, so the
 * assertions follow whatever the store holds.
 */
package com.tortatia.android.activity.order;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, reached from the Me tab: course orders, product orders by type, an order's detail. */
@Config(qualifiers = "w360dp-h1200dp")
public class OrderListActivityTest extends AppTestBase {

    @Test
    public void myOrdersShowCourseAndProductOrdersByTypeAndOpenDetail() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        // The tab selection posts its work, so the looper runs before order_layout on the Me page
        // is clicked.
        idle();
        main.findViewById(R.id.order_layout).performClick();
        Activity list = follow(main);
        assertTrue(list instanceof OrderListActivity);

        // page 1: the course orders of the stand-in, with their status
        waitForText(list, "我的订单");
        // Waiting for order 1006's code shows page 1 has loaded its rows; order 2001 belongs to
        // the product page and must be absent here.
        waitUntilShown(list, code(1006));
        List<String> texts = visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(status(1006)));
        // Codes are matched as parts of a longer text, while status texts must equal a whole shown
        // text.
        assertTrue(texts.toString(), containsPart(texts, code(1005)));
        assertTrue(texts.toString(), texts.contains(status(1005)));
        assertFalse(texts.toString(), containsPart(texts, code(2001)));

        // page 2: product orders, all types, then rent only
        list.findViewById(R.id.tab_2).performClick();
        // Without settling, the pager's scroll has not finished and rows of the previous page may
        // still be the ones found.
        settle((ViewPager) list.findViewById(R.id.view_pager));
        waitUntilShown(list, code(2003));
        texts = visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), containsPart(texts, code(2001)));
        assertFalse(texts.toString(), containsPart(texts, code(1006)));
        list.findViewById(R.id.rent).performClick();
        // Under rent, 2003 disappears while 2002 stays and 2001 goes, so waiting for 2003 to
        // vanish marks the filtered reload.
        waitUntilGone(list, code(2003));
        texts = visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), containsPart(texts, code(2002)));
        assertFalse(texts.toString(), containsPart(texts, code(2001)));
        clickRowShowing(list, code(2002));
        Activity productDetail = follow(list);
        assertTrue(productDetail instanceof ProductOrderDetailActivity);
        // The total is the yen sign plus the store's double as Java prints it, so a totalPrice of
        // 199 must show as "￥199.0".
        waitForText(productDetail, "￥" + backend.store().order(2002).get("totalPrice").getAsDouble());

        // back on the course page, a row opens that order's detail with its total from the stand-in
        list.findViewById(R.id.tab_1).performClick();
        settle((ViewPager) list.findViewById(R.id.view_pager));
        clickRowShowing(list, code(1006));
        Activity detail = follow(list);
        assertTrue(detail instanceof OrderDetailActivity);
        waitForText(detail, "￥" + backend.store().order(1006).get("totalPrice").getAsDouble());
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("总计"));
    }

    /**
     * A missing orderCode field makes get return null and the test fails with a
     * NullPointerException rather than an assertion.
     */
    private String code(int orderId) {
        return backend.store().order(orderId).get("orderCode").getAsString();
    }

    private String status(int orderId) {
        return backend.store().order(orderId).get("orderStatusTxt").getAsString();
    }

    /**
     * A plain substring scan: an empty list gives false, and an empty part matches any non-empty
     * list.
     */
    private static boolean containsPart(List<String> texts, String part) {
        for (String text : texts) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The lambda re-reads the visible texts on every check, so rows that arrive later are seen.
     */
    private static void waitUntilShown(final Activity activity, final String part) {
        waitUntil(() -> containsPart(visibleTexts(activity.getWindow().getDecorView()), part));
    }

    private static void waitUntilGone(final Activity activity, final String part) {
        waitUntil(() -> !containsPart(visibleTexts(activity.getWindow().getDecorView()), part));
    }

    /** Lets the pager's page change run to its end, as the frames drawn on a device do. */
    private static void settle(ViewPager pager) {
        // Sixty steps of 16 ms give the pager 960 ms of looper time, and computeScroll after each
        // step applies the scroll reached so far.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** Taps the list row that shows a text. */
    private static void clickRowShowing(Activity activity, String part) {
        // The click goes to the view tapTarget returns for the matched text, not to the text view
        // itself.
        tapTarget(findShownTextContaining(activity.getWindow().getDecorView(), part)).performClick();
    }

}
