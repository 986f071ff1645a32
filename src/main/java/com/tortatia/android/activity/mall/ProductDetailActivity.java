/*
 * Shows one product's detail screen. The product passed in the launching intent is bound at once,
 * so the title and prices appear straight away. The manager then fetches the full detail, and this
 * activity, as its callback, rebinds the product and fills the banner and both pager pages. The
 * pager and the two tab buttons are kept in step in both directions. The rent and buy buttons each
 * open their own purchase dialog, which is created once and then reused.
 */
package com.tortatia.android.activity.mall;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.zero.commonLibrary.adapter.ViewPagerFragmentAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.ActivityProductDetailBinding;
import com.tortatia.android.dialog.BuyProductDialog;
import com.tortatia.android.fragment.common.SquareBannerFragment;
import com.tortatia.android.fragment.mall.TextContentFragment;
import com.tortatia.android.fragment.mall.WebViewFragment;
import com.tortatia.android.manager.MallManager;
import com.tortatia.android.model.ProductModel;
import com.tortatia.android.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends QinTongBaseActivity<MallManager> implements SimpleCallback<ProductModel> {

    private int productId;
    private TextContentFragment productCommitmentFragment;
    private WebViewFragment productContentFragment;
    /**
     * One dialog per mode, created on its first click and kept, so later clicks reuse the same
     * instance.
     */
    private BuyProductDialog buyDialog, rentDialog;

    @Override
    public MallManager getManager() {
        return new MallManager(this);
    }

    private ActivityProductDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);

        // Expects the launching intent to carry a ProductModel under this key; its id is what
        // getData later requests.
        ProductModel productModel = (ProductModel) getIntent().getSerializableExtra("product_detail");
        setTitle(productModel.getName());
        productId = productModel.getProductId();

        // OR-ing keeps the view's existing paint flags and only adds strike-through for the
        // original price.
        binding.originPrice2.getPaint().setFlags(binding.originPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        binding.rent.setOnClickListener(new BuyProductClick(true));
        binding.buy.setOnClickListener(new BuyProductClick(false));

        // Bound before the request so the screen shows the passed-in data until onSuccess replaces
        // it.
        binding.setProduct(productModel);

        // Insertion order fixes the page indices: 0 is the web content and 1 is the commitment
        // text, which both the page listener and TabClickListener rely on.
        List<Fragment> fragmentList = new ArrayList<>(2);
        productContentFragment = new WebViewFragment();
        fragmentList.add(productContentFragment);
        productCommitmentFragment = new TextContentFragment();
        fragmentList.add(productCommitmentFragment);
        binding.textViewPage.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // With only two pages, a limit of 2 keeps both pages alive whichever one is showing.
        binding.textViewPage.setOffscreenPageLimit(2);
        binding.textViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.productContent.setChecked(true);
                        break;
                    case 1:
                        binding.productCommitment.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        });


        TabClickListener tabClickListener = new TabClickListener();
        binding.productContent.setOnClickListener(tabClickListener);
        binding.productCommitment.setOnClickListener(tabClickListener);
        // Runs last, after both page fragments exist, because onSuccess writes into both of them.
        getData();
    }

    private void getData() {
        manager.getProductDetail(productId, this);
    }

    @Override
    public void onSuccess(ProductModel productModel) {
        // Replaces the intent's model, so later clicks on BuyProductClick read the fetched stock
        // and pass on the fetched model.
        binding.setProduct(productModel);
        logger.i("20170817", "productDetail: " + productModel.getCommitment());
        SquareBannerFragment bannerFragment = new SquareBannerFragment();
        bannerFragment.setBanner(productModel.getPicUrlList());
        // A new banner fragment is added into the image container on each successful response.
        ActivityUtils.addFragment(getSupportFragmentManager(), bannerFragment, R.id.image_layout);
        productCommitmentFragment.setContent(productModel.getCommitment());
        productContentFragment.loadData(productModel.getContent());
    }

    class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == binding.productContent) {
                binding.textViewPage.setCurrentItem(0, true);
            } else if (v == binding.productCommitment) {
                binding.textViewPage.setCurrentItem(1, true);
            }
        }
    }

    class BuyProductClick implements View.OnClickListener {

        private boolean rent;

        public BuyProductClick(boolean rent) {
            this.rent = rent;
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing while the bound product's stock is zero or negative.
            if (binding.getProduct().getStock() <= 0) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("product_detail", binding.getProduct());
            bundle.putBoolean("isRent", rent);
            if (rent) {
                // Arguments are set only when the dialog is created, so a reused dialog keeps the
                // product captured on the first click.
                if (rentDialog == null) {
                    rentDialog = new BuyProductDialog();
                    rentDialog.setArguments(bundle);
                }
                // Skips show while the dialog is already added, so quick repeated taps don't show
                // the same fragment twice.
                if (!rentDialog.isAdded()) {
                    rentDialog.show(getSupportFragmentManager(), "rent");
                }
            } else {
                if (buyDialog == null) {
                    buyDialog = new BuyProductDialog();
                    buyDialog.setArguments(bundle);
                }
                if (!buyDialog.isAdded()) {
                    buyDialog.show(getSupportFragmentManager(), "buy");
                }
            }
        }
    }
}
