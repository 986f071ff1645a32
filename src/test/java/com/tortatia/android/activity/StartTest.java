package com.tortatia.android.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher opens the splash, which loads the start data and opens the main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensMainScreenWithHomeData() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.sliding_tabs);
        assertEquals(5, tabs.getTabCount());
        waitForText(main, "琴童家教");
        List<String> texts = visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("我的"));
        // the home tab shows the stand-in's home data: its course grid names seeded courses
        String firstCourse = backend.store().list("courses").get(0).get("name").getAsString();
        waitForText(main, firstCourse);
    }
}
