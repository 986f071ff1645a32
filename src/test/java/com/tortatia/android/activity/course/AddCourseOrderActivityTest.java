/*
 * Follows the add-lessons flow from a package's detail through the course list, the time
 * selection, the teacher list and order confirmation to payment. It then checks the newest order
 * in the backend's store against package order 1002. packageOf and teacherOfLevel find the ids and
 * names they need by scanning the store's seed data through its underscore-prefixed fields, so no
 * package id or teacher name is written into the test.
 */
package com.tortatia.android.activity.course;

import android.app.Activity;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.order.ConfirmOrderActivity;
import com.tortatia.android.activity.order.PaymentActivity;
import com.tortatia.android.constants.OrderType;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding lessons to a package, the new order filled in from the package's order. */
public class AddCourseOrderActivityTest extends AppTestBase {
    /** The seed's violin package, booked for home lessons at the demo user's first address. */
    private static final int VIOLIN_ORDER = 1002;

    @Test
    public void lessonsAreAddedToAPackageWithItsOrdersChoices() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // Read before the flow starts; the appended order must copy these values.
        JsonObject previous = backend.store().order(VIOLIN_ORDER);
        Activity detail = openPackage(packageOf(VIOLIN_ORDER));
        detail.findViewById(R.id.add_course).performClick();
        Activity add = follow(detail);
        assertTrue(add instanceof AddCourseOrderActivity);
        waitForText(add, "小提琴启蒙（10课时）");

        // nothing selected
        add.findViewById(R.id.buy).performClick();
        idle();
        assertEquals("请先选择追加课程", ShadowToast.getTextOfLatestToast());

        // Tapping the row's "购买" text is what lets the next buy click go on to SelectTimeActivity.
        clickText(add, "购买");
        add.findViewById(R.id.buy).performClick();
        Activity time = follow(add);
        assertTrue(time instanceof SelectTimeActivity);
        // the weekly times of the package's order come back as rows
        waitForText(time, "星期六 上午 10:00");
        time.findViewById(R.id.next).performClick();
        Activity teachers = follow(time);
        // Picks the teacher whose level equals the old order's teacherLvlId, so the new order's
        // level can be compared for equality below.
        String teacher = teacherOfLevel(previous.get("teacherLvlId").getAsInt());
        waitForText(teachers, teacher);
        clickText(teachers, teacher);
        Activity confirm = follow(teachers);
        assertTrue(confirm instanceof ConfirmOrderActivity);
        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        confirm.findViewById(R.id.next).performClick();
        assertTrue(follow(confirm) instanceof PaymentActivity);

        // The new order is taken to be the last one in the store's list; each assertion checks a
        // field copied from the package's original order.
        List<JsonObject> orders = backend.store().orders();
        JsonObject appended = orders.get(orders.size() - 1);
        assertEquals(OrderType.COURSE, appended.get("orderType").getAsInt());
        assertEquals(previous.get("courseId").getAsInt(), appended.get("courseId").getAsInt());
        assertEquals(previous.get("teacherLvlId").getAsInt(), appended.get("teacherLvlId").getAsInt());
        assertEquals(previous.get("lessonMethod").getAsInt(), appended.get("lessonMethod").getAsInt());
        assertEquals(previous.get("addressId").getAsInt(), appended.get("addressId").getAsInt());
        assertEquals(previous.get("custName").getAsString(), appended.get("custName").getAsString());
        assertEquals(previous.get("timeContent").getAsString(), appended.get("timeContent").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    private int packageOf(int orderId) {
        // Linear scan in which the first package pointing at the order wins. When none matches,
        // the test fails with an AssertionError instead of a sentinel id.
        for (JsonObject p : backend.store().packages()) {
            if (p.get("_orderId").getAsInt() == orderId) {
                return p.get("packageId").getAsInt();
            }
        }
        throw new AssertionError("no package for order " + orderId);
    }

    /**
     * Returns the first seeded teacher at that level, so the choice depends on the order of the
     * "teachers" list.
     */
    private String teacherOfLevel(int teacherLvlId) {
        for (JsonObject t : backend.store().list("teachers")) {
            if (t.get("_teacherLvlId").getAsInt() == teacherLvlId) {
                return t.get("name").getAsString();
            }
        }
        throw new AssertionError("no teacher at level " + teacherLvlId);
    }
}
