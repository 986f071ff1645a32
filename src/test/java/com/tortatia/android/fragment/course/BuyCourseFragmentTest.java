/*
 * Drives the purchase flow end to end under Robolectric, from a home-page course through teacher
 * level, course levels, lesson place, time slots and teacher to the order confirmation, then
 * checks what the backend store recorded. Each test walks one user path. The helpers chain the
 * common steps, each tapping to open a screen, taking the activity that follows and calling
 * returnResult before the next tap. The default time zone is JVM-wide shared state, set to China
 * time before each test and restored after it. Price blocks are compared as strings built by
 * priceRows, so row order and number formatting are part of each check.
 */
package com.tortatia.android.fragment.course;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.course.SelectTime4SingleCourseActivity;
import com.tortatia.android.activity.course.SelectTimeActivity;
import com.tortatia.android.activity.order.ConfirmOrderActivity;
import com.tortatia.android.activity.order.OrderListActivity;
import com.tortatia.android.activity.order.PaymentActivity;
import com.tortatia.android.activity.order.SelectCouponActivity;
import com.tortatia.android.activity.teacher.MatchTeacherListActivity;
import com.tortatia.android.http.QinTongRouter;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.info.PostOrderInfo;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.tortatia.android.constants.OrderType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a trial lesson and buying a course package from a course on the home page, with
 * the checks on the way; at the confirmation: a share or discount code, a coupon.
 */
public class BuyCourseFragmentTest extends AppTestBase {
    /**
     * Holds the default zone found before each test so hostTime can put it back;
     * TimeZone.setDefault changes the whole JVM, so without the restore, China time or the weekly
     * test's own zone would carry into later tests.
     */
    private TimeZone hostZone;

    /** The phone runs on China time, as the app's users do (the time dialogs start from 08:00, the epoch there). */
    @Before
    public void chinaTime() {
        hostZone = TimeZone.getDefault();
        // Set before any screen starts, so every date and time text below is built in this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void hostTime() {
        TimeZone.setDefault(hostZone);
    }

