/*
 * Checks the two ways the app's region is set, reading the result back from the static fields of
 * ServerUrls. One test feeds a location reading through qintong.location system properties and
 * expects province, region and city names and ids from the backend's region data. The other starts
 * from the default city, walks SelectRegionActivity's province list and SelectCityActivity's city
 * list, and expects a new MainActivity showing the picked city. rowTexts flattens the shown texts
 * of each laid-out row in order.
 */
package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.constants.ServerUrls;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The city comes from the location fix through qt/regionList, or from the manual picker. */
public class SelectRegionActivityTest extends AppTestBase {

    @Test
    public void locationFixSetsTheRegionTheStandInNames() {
        // The properties are set before launch so the app sees them at start; the finally block
        // clears them so later tests in the same JVM start without them.
        System.setProperty("qintong.location.province", "浙江省");
        System.setProperty("qintong.location.city", "杭州市");
        System.setProperty("qintong.location.district", "西湖区");
        try {
            launch();
            // provinceId is polled because the region lookup finishes asynchronously after launch;
            // the other fields are asserted only once it is set.
            waitUntil(() -> ServerUrls.provinceId == 330000);
            assertEquals(330100, ServerUrls.regionId);
            assertEquals("杭州市", ServerUrls.cityStr);
            assertEquals("浙江省", ServerUrls.provinceStr);
            assertEquals("杭州市", ServerUrls.city);
            // the home tool bar's city label reads region_str
            assertEquals("杭州市", ServerUrls.region_str);
        } finally {
            System.clearProperty("qintong.location.province");
            System.clearProperty("qintong.location.city");
            System.clearProperty("qintong.location.district");
        }
    }

    @Test
    public void pickingACitySetsTheRegionAndReopensTheMainScreen() {
        Activity main = launch();
        // Any positive provinceId means the lookup finished and the label shows the default city.
        waitUntil(() -> ServerUrls.provinceId > 0);
        TextView label = (TextView) main.findViewById(R.id.region);
        assertEquals("深圳市", label.getText().toString());

        label.performClick();
        Activity regions = follow(main);
        assertTrue(regions instanceof SelectRegionActivity);
        final RecyclerView current = (RecyclerView) regions.findViewById(R.id.recycle_view_1);
        final RecyclerView provinces = (RecyclerView) regions.findViewById(R.id.recycle_view_3);
        // The adapter is attached only once data arrives, and two children means both provinces
        // are laid out.
        waitUntil(() -> provinces.getAdapter() != null && provinces.getChildCount() == 2);
        assertEquals("[深圳市]", rowTexts(current).toString());
        assertEquals("[广东省, 浙江省]", rowTexts(provinces).toString());

        // Child 1 is the second province in the list asserted above, so the city list that follows
        // belongs to it.
        provinces.getChildAt(1).performClick();
        Activity cities = follow(regions);
        assertTrue(cities instanceof SelectCityActivity);
        RecyclerView cityList = (RecyclerView) cities.findViewById(R.id.recycle_view);
        assertEquals("[杭州市, 宁波市]", rowTexts(cityList).toString());

        cityList.getChildAt(1).performClick();
        Activity reopened = follow(cities);
        assertTrue(reopened instanceof MainActivity);
        assertEquals(330200, ServerUrls.regionId);
        assertEquals("宁波市", ((TextView) reopened.findViewById(R.id.region)).getText().toString());
        // The old MainActivity must finish so that only the reopened one remains.
        assertTrue(main.isFinishing());
    }

    private static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only attached children are read, so rows scrolled off screen would be left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : visibleTexts(list.getChildAt(i))) {
                out.add(text);
            }
        }
        return out;
    }
}
