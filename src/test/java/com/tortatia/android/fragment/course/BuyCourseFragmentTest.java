package com.tortatia.android.fragment.course;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.course.SelectTime4SingleCourseActivity;
import com.tortatia.android.activity.order.ConfirmOrderActivity;
import com.tortatia.android.activity.order.OrderListActivity;
import com.tortatia.android.activity.order.PaymentActivity;
import com.tortatia.android.activity.teacher.MatchTeacherListActivity;
import com.tortatia.android.info.GlobalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 and J17: booking a trial lesson and buying a course package from a course on the home page. */
public class BuyCourseFragmentTest extends AppTestBase {
    private TimeZone hostZone;

    /** The phone runs on China time, as the app's users do (the time dialogs start from 08:00, the epoch there). */
    @Before
    public void chinaTime() {
        hostZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void hostTime() {
        TimeZone.setDefault(hostZone);
    }

    @Test
    public void trialLessonIsBookedFromTheHomeGrid() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        waitText(main, "钢琴");
        clickText(main, "钢琴");
        DialogFragment dialog = dialog(main, "course");
        dialog.getView().findViewById(R.id.try_course).performClick();
        Activity buy = follow(main);
        waitText(buy, "普通教师（45分钟/课时）");

        // the trial level picker returns at once on one tap
        buy.findViewById(R.id.select_classes).performClick();
        Activity classes = follow(buy);
        waitText(classes, "钢琴启蒙（1课时）");
        clickText(classes, "购买");
        returnResult(buy, classes);

        clickText(buy, "上门授课");
        buy.findViewById(R.id.select_house_address).performClick();
        Activity addresses = follow(buy);
        waitText(addresses, "深圳市南山区深南大道10000号科技园南区深南大道10000号2栋1201");
        clickText(addresses, "深圳市南山区深南大道10000号科技园南区深南大道10000号2栋1201");
        returnResult(buy, addresses);

        buy.findViewById(R.id.next).performClick();
        Activity time = follow(buy);
        assertTrue(time instanceof SelectTime4SingleCourseActivity);
        time.findViewById(R.id.add_time).performClick();
        idle();
        DialogFragment timeDialog = dialog(time, "time_dialog");
        clickText(timeDialog.getDialog().getWindow().getDecorView(), "下午");
        clickText(timeDialog.getDialog().getWindow().getDecorView(), "15:00");
        clickText(timeDialog.getDialog().getWindow().getDecorView(), "15:30-");
        timeDialog.getDialog().findViewById(R.id.close).performClick();
        idle();
        time.findViewById(R.id.next).performClick();

        Activity teachers = follow(time);
        assertTrue(teachers instanceof MatchTeacherListActivity);
        String teacher = teacherOfLevel(1);
        waitText(teachers, teacher);
        clickText(teachers, teacher);
        Activity confirm = follow(teachers);
        assertTrue(confirm instanceof ConfirmOrderActivity);
        // a trial shows the total struck out and ￥0
        assertEquals("[钢琴启蒙|+ ￥180.0, 总计|￥180.0|￥0]", priceRows(confirm).toString());

        ((android.widget.CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        confirm.findViewById(R.id.next).performClick();
        Activity orders = follow(confirm);
        assertTrue(orders instanceof OrderListActivity);
        JsonObject order = backend.store().orders().get(backend.store().orders().size() - 1);
        assertEquals(0, order.get("orderType").getAsInt());
        assertEquals(1, order.get("addressId").getAsInt());
        assertTrue(order.get("lessonContent").getAsString(), order.get("lessonContent").getAsString().endsWith("1530"));
        assertEquals(1, GlobalInfo.loginUserModel.getUser().getTryLessonCount());
    }

    @Test
    public void packageIsBoughtAtAShopWhenTheTrialsAreUsedUp() {
        loggedInAs("13800000001", DEMO_PASSWORD);
        Activity main = launch();
        waitText(main, "钢琴");
        // this user has used his one trial: the course opens the purchase at once, without the dialog
        clickText(main, "钢琴");
        assertEquals(null, ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("course"));
        Activity buy = follow(main);
        waitText(buy, "金牌教师（60分钟/课时）");
        assertTrue(visibleTexts(buy.getWindow().getDecorView()).toString(), visibleTexts(buy.getWindow().getDecorView()).contains("钢琴（购买）"));
        clickText(buy, "金牌教师（60分钟/课时）");

        // two levels, the first with one hour more than its default 10
        buy.findViewById(R.id.select_classes).performClick();
        Activity classes = follow(buy);
        waitText(classes, "钢琴启蒙（10课时）");
        clickText(classes, "+");
        clickText(classes, "购买");
        clickText(classes, "购买");
        classes.onBackPressed();
        returnResult(buy, classes);

        clickText(buy, "到店上课");
        buy.findViewById(R.id.select_school_address).performClick();
        Activity shops = follow(buy);
        waitText(shops, "南山科技园店");
        clickText(shops, "南山科技园店");
        returnResult(buy, shops);
        assertEquals("南山校区南山科技园店", ((TextView) buy.findViewById(R.id.shop_address)).getText().toString());

        buy.findViewById(R.id.next).performClick();
        Activity time = follow(buy);
        time.findViewById(R.id.add_time).performClick();
        idle();
        dialog(time, "time_dialog").getDialog().findViewById(R.id.close).performClick();
        idle();
        time.findViewById(R.id.next).performClick();

        Activity teachers = follow(time);
        String teacher = teacherOfLevel(2);
        waitText(teachers, teacher);
        clickText(teachers, teacher);
        Activity confirm = follow(teachers);
        // levels x hours x price (course level + teacher level + shop), then the two-level 9折 benefit
        assertEquals("[钢琴启蒙|+ ￥2970.0, 钢琴初级|+ ￥5800.0, 限时折扣|- ￥877.0(9.0折), 总计|￥8770.0|￥7893.0]",
                priceRows(confirm).toString());

        ((android.widget.CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        confirm.findViewById(R.id.next).performClick();
        Activity payment = follow(confirm);
        assertTrue(payment instanceof PaymentActivity);
        JsonObject order = backend.store().orders().get(backend.store().orders().size() - 1);
        assertEquals(10, order.get("orderType").getAsInt());
        assertEquals(1, order.get("campusShopId").getAsInt());
        assertEquals(33, order.get("lessonCount").getAsInt());
        assertEquals(payment.getIntent().getIntExtra("order_id", 0), order.get("orderId").getAsInt());
        waitText(payment, "合计：￥" + order.get("totalPrice").getAsDouble());
    }

    // ---------------------------------------------------------------- helpers

    private static void waitText(Activity activity, String text) {
        try {
            waitForText(activity, text);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + visibleTexts(activity.getWindow().getDecorView()), e);
        }
    }

    /** The first teacher of the stand-in at a teacher level. */
    private String teacherOfLevel(int teacherLvlId) {
        for (JsonObject t : backend.store().list("teachers")) {
            if (t.get("_teacherLvlId").getAsInt() == teacherLvlId) {
                return t.get("name").getAsString();
            }
        }
        throw new AssertionError("no teacher at level " + teacherLvlId);
    }

    /** The rows of the price block, each as its texts joined by "|". */
    private static List<String> priceRows(Activity confirm) {
        ViewGroup layout = (ViewGroup) confirm.findViewById(R.id.price_layout);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) layout.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                text.append(j > 0 ? "|" : "").append(((TextView) row.getChildAt(j)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    private static DialogFragment dialog(final Activity activity, final String tag) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null;
            }
        });
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Sends the result a finished screen set back to the screen that asked for it. */
    private static void returnResult(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    private static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the first shown view with this text, through the nearest view that takes taps. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text + " in " + visibleTexts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
