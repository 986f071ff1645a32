/*
 * Tests a product's detail screen and buying from it, always entered through the mall tab's grid.
 * openProduct launches the main screen on its first call in a test, keeps it in the main field,
 * and taps a grid position to follow into the detail. buySheet finds the buy or rent dialog by its
 * fragment tag. The tests cover what the detail shows (texts, banner, HTML content, commitment
 * tab, rent sheet). They check that a sold-out product opens neither sheet, that stock bounds the
 * quantity, and that coins need the balance. A full buy with coins and a cash payment then checks
 * the stored order and the coin deduction.
 */
package com.tortatia.android.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.order.ConfirmProductOrderActivity;
import com.tortatia.android.activity.order.PayResultActivity;
import com.tortatia.android.activity.order.PaymentActivity;
import com.tortatia.android.fragment.common.SquareBannerFragment;
import com.tortatia.android.fragment.mall.MallFragment;
import com.tortatia.android.fragment.mall.TextContentFragment;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.tortatia.android.constants.OrderType;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's detail and buying it: the dialog's rules, the order and the cash payment. */
@Config(qualifiers = "w360dp-h1600dp")
public class ProductDetailActivityTest extends AppTestBase {
    /** Grid positions (default sort): the piano that is sold and rented, and the sold-out digital piano. */
    private static final int PIANO = 0;
    /**
     * Also the bound openProduct waits past: the grid needs more than 5 children so that both
     * positions 0 and 5 are laid out.
     */
    private static final int SOLD_OUT = 5;

    /**
     * JUnit makes a new instance for each test, so this is null at each test's start; a second
     * openProduct within one test reuses the same main screen.
     */
    private Activity main;