    @Test
    public void trialLessonIsBookedFromTheHomeGrid() {
        // Logged in as the demo user, tapping the course brings up the course dialog, and its
        // trial button starts the purchase screen.
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        waitForText(main, "钢琴");
        clickText(main, "钢琴");
        // dialog waits until a fragment with this tag is attached, so the dialog's view exists
        // before the trial button is tapped.
        DialogFragment dialog = dialog(main, "course");
        dialog.getView().findViewById(R.id.try_course).performClick();
        Activity buy = follow(main);
        waitForText(buy, "普通教师（45分钟/课时）");

        // the trial level picker returns at once on one tap
        buy.findViewById(R.id.select_classes).performClick();
        Activity classes = follow(buy);
        waitForText(classes, "钢琴启蒙（1课时）");
        clickText(classes, "购买");
        // From here on, each picker ends the same way: tap the choice, then returnResult before
        // the purchase screen is tapped again.
        returnResult(buy, classes);

        buy.findViewById(R.id.student_profile).performClick();
        Activity profile = follow(buy);
        clickText(profile, "女孩");
        profile.onBackPressed();
        returnResult(buy, profile);
        // The girl profile shows here as 女 and is stored as childGender 1 in the order checked
        // below.
        assertEquals("女", ((TextView) buy.findViewById(R.id.textView)).getText().toString());

        // Home lessons need an address, so the address picker follows the 上门授课 choice.
        clickText(buy, "上门授课");
        buy.findViewById(R.id.select_house_address).performClick();
        Activity addresses = follow(buy);
        waitForText(addresses, "深圳市南山区深南大道10000号科技园南区深南大道10000号2栋1201");
        clickText(addresses, "深圳市南山区深南大道10000号科技园南区深南大道10000号2栋1201");
        returnResult(buy, addresses);

        buy.findViewById(R.id.next).performClick();
        Activity time = follow(buy);
        // A trial goes to the single-lesson time screen; the package test below reaches
        // SelectTimeActivity instead.
        assertTrue(time instanceof SelectTime4SingleCourseActivity);
        time.findViewById(R.id.next).performClick();
        idle();
        // Pressing next before any slot is chosen is refused with a toast, and the flow stays on
        // this screen.
        assertEquals("请先选择上课时间", ShadowToast.getTextOfLatestToast());
        time.findViewById(R.id.add_time).performClick();
        idle();
        DialogFragment timeDialog = dialog(time, "time_dialog");
        // Afternoon tab, then the 15:00 row, then its 15:30 slot; that slot is why the order's
        // lessonContent must end with 1530.
        clickText(timeDialog.getDialog().getWindow().getDecorView(), "下午");
        clickText(timeDialog.getDialog().getWindow().getDecorView(), "15:00");
        clickText(timeDialog.getDialog().getWindow().getDecorView(), "15:30-");
        timeDialog.getDialog().findViewById(R.id.close).performClick();
        idle();
        time.findViewById(R.id.next).performClick();

        Activity teachers = follow(time);
        assertTrue(teachers instanceof MatchTeacherListActivity);
        // The name tapped is the first store teacher with teacher level id 1.
        String teacher = teacherOfLevel(1);
        waitForText(teachers, teacher);
        clickText(teachers, teacher);
        Activity confirm = follow(teachers);
        assertTrue(confirm instanceof ConfirmOrderActivity);
        // a trial shows the total struck out and ￥0
        assertEquals("[钢琴启蒙|+ ￥180.0, 总计|￥180.0|￥0]", priceRows(confirm).toString());

        // the agreement must be ticked
        confirm.findViewById(R.id.next).performClick();
        // Without the tick, next only raises this toast, so the order is placed by the second tap
        // alone.
        assertEquals("请先阅读并同意《新生协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        confirm.findViewById(R.id.next).performClick();
        Activity orders = follow(confirm);
        assertTrue(orders instanceof OrderListActivity);
        // The order just placed is the last one the backend store holds.
        JsonObject order = backend.store().orders().get(backend.store().orders().size() - 1);
        assertEquals(OrderType.TEST, order.get("orderType").getAsInt());
        // addressId 1 is the address tapped in the picker.
        assertEquals(1, order.get("addressId").getAsInt());
        assertEquals(1, order.get("childGender").getAsInt());
        assertTrue(order.get("lessonContent").getAsString(), order.get("lessonContent").getAsString().endsWith("1530"));
        // The logged-in user's trial count is read from GlobalInfo after the order and must be 1.
        assertEquals(1, GlobalInfo.loginUserModel.getUser().getTryLessonCount());
    }

    @Test
    public void packageIsBoughtAtAShopWhenTheTrialsAreUsedUp() {
        // This is a different account from the demo one; for it, the course tap skips the dialog.
        loggedInAs("13800000001", DEMO_PASSWORD);
        Activity main = launch();
        waitForText(main, "钢琴");
        // this user has used his one trial: the course opens the purchase at once, without the dialog
        clickText(main, "钢琴");
        assertNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("course"));
        Activity buy = follow(main);
        waitForText(buy, "金牌教师（60分钟/课时）");
        // The screen's texts include the purchase title for the course, not a trial title.
        assertTrue(visibleTexts(buy.getWindow().getDecorView()).contains("钢琴（购买）"));
        clickText(buy, "金牌教师（60分钟/课时）");

        // two levels, the first with one hour more than its default 10
        buy.findViewById(R.id.select_classes).performClick();
        Activity classes = follow(buy);
        waitForText(classes, "钢琴启蒙（10课时）");
        // + raises the first level from its default 10 hours to 11; the two 购买 taps buy the two
        // levels that the price block lists.
        clickText(classes, "+");
        clickText(classes, "购买");
        clickText(classes, "购买");
        classes.onBackPressed();
        returnResult(buy, classes);

        pickShop(buy, "南山科技园店");
        // The shop label joins the campus name and the shop name.
        assertEquals("南山校区南山科技园店", ((TextView) buy.findViewById(R.id.shop_address)).getText().toString());

        buy.findViewById(R.id.next).performClick();
        Activity time = follow(buy);
        // A package, unlike the trial, goes to SelectTimeActivity.
        assertTrue(time instanceof SelectTimeActivity);
        time.findViewById(R.id.next).performClick();
        idle();
        assertEquals("请先选择上课时间", ShadowToast.getTextOfLatestToast());
        time.findViewById(R.id.add_time).performClick();
        idle();
        // The time dialog is closed without a pick; the lesson rows are then given dates one by
        // one through the calendar.
        dialog(time, "time_dialog").getDialog().findViewById(R.id.close).performClick();
        idle();
        // each lesson's date opens the calendar on that lesson
        RecyclerView lessons = (RecyclerView) time.findViewById(R.id.recycle_view);
        for (int row = 0; row < 2; row++) {
            lessons.getChildAt(row).findViewById(R.id.time).performClick();
            DialogFragment calendar = dialog(time, "calender_dialog");
            // The calendar titles the lesson by its number: row 0 is 第1节, row 1 is 第2节.
            assertEquals("第" + (row + 1) + "节", ((TextView) calendar.getView().findViewById(R.id.course_title)).getText().toString());
            calendar.getView().findViewById(R.id.select).performClick();
            idle();
        }
        time.findViewById(R.id.next).performClick();

        Activity teachers = follow(time);
        // The teacher is looked up at level id 2, paired here with the 金牌 level tapped above.
        String teacher = teacherOfLevel(2);
        waitForText(teachers, teacher);
        clickText(teachers, teacher);
        Activity confirm = follow(teachers);
        // levels x hours x price (course level + teacher level + shop), then the two-level 9折 benefit
        assertEquals("[钢琴启蒙|+ ￥2970.0, 钢琴初级|+ ￥5800.0, 限时折扣|- ￥877.0(9.0折), 总计|￥8770.0|￥7893.0]",
                priceRows(confirm).toString());

        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        confirm.findViewById(R.id.next).performClick();
        Activity payment = follow(confirm);
        assertTrue(payment instanceof PaymentActivity);
        JsonObject order = backend.store().orders().get(backend.store().orders().size() - 1);
        assertEquals(OrderType.COURSE, order.get("orderType").getAsInt());
        assertEquals(1, order.get("campusShopId").getAsInt());
        // The stored order counts 33 lessons across the two levels.
        assertEquals(33, order.get("lessonCount").getAsInt());
        // The payment screen is opened with the new order's id in its order_id extra; 0 would mean
        // the extra is missing.
        assertEquals(payment.getIntent().getIntExtra("order_id", 0), order.get("orderId").getAsInt());
        // The total shows as the stored double, for example ￥7893.0 for this order.
        waitForText(payment, "合计：￥" + order.get("totalPrice").getAsDouble());
    }

