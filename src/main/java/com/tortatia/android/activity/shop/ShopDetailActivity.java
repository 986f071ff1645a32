/*
 * Shows one shop's details through a data-bound layout, a map fragment and a title-bar check box,
 * as the view half of ShopDetailPresenter. The shop in the "shop" intent extra is shown on each
 * resume, and the presenter loads data for that shop id and reports it through showShopDetail.
 * Checking the box returns the caller's list position with RESULT_OK and closes the screen.
 */
package com.tortatia.android.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.contract.ShopDetailContract;
import com.tortatia.android.databinding.ActivityShopDetailBinding;
import com.tortatia.android.manager.ShopManager;
import com.tortatia.android.model.ShopModel;
import com.tortatia.android.presenter.ShopDetailPresenter;
import com.tortatia.android.utils.ActivityUtils;
import com.zero.common.location.GuideMapFragment;

public class ShopDetailActivity extends QinTongBaseActivity<ShopManager> implements ShopDetailContract.View, CompoundButton.OnCheckedChangeListener {

    private ShopModel shopModel;
    private ShopDetailContract.Presenter presenter;
    private ActivityShopDetailBinding binding;

    @Override
    public ShopManager getManager() {
        return new ShopManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_detail);
        // The extra must be present and be a ShopModel, because it is used on the next lines.
        shopModel = (ShopModel) getIntent().getSerializableExtra("shop");
        CheckBox checkBox = new CheckBox(this);
        checkBox.setChecked(shopModel.isLocal_select());
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.check_btn));
        setRightView(checkBox);
        // The presenter object is not stored here; the field is filled only through setPresenter,
        // which must happen before onResume calls start.
        new ShopDetailPresenter(this, shopModel.getShopId(), manager);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        // Passes isFirst as false, so this call never adds the map; only a call with true adds it.
        showShopDetail(shopModel, false);
    }

    @Override
    public void setPresenter(ShopDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showShopDetail(ShopModel model, boolean isFirst) {
        shopModel = model;
        setTitle(shopModel.getName());
        binding.setShop(shopModel);
        if (isFirst) {
            GuideMapFragment mapFragment = new GuideMapFragment();
            Bundle bundle = new Bundle();
            // PosX is sent as latitude and PosY as longitude.
            bundle.putDouble("lat", shopModel.getPosX());
            bundle.putDouble("lng", shopModel.getPosY());
            bundle.putString("title", shopModel.getName());
            mapFragment.setArguments(bundle);
            ActivityUtils.addFragment(getSupportFragmentManager(), mapFragment, R.id.map_frame);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            Intent intent = new Intent();
            // Echoes the position the caller passed in, or -1 if none was given, so the caller can
            // tell which item was picked.
            intent.putExtra("shop_item_position", getIntent().getIntExtra("shop_item_position", -1));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Unchecking is reversed at once. The box's own listener then runs again with checked
            // true, which returns the result and finishes.
            compoundButton.setChecked(true);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
