package com.tortatia.android.http;

import android.app.Activity;
import android.content.Intent;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.activity.FragmentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The push link qintonguser://coursebuy?id=N opens the purchase of course N. */
public class QinTongRouterCourseBuyTest extends AppTestBase {

    @Test
    public void courseBuyLinkOpensThePurchaseOfTheCourse() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // as the push receiver does, with the application as context
        QinTongRouter.router(app, "qintonguser://coursebuy?id=2");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), next.getComponent().getClassName());
        Activity buy = start(next);
        // the purchase page loads course 2's levels from the stand-in
        waitForText(buy, "金牌教师（60分钟/课时）");
        buy.findViewById(com.tortatia.android.R.id.select_classes).performClick();
        Activity classes = follow(buy);
        waitForText(classes, "小提琴启蒙（10课时）");
    }
}
