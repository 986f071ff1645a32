/*
 * Tests the product order confirmation screen. confirm() walks from a fresh main screen through
 * the mall tab, the product's detail and its buy or rent sheet, and returns the confirmation
 * activity. Submitting without a login opens the login screen and creates no order. The checks
 * then surface one at a time: agreement, receiver name, receiver phone, address. A logged-in rent
 * picks dates, then a coupon and an address through pickers whose results handBack relays by hand.
 * It submits and pays with Alipay, which fails and leaves the order unpaid.
 */
package com.tortatia.android.activity.order;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.FragmentActivity;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;
import com.tortatia.android.activity.mall.ProductDetailActivity;
import com.tortatia.android.fragment.mall.MallFragment;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.tortatia.android.constants.OrderType;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order confirmation of a product (checks, rent dates, coupon and address pickers), then its payment. */
@Config(qualifiers = "w360dp-h1600dp")
public class ConfirmProductOrderActivityTest extends AppTestBase {
    /** Grid positions (default sort): the piano that is sold and rented, and the violin that is only sold. */
    private static final int PIANO = 0;
    /**
     * The violin can only be bought, so the buy sheet is used with it.
     */
    private static final int VIOLIN = 1;

    /** From the mall tab: the product, its buy or rent dialog as it opens, then the confirmation. */
    private ConfirmProductOrderActivity confirm(int position, boolean rent) {
        // Each call launches a new main screen; each test calls confirm once.
        Activity main = launch();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1, false);
        idle();
        View mall = fragment(main, MallFragment.class).getView();
        final RecyclerView grid = ((CommonRefreshLayout) mall.findViewById(R.id.recycle_view)).getRecycleView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one child means position 1, the violin, is laid out and can be tapped.
                return grid.getChildCount() > 1;
            }
        });
        grid.getChildAt(position).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) follow(main);
        waitForText(detail, "商品详情");
        // The same flag selects the button and the fragment tag of the sheet it opens.
        detail.findViewById(rent ? R.id.rent : R.id.buy).performClick();
        // Lets the sheet's fragment commit so the lookup below finds it.
        idle();
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(rent ? "rent" : "buy"))
                .getDialog().getWindow().getDecorView();
        // The sheet's confirm button starts the confirmation activity that follow opens.
        sheet.findViewById(R.id.right_view).performClick();
        return (ConfirmProductOrderActivity) follow(detail);
    }

    /**
     * Idles before the tap so the submit label is laid out, and after it so the click's checks,
     * toasts and requests have run.
     */
    private static void submit(Activity confirm) {
        idle();
        findShownText(confirm.getWindow().getDecorView(), "提交订单").performClick();
        idle();
    }

    /** Hands a picker's result back to the screen that opened it. */
    private void handBack(Activity from, Intent request, Activity picker) {
        // The picker must have finished itself after the choice, and its result code and intent
        // are then read from its shadow.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so it is handed
        // to the opener under the original request.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    @Test
    public void submitNeedsALogin() {
        // Orders counted before, so an unchanged count proves nothing was created.
        int orders = backend.store().orders().size();
        ConfirmProductOrderActivity confirm = confirm(VIOLIN, false);
        // Without a login the receiver name starts empty.
        assertEquals("", ((EditText) confirm.findViewById(R.id.cost_name)).getText().toString());
        confirm.findViewById(R.id.checkbox).performClick();
        submit(confirm);
        // Submitting without a session starts the login screen instead of a payment.
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orders, backend.store().orders().size());
    }

    @Test
    public void submitChecksAgreementReceiverAndAddress() {
        // this user has no address yet
        loggedInAs("13800000002", DEMO_PASSWORD);
        int orders = backend.store().orders().size();
        ConfirmProductOrderActivity confirm = confirm(VIOLIN, false);
        EditText name = (EditText) confirm.findViewById(R.id.cost_name);
        EditText phone = (EditText) confirm.findViewById(R.id.cost_phone);
        // A logged-in user's name and phone are prefilled into the receiver fields.
        assertEquals("朵朵妈妈", name.getText().toString());
        assertEquals("13800000002", phone.getText().toString());

        // Each submit reports only the first failing check. Fixing each one in turn surfaces the
        // next: agreement, name, phone, then address.
        submit(confirm);
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.checkbox).performClick();
        name.setText("");
        submit(confirm);
        assertEquals("请先输入收货人", ShadowToast.getTextOfLatestToast());
        name.setText("朵朵爸爸");
        phone.setText("");
        submit(confirm);
        assertEquals("请先输入收货人联系方式", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000000");
        submit(confirm);
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, backend.store().orders().size());
        // Still no next activity after every refusal.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void rentWithACouponAndAnotherAddressThenAlipayLeavesItUnpaid() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        ConfirmProductOrderActivity confirm = confirm(PIANO, true);
        // The rent agreement label shows that the rent layout, with its date fields, is in place.
        waitForText(confirm, "《琴童租赁协议》");

        // rent dates: days before today cannot be picked; from in 3 days for 50 days
        Calendar today = Calendar.getInstance();
        confirm.findViewById(R.id.rent_from).performClick();
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar min = Calendar.getInstance();
        // Only the year and day of the minimum date are compared, so its time of day does not
        // matter.
        min.setTimeInMillis(from.getDatePicker().getMinDate());
        assertEquals(today.get(Calendar.YEAR), min.get(Calendar.YEAR));
        assertEquals(today.get(Calendar.DAY_OF_YEAR), min.get(Calendar.DAY_OF_YEAR));
        Calendar start = (Calendar) today.clone();
        // Start is today plus 3 days.
        start.add(Calendar.DAY_OF_YEAR, 3);
        from.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        from.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        confirm.findViewById(R.id.rent_to).performClick();
        DatePickerDialog to = (DatePickerDialog) ShadowDialog.getLatestDialog();
        min.setTimeInMillis(to.getDatePicker().getMinDate());
        // The end picker's minimum is also today, not the chosen start date.
        assertEquals(today.get(Calendar.DAY_OF_YEAR), min.get(Calendar.DAY_OF_YEAR));
        Calendar end = (Calendar) start.clone();
        // End is start plus 50 days, which the screen shows as two months.
        end.add(Calendar.DAY_OF_YEAR, 50);
        to.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        to.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Same yyyy-MM-dd form as the order's rent date fields, so the strings compare directly.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String rentFrom = day.format(start.getTime());
        String rentTo = day.format(end.getTime());
        // the total follows the months: two months' rent plus the deposit
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList(rentFrom, rentTo, "2个月", "￥6000.0")));

        // the coupon picker offers the user's usable shop coupons; one is taken
        idle();
        confirm.findViewById(R.id.select_coupon).performClick();
        // peek leaves the intent queued so follow can still open the picker, while the request is
        // kept for handBack.
        Intent couponRequest = shadowOf(confirm).peekNextStartedActivity();
        Activity coupons = follow(confirm);
        assertTrue(coupons instanceof SelectCouponActivity);
        waitForText(coupons, "商城立减20元");
        // Expired coupons are listed as well, marked as expired.
        assertTrue(visibleTexts(coupons.getWindow().getDecorView()).contains("已过期"));
        clickText(coupons, "商城立减20元");
        handBack(confirm, couponRequest, coupons);
        // 6000 − 20 = 5980 once the coupon is applied.
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("优惠券", "满100元可用", "￥5980.0")));

        // the address picker: the user's second address is taken
        idle();
        confirm.findViewById(R.id.select_address).performClick();
        Intent addressRequest = shadowOf(confirm).peekNextStartedActivity();
        Activity addresses = follow(confirm);
        assertTrue(addresses instanceof FragmentActivity);
        // Must equal the address text exactly as the list and the confirmation display it.
        String futian = "深圳市福田区福华三路88号福华三路88号时代财富大厦15楼";
        waitForText(addresses, futian);
        clickText(addresses, futian);
        // Relays the chosen address the same way as the coupon.
        handBack(confirm, addressRequest, addresses);
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains(futian));

        confirm.findViewById(R.id.checkbox).performClick();
        submit(confirm);
        Activity payment = follow(confirm);
        assertTrue(payment instanceof PaymentActivity);
        // two months' rent less the coupon, plus the deposit and freight
        waitForText(payment, "合计：￥5980.0");
        // The payment screen gets the new order's id as an extra, which is how the stored order is
        // found.
        int orderId = payment.getIntent().getIntExtra("order_id", 0);
        JsonObject order = backend.store().order(orderId);
        assertEquals(OrderType.RENT, order.get("orderType").getAsInt());
        // Coupon 3 and address 2 are the ones picked above.
        assertEquals(3, order.get("couponId").getAsInt());
        assertEquals(2, order.get("addressId").getAsInt());
        assertEquals(rentFrom, order.get("productRentTimeFrom").getAsString());
        assertEquals(rentTo, order.get("productRentTimeTo").getAsString());

        // the Alipay stand-in answers unpaid: the payment fails and the order stays unpaid
        payment.findViewById(R.id.alipay).performClick();
        // Lets the Alipay choice take effect before pay is tapped.
        idle();
        payment.findViewById(R.id.pay).performClick();
        waitForToast("支付失败");
        // A failed payment opens no result screen.
        assertNull(shadowOf(payment).getNextStartedActivity());
        // The order's status stays at 5 after the failed payment.
        assertEquals(5, backend.store().order(orderId).get("orderStatus").getAsInt());
    }
}