    /** Opens the mall tab once and taps the product card at a position of the grid. */
    private ProductDetailActivity openProduct(int position) {
        if (main == null) {
            main = launch();
            ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1, false);
            idle();
        }
        View mall = fragment(main, MallFragment.class).getView();
        final RecyclerView grid = ((CommonRefreshLayout) mall.findViewById(R.id.recycle_view)).getRecycleView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for a child at index SOLD_OUT, so either position can be tapped.
                return grid.getChildCount() > SOLD_OUT;
            }
        });
        // getChildAt indexes attached rows, which match grid positions only while the grid is
        // unscrolled.
        grid.getChildAt(position).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) follow(main);
        waitForText(detail, "商品详情");
        return detail;
    }

    /**
     * The idle lets the dialog fragment's pending commit run; without it findFragmentByTag returns
     * null and the cast chain throws.
     */
    private static View buySheet(ProductDetailActivity detail, String tag) {
        idle();
        // The dialog's decor view holds the whole sheet, so its buttons can be found by id.
        return ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void detailShowsPicturesPricesStockContentAndCommitment() {
        final ProductDetailActivity detail = openProduct(PIANO);
        // the stand-in's detail adds the picture banner
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The banner fragment appears only once the detail's data has arrived, so the
                // texts are read after it exists.
                return fragment(detail, SquareBannerFragment.class) != null;
            }
        });
        idle();
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        // buy price with its discount and the struck original price, coins, deposit and monthly rent, freight
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("雅马哈立式钢琴 U1", "折扣：8折", "￥29800.0", "(￥32800.0)",
                "￥100.0+1000琴币", "￥5000.0", "￥500.0/月", "￥0.0", "我要租", "立即购买")));
        // the pictures of the stand-in's detail in the banner
        SquareBannerFragment banner = fragment(detail, SquareBannerFragment.class);
        // The banner pager's adapter count is the number of detail pictures: 2.
        assertEquals(2, findView(ViewPager.class, banner.getView()).getAdapter().getCount());
        // the content page shows the product's HTML
        WebView content = (WebView) fragment(detail, com.tortatia.android.fragment.mall.WebViewFragment.class).getView();
        // The Robolectric shadow records the last loadDataWithBaseURL call, so the HTML can be
        // checked without rendering it.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("日本原装进口"));
        // the commitment page, swiped to (the tabs follow), and back by the content tab
        ViewPager pages = (ViewPager) detail.findViewById(R.id.text_view_page);
        // Swiping the pager must move the tab selection with it; the radio check below proves
        // that.
        pages.setCurrentItem(1, false);
        // the next frame shows the bound text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(((RadioButton) detail.findViewById(R.id.product_commitment)).isChecked());
        assertTrue(visibleTexts(fragment(detail, TextContentFragment.class).getView()).contains("正品保证，七天无理由退换，免费上门调音一次。"));
        detail.findViewById(R.id.product_content).performClick();
        // Tapping the content tab moves the pager back to page 0.
        assertEquals(0, pages.getCurrentItem());
        // the rent sheet labels the monthly rent and the deposit each as itself
        detail.findViewById(R.id.rent).performClick();
        // The rent button opens its sheet under the tag "rent"; the buy button uses "buy".
        List<String> rent = visibleTexts(buySheet(detail, "rent"));
        assertTrue(rent.toString(), rent.containsAll(Arrays.asList("租金：￥500.0/月", "押金：￥5000.0")));
    }

    @Test
    public void stockBoundsTheQuantityAndCoinsNeedTheBalance() {
        // this user has 100 coins; the piano costs 1000 coins with the coin option
        loggedInAs("13800000001", DEMO_PASSWORD);
        ProductDetailActivity soldOut = openProduct(SOLD_OUT);
        // A sold-out product relabels the buy button instead of hiding it.
        assertEquals("暂时缺货", ((TextView) soldOut.findViewById(R.id.buy)).getText().toString());
        soldOut.findViewById(R.id.buy).performClick();
        soldOut.findViewById(R.id.rent).performClick();
        // Runs any pending fragment commit first, so the null checks below prove that no sheet
        // opened rather than that none had committed yet.
        idle();
        assertNull(soldOut.getSupportFragmentManager().findFragmentByTag("buy"));
        assertNull(soldOut.getSupportFragmentManager().findFragmentByTag("rent"));

        ProductDetailActivity piano = openProduct(PIANO);
        // the balance the app knows: the user's summary, loaded at start and kept with the session
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The preference defaults to "", so this stays false until the login summary with
                // the coin balance has been saved; the coin check below needs that balance.
                return SharedPreferencesManager.getInstance(app).getValue("login_user_key", "").contains("totalBeans");
            }
        });
        piano.findViewById(R.id.buy).performClick();
        View sheet = buySheet(piano, "buy");
        assertTrue(visibleTexts(sheet).contains("库存：5台"));
        TextView count = (TextView) sheet.findViewById(R.id.count);
        // At quantity 1, minus stays at 1, the minimum.
        sheet.findViewById(R.id.sub).performClick();
        assertEquals("1", count.getText().toString());
        // Six taps from 1 would give 7; the stock of 5 caps the count at 5.
        for (int i = 0; i < 6; i++) {
            sheet.findViewById(R.id.add).performClick();
        }
        assertEquals("5", count.getText().toString());
        sheet.findViewById(R.id.qin_coin).performClick();
        assertEquals("琴币余额不足", ShadowToast.getTextOfLatestToast());
        // A refused coin option leaves the button unselected as well as showing the toast.
        assertFalse(sheet.findViewById(R.id.qin_coin).isSelected());

        sheet.findViewById(R.id.right_view).performClick();
        // The confirm button's intent carries the sheet's choices as extras.
        Intent confirm = shadowOf(piano).getNextStartedActivity();
        assertEquals(ConfirmProductOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(5, confirm.getIntExtra("quantity", 0));
        // The default passed here is true, so false proves the extra was written as false.
        assertFalse(confirm.getBooleanExtra("select_qin_coin", true));
    }

    @Test
    public void buyWithCoinsAndPayCash() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // The balance before buying, to check the deduction afterwards.
        int coins = backend.store().user(DEMO_MOBILE).get("_totalBeans").getAsInt();
        ProductDetailActivity detail = openProduct(PIANO);
        detail.findViewById(R.id.buy).performClick();
        View sheet = buySheet(detail, "buy");
        // One tap from 1 makes the quantity 2.
        sheet.findViewById(R.id.add).performClick();
        sheet.findViewById(R.id.qin_coin).performClick();
        assertTrue(sheet.findViewById(R.id.qin_coin).isSelected());
        sheet.findViewById(R.id.right_view).performClick();

        Activity confirm = follow(detail);
        assertTrue(confirm instanceof ConfirmProductOrderActivity);
        // price rows: two pianos at 100 yuan plus coins each; the user's name, phone and default address
        List<String> texts = visibleTexts(confirm.getWindow().getDecorView());
        // 2 pianos × 100 = 200 cash; the address fields come filled from the account.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("数量", "2", "金额", "￥200", "琴币", "￥1000", "运费", "￥0",
                "购买费用", "￥200.0", "小明妈妈", DEMO_MOBILE, "2张可用")));
        // The agreement checkbox must be ticked before submitting.
        confirm.findViewById(R.id.checkbox).performClick();
        findShownText(confirm.getWindow().getDecorView(), "提交订单").performClick();

        Activity payment = follow(confirm);
        assertTrue(payment instanceof PaymentActivity);
        waitForText(payment, "合计：￥200.0");
        // The newest order is the last one in the store's list.
        JsonObject order = backend.store().orders().get(backend.store().orders().size() - 1);
        assertEquals(payment.getIntent().getIntExtra("order_id", 0), order.get("orderId").getAsInt());
        assertEquals(OrderType.BUY, order.get("orderType").getAsInt());
        assertEquals(2, order.get("productQuantity").getAsInt());
        assertEquals(1, order.get("addressId").getAsInt());
        assertEquals(200.0, order.get("totalPrice").getAsDouble(), 0.001);
        // 2 pianos × 1000 coins each = 2000 coins taken from the balance.
        assertEquals(coins - 2000, backend.store().user(DEMO_MOBILE).get("_totalBeans").getAsInt());

        payment.findViewById(R.id.cash).performClick();
        // Lets the cash choice take effect before pay is tapped.
        idle();
        payment.findViewById(R.id.pay).performClick();
        Activity result = follow(payment);
        assertTrue(result instanceof PayResultActivity);
        waitForText(result, "线下支付成功，请等待财务确认！");
        // The store records pay type 30 for this cash payment.
        assertEquals(30, backend.store().order(order.get("orderId").getAsInt()).get("_payType").getAsInt());
    }
}
