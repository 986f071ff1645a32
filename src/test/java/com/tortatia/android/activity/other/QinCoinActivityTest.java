/*
 * Runs one Robolectric test that opens the coin record screen from the Me page. For every coin
 * record in backend.store() that belongs to the demo user, it waits for the record's remark and
 * checks the signed amount text.
 */
package com.tortatia.android.activity.other;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** My coin records, reached from the Me tab. */
@Config(qualifiers = "w360dp-h1200dp")
public class QinCoinActivityTest extends AppTestBase {

    @Test
    public void coinRecordsOfTheUserAreListed() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        main.findViewById(R.id.coin_layout).performClick();
        Activity coins = follow(main);
        assertTrue(coins instanceof QinCoinActivity);
        waitForText(coins, "我的琴币");

        int userId = backend.store().user(DEMO_MOBILE).get("userId").getAsInt();
        int mine = 0;
        for (JsonObject record : backend.store().list("coinRecords")) {
            if (record.get("_userId").getAsInt() != userId) {
                continue;
            }
            mine++;
            // opera 1 shows a plus and any other value a minus: opera 1 with beans 20 must show
            // "+20", and opera 2 with beans 5 must show "-5".
            String sign = record.get("opera").getAsInt() == 1 ? "+" : "-";
            waitForText(coins, record.get("remark").getAsString());
            List<String> texts = visibleTexts(coins.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains(sign + record.get("beans").getAsInt()));
        }
        // Requiring at least one record keeps the test from passing with nothing checked.
        assertTrue(mine > 0);
    }
}
