package com.tortatia.android.fragment.school;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.shop.ShopDetailActivity;
import com.tortatia.android.databinding.ItemShopBinding;
import com.zero.common.location.GuideMapFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picking the campus shop of a course order, and a shop's detail with its map and select box. */
public class SelectSchoolFragmentTest extends AppTestBase {

    @Test
    public void shopIsPickedFromItsDetailPage() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        waitForText(main, "钢琴");
        clickText(main.getWindow().getDecorView(), "钢琴");
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("course");
        dialog.getView().findViewById(R.id.buy_course).performClick();
        Activity buy = follow(main);
        waitForText(buy, "普通教师（45分钟/课时）");
        clickText(buy.getWindow().getDecorView(), "到店上课");
        buy.findViewById(R.id.select_school_address).performClick();
        Activity shops = follow(buy);

        // campuses on the left, the first campus's shops on the right; another campus shows its own
        waitForText(shops, "南山科技园店");
        assertTrue(visibleTexts(shops.getWindow().getDecorView()).contains("福田校区"));
        clickText(shops.getWindow().getDecorView(), "福田校区");
        waitForText(shops, "福田车公庙店");

        // the shop's picture opens its detail, loaded from the stand-in, with the shop on a map
        ItemShopBinding row = DataBindingUtil.getBinding(row(shops, "福田车公庙店"));
        row.pic.performClick();
        Activity detail = follow(shops);
        assertTrue(detail instanceof ShopDetailActivity);
        waitForText(detail, "深圳市福田区泰然九路12号");
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("福田车公庙店"));
        // the shop's text is shown as it is sent, so it comes as plain text
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("地铁车公庙站D出口，停车方便。"));
        final GuideMapFragment[] found = new GuideMapFragment[1];
        waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                if (f instanceof GuideMapFragment) {
                    found[0] = (GuideMapFragment) f;
                }
            }
            return found[0] != null;
        });
        GuideMapFragment map = found[0];
        assertEquals(22.535, map.getArguments().getDouble("lat"), 0.0001);
        assertEquals("福田车公庙店", map.getArguments().getString("title"));

        // its select box picks the shop for the order
        ((CompoundButton) ((ViewGroup) detail.findViewById(R.id.right_view)).getChildAt(0)).setChecked(true);
        returnResult(shops, detail);
        returnResult(buy, shops);
        assertEquals("福田校区福田车公庙店", ((TextView) buy.findViewById(R.id.shop_address)).getText().toString());
    }

    /** The shop list row that shows a text. */
    private static View row(Activity shops, String text) {
        RecyclerView rows = (RecyclerView) shops.findViewById(R.id.right_recycle_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