    @Test
    public void shopPickedBeforeChoosingOnlineLessonsIsNotPriced() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity buy = openPurchase();
        clickText(buy, "普通教师（45分钟/课时）");
        buyFirstLevel(buy);
        // A shop is kept on the purchase screen before the switch to online lessons below.
        pickShop(buy, "南山科技园店");

        // online lessons are priced with the ids -1, which hold only while no shop is kept
        clickText(buy, "在线陪练");
        buy.findViewById(R.id.next).performClick();
        Activity time = follow(buy);
        // The order info passed to the time screen must hold no shop, even though one was picked
        // before.
        assertNull(((PostOrderInfo) time.getIntent().getSerializableExtra("post_order_info")).getSelectShop());
    }

    @Test
    public void weeklySlotLaterTodayGivesEachLessonItsOwnWeek() {
        // a clock at eight in the morning, so that an evening slot today is still ahead
        int utcHour = (int) (System.currentTimeMillis() / 3600000L % 24);
        TimeZone.setDefault(new SimpleTimeZone(((8 - utcHour + 36) % 24 - 12) * 3600000, "morning"));
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity buy = openPurchase();
        buyFirstLevel(buy);
        clickText(buy, "在线陪练");
        buy.findViewById(R.id.next).performClick();
        // The time screen is driven directly through select rather than through the week time
        // dialog.
        SelectTimeActivity time = (SelectTimeActivity) follow(buy);

        // the one weekly slot, as the week time dialog hands it back: today at 20:00
        Calendar day = Calendar.getInstance();
        // Calendar counts Sunday as 1 through Saturday as 7; (day + 5) % 7 turns that into a
        // Monday-first index, so Monday gives (2 + 5) % 7 = 0, Saturday 12 % 7 = 5 and Sunday 6 %
        // 7 = 6. The other two arguments are passed as they stand.
        time.select((day.get(Calendar.DAY_OF_WEEK) + 5) % 7, 3, new Time(20, 0, 0), -1);
        idle();
        RecyclerView lessons = (RecyclerView) time.findViewById(R.id.recycle_view);
        // The formatter uses the default zone, which is the morning zone set above, so the
        // expected date matches the rows' dates.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (int row = 0; row < 2; row++) {
            String shown = ((TextView) lessons.getChildAt(row).findViewById(R.id.time)).getText().toString();
            assertTrue(shown, shown.contains(date.format(day.getTime()) + " 20:00"));
            // Each following row must fall on the same weekday and hour one week later, so the
            // first lesson is today and not next week.
            day.add(Calendar.DAY_OF_YEAR, 7);
        }
    }

    @Test
    public void nextChecksEachChoiceInTurn() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // a purchase link to a course the stand-in does not know: no teacher levels come
        QinTongRouter.router(app, "qintonguser://coursebuy?id=99");
        // The router starts the purchase screen itself; the started intent is taken from the
        // application's shadow and launched with start.
        Activity unknown = start(shadowOf(app).getNextStartedActivity());
        unknown.findViewById(R.id.next).performClick();
        assertEquals("请选择老师级别", ShadowToast.getTextOfLatestToast());

        Activity buy = openPurchase();
        // The piano screen passes the teacher-level check without a tap, so a level is selected
        // there by default; the next missing choice is the course level.
        buy.findViewById(R.id.next).performClick();
        assertEquals("请选择课程级别", ShadowToast.getTextOfLatestToast());

        buyFirstLevel(buy);
        // home lessons, the first choice, need an address
        buy.findViewById(R.id.next).performClick();
        assertEquals("请选择上课地址", ShadowToast.getTextOfLatestToast());
        // Switching to shop lessons moves the check from the address to the campus shop.
        clickText(buy, "到店上课");
        buy.findViewById(R.id.next).performClick();
        assertEquals("请选择上课校区", ShadowToast.getTextOfLatestToast());
        // Online lessons need neither an address nor a shop, so the contact checks come next.
        clickText(buy, "在线陪练");

        // the contact, filled in from the user, is checked after the child's profile was chosen
        buy.findViewById(R.id.student_profile).performClick();
        Activity profile = follow(buy);
        clickText(profile, "男孩");
        profile.onBackPressed();
        returnResult(buy, profile);
        // These are the shown EditTexts in view order: name first, then phone.
        List<EditText> contact = editTexts(buy.getWindow().getDecorView());
        assertEquals("小明妈妈", contact.get(0).getText().toString());
        // Emptying the name makes next stop at the name check; the phone is then emptied the same
        // way.
        contact.get(0).setText("");
        buy.findViewById(R.id.next).performClick();
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        contact.get(0).setText("王女士");
        contact.get(1).setText("");
        buy.findViewById(R.id.next).performClick();
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        contact.get(1).setText("13900000000");
        buy.findViewById(R.id.next).performClick();
        // With every choice filled in, next goes on to the time screen.
        assertTrue(follow(buy) instanceof SelectTimeActivity);
    }

    @Test
    public void couponPickedAtCheckoutFollowsTheUsableRuleAndLowersThePrice() {
        Activity confirm = confirmFiveHoursAtHome();
        // Five hours at 180 make 900; the 9.5折 sale discount takes 45, leaving 855.
        assertEquals("[钢琴启蒙|+ ￥900.0, 销售折扣|- ￥45.0(9.5折), 总计|￥900.0|￥855.0]", priceRows(confirm).toString());

        confirm.findViewById(R.id.select_coupon).performClick();
        Activity coupons = follow(confirm);
        assertTrue(coupons instanceof SelectCouponActivity);
        waitForText(coupons, "课程立减100元");
        // course coupons only; over this price's limit or used ones cannot be picked
        assertEquals("不可使用", couponState(coupons, "课程立减100元"));
        assertEquals("已使用", couponState(coupons, "课程立减30元"));
        assertEquals("立即使用", couponState(coupons, "课程立减50元"));
        assertFalse(visibleTexts(coupons.getWindow().getDecorView()).contains("商城立减20元"));
        couponRow(coupons, "课程立减100元").performClick();
        // Tapping an unusable coupon leaves the picker open; the usable one is tapped next to
        // close it.
        assertFalse(coupons.isFinishing());
        couponRow(coupons, "课程立减50元").performClick();
        returnResult(confirm, coupons);
        // The coupon comes off first and the sale discount is taken from the rest: 900 - 50 = 850,
        // 5% of 850 is 42.5, leaving 807.5.
        assertEquals("[钢琴启蒙|+ ￥900.0, 现金优惠券|- ￥50.0, 销售折扣|- ￥42.5(9.5折), 总计|￥900.0|￥807.5]",
                priceRows(confirm).toString());

        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        confirm.findViewById(R.id.next).performClick();
        Activity payment = follow(confirm);
        waitForText(payment, "合计：￥807.5");
        JsonObject order = backend.store().orders().get(backend.store().orders().size() - 1);
        assertEquals(807.5, order.get("totalPrice").getAsDouble(), 0.001);
        // The order keeps the picked coupon's id, 1.
        assertEquals(1, order.get("couponId").getAsInt());
    }

    @Test
    public void shareCodeScannedOrTypedReplacesTheSaleDiscount() {
        // Registers an activity for the scan action with the default category, so the scanner
        // request can resolve to it and be started for result, which scan then answers.
        ComponentName scanner = new ComponentName("com.google.zxing.client.android", "com.google.zxing.client.android.CaptureActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(scanner);
        IntentFilter filter = new IntentFilter("com.google.zxing.client.android.SCAN");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(scanner, filter);
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) confirmFiveHoursAtHome();

        // An empty scan result is met with a toast.
        scan(confirm, "");
        assertEquals("未能识别的二维码", ShadowToast.getTextOfLatestToast());

        // a typed code is checked by the stand-in; a salesperson's code replaces the sale discount
        String sale = "[钢琴启蒙|+ ￥900.0, 销售折扣|- ￥45.0(9.5折), 总计|￥900.0|￥855.0]";
        // The share discount at 9.0折 takes 90 of 900, leaving 810, and the sale discount row is
        // gone.
        String share = "[钢琴启蒙|+ ￥900.0, 分享折扣|- ￥90.0(9.0折), 总计|￥900.0|￥810.0]";
        ((TextView) confirm.findViewById(R.id.share_code)).setText("bad");
        confirm.findViewById(R.id.submit_coupon).performClick();
        // The invalid code is reported by a toast, and the sale discount stays.
        waitForToast("无效的优惠码");
        assertEquals(sale, priceRows(confirm).toString());
        ((TextView) confirm.findViewById(R.id.share_code)).setText("2");
        confirm.findViewById(R.id.submit_coupon).performClick();
        // The code 2 is accepted; the price block is polled until it shows the share discount.
        waitUntil(() -> priceRows(confirm).toString().equals(share));

        // a friend's share code, scanned: who it belongs to is shown, and confirming binds it
        scan(confirm, "user:XYZ");
        // The scanned user code brings up a dialog tagged dialog that shows the code owner's name.
        waitUntil(() -> confirm.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment bind = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("乐乐爸爸", ((TextView) bind.getView().findViewById(R.id.user_name)).getText().toString());
        // right_text confirms the binding; the share code field then shows XYZ, and the backend
        // user's _sharedBy is set to it.
        bind.getView().findViewById(R.id.right_text).performClick();
        waitUntil(() -> "XYZ".equals(((TextView) confirm.findViewById(R.id.share_code)).getText().toString()));
        assertEquals("XYZ", backend.store().user(DEMO_MOBILE).get("_sharedBy").getAsString());
        // The bound code gives the same share discount as the typed one.
        assertEquals(share, priceRows(confirm).toString());

        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        confirm.findViewById(R.id.next).performClick();
        waitForText(follow(confirm), "合计：￥810.0");
        JsonObject order = backend.store().orders().get(backend.store().orders().size() - 1);
        // The order keeps the share code and the 810 total.
        assertEquals("XYZ", order.get("shareCode").getAsString());
        assertEquals(810.0, order.get("totalPrice").getAsDouble(), 0.001);
    }

    // ---------------------------------------------------------------- helpers

    /** The demo user taps the piano course on the home page and "购买" in its dialog. */
    private Activity openPurchase() {
        Activity main = launch();
        waitForText(main, "钢琴");
        clickText(main, "钢琴");
        // buy_course, unlike the trial's try_course, opens the package purchase.
        dialog(main, "course").getView().findViewById(R.id.buy_course).performClick();
        Activity buy = follow(main);
        // The teacher-level label marks the purchase screen as loaded.
        waitForText(buy, "普通教师（45分钟/课时）");
        return buy;
    }

    /** The first piano level with its default hours, from the level picker. */
    private void buyFirstLevel(Activity buy) {
        buy.findViewById(R.id.select_classes).performClick();
        Activity classes = follow(buy);
        waitForText(classes, "钢琴启蒙（10课时）");
        clickText(classes, "购买");
        // Unlike the trial's level picker, this one is left with back after 购买.
        classes.onBackPressed();
        returnResult(buy, classes);
    }

    /** Lessons at a shop, the shop picked from the shop list. */
    private void pickShop(Activity buy, String shop) {
        // The place tab is chosen first, so the shop picker opened next belongs to shop lessons.
        clickText(buy, "到店上课");
        buy.findViewById(R.id.select_school_address).performClick();
        Activity shops = follow(buy);
        waitForText(shops, shop);
        clickText(shops, shop);
        returnResult(buy, shops);
    }

    /** Five hours of the first piano level at the demo user's first address, up to the confirmation. */
    private Activity confirmFiveHoursAtHome() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity buy = openPurchase();
        buy.findViewById(R.id.select_classes).performClick();
        Activity classes = follow(buy);
        waitForText(classes, "钢琴启蒙（10课时）");
        for (int i = 0; i < 5; i++) {
            // Five taps on - bring the default 10 hours down to 5.
            clickText(classes, "-");
        }
        clickText(classes, "购买");
        classes.onBackPressed();
        returnResult(buy, classes);
        clickText(buy, "上门授课");
        buy.findViewById(R.id.select_house_address).performClick();
        Activity addresses = follow(buy);
        waitForText(addresses, "深圳市南山区深南大道10000号科技园南区深南大道10000号2栋1201");
        clickText(addresses, "深圳市南山区深南大道10000号科技园南区深南大道10000号2栋1201");
        returnResult(buy, addresses);
        buy.findViewById(R.id.next).performClick();
        Activity time = follow(buy);
        // Opening and closing the time dialog is enough here for next to reach the teacher list.
        time.findViewById(R.id.add_time).performClick();
        idle();
        dialog(time, "time_dialog").getDialog().findViewById(R.id.close).performClick();
        idle();
        time.findViewById(R.id.next).performClick();
        Activity teachers = follow(time);
        String teacher = teacherOfLevel(1);
        waitForText(teachers, teacher);
        clickText(teachers, teacher);
        // Returns the confirmation screen that the teacher tap opens.
        return follow(teachers);
    }

    /** Taps "scan" and answers as the scanner app does, through the activity's result. */
    private static void scan(Activity confirm, String contents) {
        confirm.findViewById(R.id.scan).performClick();
        // The scan must have been started with IntentIntegrator's request code, since that code is
        // how the result is matched when it comes back.
        ShadowActivity.IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);
        Intent answer = new Intent();
        // SCAN_RESULT and SCAN_RESULT_FORMAT are the extras the scanner app puts in its answer,
        // and the ones IntentIntegrator reads back.
        answer.putExtra("SCAN_RESULT", contents);
        answer.putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(confirm).receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle();
    }

    /**
     * Searches only the coupon rows currently attached to the list, by their visible texts; a name
     * that is not found fails the test with an AssertionError.
     */
    private static View couponRow(Activity coupons, String name) {
        RecyclerView rows = ((CommonRefreshLayout) coupons.findViewById(R.id.refresh)).getRecycleView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleTexts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no coupon " + name);
    }

    private static String couponState(Activity coupons, String name) {
        // A coupon row's state label is its R.id.text, such as 不可使用, 已使用 or 立即使用.
        return ((TextView) couponRow(coupons, name).findViewById(R.id.text)).getText().toString();
    }

    /**
     * Walks the view tree depth-first and collects each shown EditText in tree order; an EditText
     * that is not shown is skipped.
     */
    private static List<EditText> editTexts(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText && view.isShown()) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The first teacher of the stand-in at a teacher level. */
    private String teacherOfLevel(int teacherLvlId) {
        // With no teacher at that level, the test fails with an AssertionError instead of
        // returning null.
        for (JsonObject t : backend.store().list("teachers")) {
            if (t.get("_teacherLvlId").getAsInt() == teacherLvlId) {
                return t.get("name").getAsString();
            }
        }
        throw new AssertionError("no teacher at level " + teacherLvlId);
    }

    /** The rows of the price block, each as its texts joined by "|". */
    private static List<String> priceRows(Activity confirm) {
        // Each child of price_layout must be a ViewGroup of TextViews, or the casts throw; rows
        // come in layout order.
        ViewGroup layout = (ViewGroup) confirm.findViewById(R.id.price_layout);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) layout.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                // The separator goes before every text but the first, so a row of a, b, c reads
                // a|b|c; the list's toString then gives the [row, row] form the tests compare
                // against.
                text.append(j > 0 ? "|" : "").append(((TextView) row.getChildAt(j)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * Polls until a fragment with the tag is attached, then returns it as a DialogFragment; a
     * fragment of another type under that tag throws ClassCastException.
     */
    private static DialogFragment dialog(final Activity activity, final String tag) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null;
            }
        });
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
