package com.tortatia.android.activity.mall;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.order.ConfirmProductOrderActivity;
import com.tortatia.android.fragment.mall.MallFragment;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1600dp")
public class ProductDetailActivityTest extends AppTestBase {

    /** Opens the mall tab and taps the product card at a position of the grid. */
    private ProductDetailActivity openProduct(int position) {
        Activity main = launch();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1, false);
        idle();
        View mall = null;
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MallFragment) {
                mall = f.getView();
            }
        }
        final RecyclerView grid = ((CommonRefreshLayout) mall.findViewById(R.id.recycle_view)).getRecycleView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() > 6;
            }
        });
        grid.getChildAt(position).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) follow(main);
        waitForText(detail, "商品详情");
        return detail;
    }

    /** The shown view whose text is the given one. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void buyWithCoins() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        ProductDetailActivity detail = openProduct(0);
        detail.findViewById(R.id.buy).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("buy");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        System.out.println("TEXTS " + visibleTexts(sheet));
        sheet.findViewById(R.id.add).performClick();
        sheet.findViewById(R.id.qin_coin).performClick();
        sheet.findViewById(R.id.right_view).performClick();
        ConfirmProductOrderActivity confirm = (ConfirmProductOrderActivity) follow(detail);
        System.out.println("TEXTS " + visibleTexts(confirm.getWindow().getDecorView()));
        confirm.findViewById(R.id.checkbox).performClick();
        withText(confirm.getWindow().getDecorView(), "提交订单").performClick();
        idle();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + ((android.widget.CheckBox) confirm.findViewById(R.id.checkbox)).isChecked());
        Activity pay = follow(confirm);
        System.out.println("TEXTS " + visibleTexts(pay.getWindow().getDecorView()));
        pay.findViewById(R.id.cash).performClick();
        idle();
        pay.findViewById(R.id.pay).performClick();
        idle();
        System.out.println("TOAST2 " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + pay.findViewById(R.id.pay) + pay.findViewById(R.id.pay).hasOnClickListeners()+ pay.findViewById(R.id.cash).hasOnClickListeners());
        Activity result = follow(pay);
        System.out.println("TEXTS " + visibleTexts(result.getWindow().getDecorView()));
        System.out.println("ORDER " + backend.store().orders().get(backend.store().orders().size() - 1));
    }
}
