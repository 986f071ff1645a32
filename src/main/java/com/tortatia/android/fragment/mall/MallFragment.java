/*
 * Shows a two-column, paged product grid that can be searched by keyword, sorted by default order
 * or by price, and filtered by product type and course through a popup. Every query goes through
 * getList, which derives sortId and sortPrice from lastSelectSort and sends them with productType,
 * courseType, keys and pageId. onSuccess clears the adapter when pageId is 0 and appends
 * otherwise. The search, sort, filter and close handlers reset pageId to 0 before calling getList,
 * and onLoadMore increments it. Filter options load asynchronously once; the popup is built on the
 * first open after they arrive and is reused after that.
 */
package com.tortatia.android.fragment.mall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.adapter.ProductAdapter;
import com.tortatia.android.adapter.SelectedTagAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.MallManager;
import com.tortatia.android.model.CourseModel;
import com.tortatia.android.model.MallFilterItems;
import com.tortatia.android.model.ProductModel;
import com.tortatia.android.model.TagModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends QinTongBaseFragment<MallManager> implements SimpleCallback<ApiResponse<ProductModel>>, RefreshListener {

    @BindView(R.id.app_bar_layout)
    View toolBar;
    @BindView(R.id.filter)
    View filter;
    @BindView(R.id.sort_default)
    TextView sortDefault;
    @BindView(R.id.sort_price)
    TextView sortPriceView;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.recycle_view)
    CommonRefreshLayout recycleView;
    @BindView(R.id.sort_layout)
    View sortLayout;

    private ProductAdapter adapter;
    private MallFilterItems filterItems;
    private PopupWindow popWindow;
    /**
     * Always sortDefault or sortPriceView; while the filter popup is open, its selected highlight
     * moves to the filter button.
     */
    private View lastSelectSort;

    /**
     * Every criterion starts at -1000 and the filter buttons reset the two filter fields to it;
     * getList rewrites sortId and sortPrice on each call.
     */
    private int productType = -1000, courseType = -1000, sortId = -1000, sortPrice = -1000;
    /**
     * Keywords as of the last search action; typing alone does not change them.
     */
    private String keys = "";
    private int pageId = 0;

    @Override
    protected MallManager getManager() {
        return new MallManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, null);
        ButterKnife.bind(this, view);
        // From API 23 on, the toolbar's height and top padding grow by the same status bar height,
        // so its inner content keeps its original height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup.LayoutParams params = toolBar.getLayoutParams();
            params.height = params.height + DeviceUtils.getStatusBarHeight(getActivity());
            toolBar.setLayoutParams(params);
            toolBar.setPadding(toolBar.getPaddingLeft(), toolBar.getPaddingTop()
                    + DeviceUtils.getStatusBarHeight(getActivity()), toolBar.getPaddingRight(),
                    toolBar.getPaddingBottom());
        }

        // getList reads this initial selection to send the default sort.
        sortDefault.setSelected(true);
        lastSelectSort = sortDefault;
        adapter = new ProductAdapter(getActivity());
        // Two columns per row.
        recycleView.resetGridView(2);
        recycleView.setAdapter(adapter);
        recycleView.setLoadMoreListener(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text.
                if (TextUtils.isEmpty(search.getText().toString())) {
                    close.setVisibility(View.GONE);
                } else {
                    close.setVisibility(View.VISIBLE);
                }
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action runs a query; any editor action hides the keyboard
                // and is consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keys = search.getText().toString();
                    pageId = 0;
                    getList();
                }
                hideKeyboard(search);
                return true;
            }
        });

        // Until this reply arrives filterItems is null, and tapping filter only toggles the
        // button's selected state without opening anything.
        manager.initFilterItems(new SimpleCallback<MallFilterItems>() {
            @Override
            public void onSuccess(MallFilterItems response) {
                filterItems = response;
            }
        });
        getList();
        return view;
    }

    private void getList() {
        // Default sort sends sortId 1 and sortPrice -1000; price sort sends the reverse, e.g.
        // after tapping price getList sends sortId -1000 and sortPrice 1.
        if (lastSelectSort == sortDefault) {
            sortId = 1;
            sortPrice = -1000;
        } else {
            sortId = -1000;
            sortPrice = 1;
        }
        manager.getProductList(productType, courseType, sortId, sortPrice, keys, pageId, this);
    }

    @OnClick({R.id.sort_default, R.id.sort_price, R.id.filter, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sort_default:
                sort(sortDefault);
                break;
            case R.id.sort_price:
                sort(sortPriceView);
                break;
            case R.id.filter:
                // openFilter then sets the button's state explicitly in whichever branch acts,
                // overriding this toggle.
                view.setSelected(!view.isSelected());
                openFilter();
                break;
            case R.id.close:
                // Setting empty text also hides the clear button through the text watcher.
                keys = "";
                pageId = 0;
                search.setText("");
                getList();
                break;
        }
    }

    /**
     * Created with the popup on its first open and reused with it afterwards.
     */
    private TagFlowLayout productTypeLayout;
    private TagFlowLayout courseTypeLayout;

    private void openFilter() {
        // Builds and shows the popup the first time options are available; once it exists, each
        // tap toggles between showing and dismissing it.
        if (filterItems != null && popWindow == null) {
            View popMenu = getActivity().getLayoutInflater().inflate(R.layout.mall_filter_menu, null);
            popWindow = new PopupWindow(getContext());
            popWindow.setContentView(popMenu);
            // The height is the screen height minus the status bar height, AutoUtils' scaled size
            // for 226, and 36 dp converted to pixels.
            popWindow.setHeight(DeviceUtils.getScreenHeight() - DeviceUtils.getStatusBarHeight(getContext())
                    - AutoUtils.getPercentHeightSize(226) - DeviceUtils.dp2px(36));
            popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ae000000")));
            // With a background drawable set, a touch outside the popup or the back key dismisses
            // it, which runs the dismiss listener below.
            popWindow.setOutsideTouchable(true);
            popWindow.setFocusable(true);
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the highlight to the sort button however the popup is closed.
                    filter.setSelected(false);
                    lastSelectSort.setSelected(true);
                }
            });
            popWindow.showAsDropDown(sortLayout);
            MallFilterItems.ProductType[] products = filterItems.getProductTypeList();
            List<TagModel> tags = new ArrayList<>();
            // Tags are added in array order, so tag position i matches index i of
            // getProductTypeList, and the confirm handler relies on this.
            if (products != null && products.length > 0) {
                for (MallFilterItems.ProductType product : products) {
                    TagModel tagModel = new TagModel();
                    tagModel.setName(product.getName());
                    tagModel.setTag(product.getProductType());
                    tags.add(tagModel);
                }
            }
            SelectedTagAdapter productTypeAdapter = new SelectedTagAdapter(getContext(), tags.toArray(new TagModel[tags.size()]));
            CourseModel[] courses = filterItems.getCourseList();
            tags = new ArrayList<>();
            if (courses != null && courses.length > 0) {
                // The same position-to-index mapping holds for the course list.
                for (CourseModel course : courses) {
                    TagModel tagModel = new TagModel();
                    tagModel.setName(course.getName());
                    tagModel.setTag(course.getCourseId());
                    tags.add(tagModel);
                }
            }
            SelectedTagAdapter courseTypeAadpter = new SelectedTagAdapter(getContext(), tags.toArray(new TagModel[tags.size()]));
            this.productTypeLayout = (TagFlowLayout) popMenu.findViewById(R.id.product_type);
            this.courseTypeLayout = (TagFlowLayout) popMenu.findViewById(R.id.course_type);
            productTypeLayout.setAdapter(productTypeAdapter);
            courseTypeLayout.setAdapter(courseTypeAadpter);
            popMenu.findViewById(R.id.sure).setOnClickListener(new FilterClickListener(false));
            popMenu.findViewById(R.id.reset).setOnClickListener(new FilterClickListener(true));
            // While the popup is open, the highlight moves from the sort button to the filter
            // button.
            filter.setSelected(true);
            lastSelectSort.setSelected(false);
        } else if (popWindow != null) {
            // filter items not loaded yet: nothing to show
            if (popWindow.isShowing()) {
                // The dismiss listener also restores these states, so both paths leave the same
                // result.
                popWindow.dismiss();
                filter.setSelected(false);
                lastSelectSort.setSelected(true);
            } else {
                filter.setSelected(true);
                lastSelectSort.setSelected(false);
                popWindow.showAsDropDown(sortLayout);
            }
        }
    }

    /**
     * When showReset is true (the reset button), criteria and selections are cleared and the list
     * reloads unfiltered from page 0 while the popup stays open. When false (the confirm button),
     * the popup closes, the first selected tag of each list is applied, and the list reloads from
     * page 0.
     */
    class FilterClickListener implements View.OnClickListener {

        /**
         * True for the reset button, false for the confirm button.
         */
        private boolean showReset;

        public FilterClickListener(boolean showReset) {
            this.showReset = showReset;
        }

        @Override
        public void onClick(View v) {
            // Both buttons start from cleared criteria and page 0, so confirming with nothing
            // selected also removes any earlier filter.
            productType = -1000;
            courseType = -1000;
            pageId = 0;
            if (this.showReset) {
                ((SelectedTagAdapter) productTypeLayout.getAdapter()).clearAllSelectStatus();
                ((SelectedTagAdapter) courseTypeLayout.getAdapter()).clearAllSelectStatus();
                // Reloads with both filters at -1000 while keeping keywords and sort order.
                getList();
            } else {
                // Dismissed first; its listener restores the sort button highlight.
                popWindow.dismiss();
                if (productTypeLayout.getSelectedList() != null && productTypeLayout.getSelectedList().size() > 0) {
                    // Only the first position from the selected set is used, and it is read as an
                    // index into getProductTypeList, e.g. a selected position of 2 applies the
                    // product type of element 2.
                    productType = filterItems.getProductTypeList()[productTypeLayout.getSelectedList().iterator().next()].getProductType();
                }
                if (courseTypeLayout.getSelectedList() != null && courseTypeLayout.getSelectedList().size() > 0) {
                    courseType = filterItems.getCourseList()[courseTypeLayout.getSelectedList().iterator().next()].getCourseId();
                }
                getList();
            }
        }
    }

    /**
     * A tap on the sort already in use does nothing; otherwise the highlight moves and the list
     * reloads from page 0 with the new sort.
     */
    private void sort(View view) {
        if (view == lastSelectSort) {
            return;
        }
        lastSelectSort.setSelected(false);
        lastSelectSort = view;
        lastSelectSort.setSelected(true);
        pageId = 0;
        getList();
    }

    @Override
    public void onSuccess(ApiResponse<ProductModel> response) {
        // A page 0 reply replaces the grid; later pages append.
        if (pageId == 0) {
            adapter.clearData();
        }
        adapter.addData(response.getList());
        recycleView.resetNormal();
        // Load-more stays on only while the server reports more pages.
        recycleView.canLoadMore(response.isHasMore());
    }

    @Override
    public void onLoadMore() {
        pageId++;
        getList();
    }

    @Override
    public void refresh() {
        pageId = 0;
        // Re-enabled because reaching the last page may have turned it off.
        recycleView.canLoadMore(true);
        getList();
    }
}
