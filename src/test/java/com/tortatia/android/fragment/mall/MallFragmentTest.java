/*
 * Opens the mall tab, page 1 of the main pager, and checks which products the list shows while the
 * user sorts, searches and filters. shownProducts reads product names from the bound cards that
 * are on screen. waitForProducts waits until those names equal the expected list, order included,
 * so each step checks the full reload. One test goes through the default list, the price sort, a
 * keyword search and its clear, the default sort, and the filter popup's choices, confirm and
 * reset. The same popup is reused each time it opens.
 */
package com.tortatia.android.fragment.mall;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.databinding.ItemProductBinding;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall tab lists the stand-in's products; search, filter and sort ask the stand-in again.
 * A tall screen, so the whole grid is laid out.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class MallFragmentTest extends AppTestBase {

    private Activity main;
    /**
     * The mall fragment's root view, set by openMallTab and searched by every step.
     */
    private View mall;

    private void openMallTab() {
        main = launch();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1, false);
        idle();
        // The view is read after idle(), once the pager has attached the mall fragment.
        mall = fragment(main, MallFragment.class).getView();
    }

    private List<String> shownProducts() {
        RecyclerView list = ((CommonRefreshLayout) mall.findViewById(R.id.recycle_view)).getRecycleView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemProductBinding item = DataBindingUtil.getBinding(list.getChildAt(i));
            // Rows without a product binding, and cards that are not shown, are left out of the
            // names.
            if (item != null && list.getChildAt(i).isShown()) {
                names.add(item.getProduct().getName());
            }
        }
        return names;
    }

    private void waitForProducts(final String... names) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exact list equality, so a wrong order fails as surely as a missing product; the
                // test waits because each change reloads from the backend.
                return shownProducts().equals(Arrays.asList(names));
            }
        });
    }

    @Test
    public void browseSearchFilterAndSort() {
        openMallTab();
        waitForProducts("雅马哈立式钢琴 U1", "入门小提琴 4/4", "演奏级古筝 163cm", "钢琴基础教程 第一册", "小提琴练习曲集", "二手数码钢琴 P-45");
        // price, struck original price and discount badge of a card
        waitForText(main, "雅马哈立式钢琴 U1");
        // The card shows its discount badge, its price and the struck original price as visible
        // text.
        assertTrue(visibleTexts(mall).containsAll(Arrays.asList("8折", "￥29800.0", "￥32800.0")));

        // sort by price: the cheapest first (the piano counts with its discount, the zither by its rent)
        mall.findViewById(R.id.sort_price).performClick();
        waitForProducts("小提琴练习曲集", "钢琴基础教程 第一册", "演奏级古筝 163cm", "入门小提琴 4/4", "二手数码钢琴 P-45", "雅马哈立式钢琴 U1");

        // search by keyword
        EditText search = (EditText) mall.findViewById(R.id.search);
        search.setText("小提琴");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForProducts("小提琴练习曲集", "入门小提琴 4/4");
        mall.findViewById(R.id.close).performClick();
        // Clearing the search lists every product again, but still in price order, so the sort
        // choice outlives the search.
        waitForProducts("小提琴练习曲集", "钢琴基础教程 第一册", "演奏级古筝 163cm", "入门小提琴 4/4", "二手数码钢琴 P-45", "雅马哈立式钢琴 U1");
        mall.findViewById(R.id.sort_default).performClick();
        waitForProducts("雅马哈立式钢琴 U1", "入门小提琴 4/4", "演奏级古筝 163cm", "钢琴基础教程 第一册", "小提琴练习曲集", "二手数码钢琴 P-45");

        // filter: type 教材 and course 钢琴
        mall.findViewById(R.id.filter).performClick();
        // The most recent popup is the filter menu; the popup and its content view are kept for
        // its later reopening.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View menu = popup.getContentView();
        ((TagFlowLayout) menu.findViewById(R.id.product_type)).getChildAt(1).performClick();
        ((TagFlowLayout) menu.findViewById(R.id.course_type)).getChildAt(0).performClick();
        menu.findViewById(R.id.sure).performClick();
        waitForProducts("钢琴基础教程 第一册");

        // reset clears the choice and lists everything again; then type 乐器 alone
        mall.findViewById(R.id.filter).performClick();
        // The same popup instance is showing again, so menu still points at its live content.
        assertTrue(popup.isShowing());
        // Reset clears both tag groups and reloads the full list without pressing confirm.
        menu.findViewById(R.id.reset).performClick();
        assertTrue(((TagFlowLayout) menu.findViewById(R.id.product_type)).getSelectedList().isEmpty());
        assertTrue(((TagFlowLayout) menu.findViewById(R.id.course_type)).getSelectedList().isEmpty());
        waitForProducts("雅马哈立式钢琴 U1", "入门小提琴 4/4", "演奏级古筝 163cm", "钢琴基础教程 第一册", "小提琴练习曲集", "二手数码钢琴 P-45");
        ((TagFlowLayout) menu.findViewById(R.id.product_type)).getChildAt(0).performClick();
        menu.findViewById(R.id.sure).performClick();
        // With only the first type tag chosen, the four instruments remain, in default order.
        waitForProducts("雅马哈立式钢琴 U1", "入门小提琴 4/4", "演奏级古筝 163cm", "二手数码钢琴 P-45");
    }
}
