/*
 * Loads a single shop by id through ShopService and delivers the ShopModel taken out of the
 * ApiResponse envelope to the caller. No loading indicator is shown.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.ShopService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.ShopModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Response;

/**
 *
 *         机构相关管理类
 */
public class ShopManager extends QinTongBaseManager<ShopModel, ShopService> {

    public ShopManager(Context context) {
        super(context);
    }


    @Override
    protected ShopService getServiceClass() {
        return retrofit.create(ShopService.class);
    }


    /**
     * showLoading is not called here, although loadingFragment and activity are still passed to
     * the callback.
     */
    public void getShopDetail(int shopId,final SimpleCallback<ShopModel> callback){

        service.getShopDetail(shopId).enqueue(new QinTongBaseCallback<ApiResponse<ShopModel>>(loadingFragment,activity) {
            @Override
            public void onSuccess(Response<ApiResponse<ShopModel>> response) {
                // Any exception during delivery is printed and the caller then gets no result.
                // This includes a null body making getInfo throw, or a throw from inside the
                // caller's own onSuccess.
                try{
                    // A null callback is skipped, so the response is then ignored.
                    if (callback!=null){
                        callback.onSuccess(response.body().getInfo());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
}
