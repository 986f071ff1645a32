/*
 * Runs one Robolectric test that opens the coupon screen from the Me page, reads each coupon row's
 * state text by coupon name, then taps a usable coupon to show the screen stays open. row searches
 * only the children currently attached to the RecyclerView, not the adapter's full data.
 */
package com.tortatia.android.activity.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.fragment.account.MeFragment;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My coupons from the Me tab, each marked by the usable rule: status, then its dates. */
@Config(qualifiers = "w360dp-h1600dp")
public class SelectCouponActivityTest extends AppTestBase {

    @Test
    public void myCouponsShowWhichAreUsableUsedOrExpired() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        selectTab(main, 4);
        View me = fragment(main, MeFragment.class).getView();
        me.findViewById(R.id.coupon_layout).performClick();
        Activity coupons = follow(main);
        assertTrue(coupons instanceof SelectCouponActivity);

        // every kind of coupon, course and mall alike
        waitForText(coupons, "商城立减10元");
        assertEquals("可使用", state(coupons, "课程立减50元"));
        assertEquals("可使用", state(coupons, "商城8折券"));
        assertEquals("已使用", state(coupons, "课程立减30元"));
        assertEquals("已过期", state(coupons, "商城立减10元"));
        // none is picked from here
        row(coupons, "课程立减50元").performClick();
        // The tap on a usable coupon does not close the screen, so nothing is picked and returned
        // from here.
        assertFalse(coupons.isFinishing());
    }

    /**
     * Returns the first attached row with a visible text equal to the name; when none matches, the
     * AssertionError names the coupon.
     */
    private static View row(Activity coupons, String name) {
        RecyclerView rows = ((CommonRefreshLayout) coupons.findViewById(R.id.refresh)).getRecycleView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleTexts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no coupon " + name);
    }

    private static String state(Activity coupons, String name) {
        return ((TextView) row(coupons, name).findViewById(R.id.text)).getText().toString();
    }
}
