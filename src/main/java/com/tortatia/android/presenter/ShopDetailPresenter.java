/*
 * Fetches one shop's details as soon as it is constructed and hands them to the view. The
 * constructor stores the view and ShopManager, registers itself with the view, then requests the
 * shop with itself as the SimpleCallback. onSuccess forwards the ShopModel with true. start is
 * empty, so each instance makes exactly one request.
 */
package com.tortatia.android.presenter;

import android.support.annotation.NonNull;

import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.contract.ShopDetailContract;
import com.tortatia.android.manager.ShopManager;
import com.tortatia.android.model.ShopModel;

public class ShopDetailPresenter implements ShopDetailContract.Presenter, SimpleCallback<ShopModel>{
    @NonNull
    private ShopDetailContract.View view;
    @NonNull
    private ShopManager shopManager;


    public ShopDetailPresenter(ShopDetailContract.View view, int shopId, ShopManager shopManager) {
        this.view=view;
        this.shopManager=shopManager;
        this.view.setPresenter(this);
        getShopDetailData(shopId);
    }

    private void getShopDetailData(int shopId) {
        shopManager.getShopDetail(shopId,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onSuccess(ShopModel shopModel) {
        view.showShopDetail(shopModel,true);
    }
}
