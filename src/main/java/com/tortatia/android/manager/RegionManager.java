/*
 * Reads the region list from RegionService in two ways. requestServerRegionId copies the
 * response's current region into public static fields of ServerUrls, which act as process-wide
 * shared state. getRegionList instead hands the whole response to a callback. Both use the
 * no-argument QinTongBaseCallback, and neither calls showLoading.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.http.service.RegionService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.RegionListResponseModel;
import com.tortatia.android.model.RegionModel;

import retrofit2.Response;

/**
 *
 *         地区管理
 */
public class RegionManager extends QinTongBaseManager<RegionModel, RegionService> {

    public RegionManager(Context context) {
        super(context);
    }

    @Override
    protected RegionService getServiceClass() {
        return retrofit.create(RegionService.class);
    }


    /**
     * Fire-and-forget: there is no callback, so callers cannot tell when the ServerUrls fields
     * have been updated. Until the response arrives, those fields keep their previous values.
     */
    public void requestServerRegionId() {
        service.getRegionList().enqueue(new QinTongBaseCallback<RegionListResponseModel>() {
            @Override
            public void onSuccess(Response<RegionListResponseModel> response) {
                // A failed status or a null body leaves every ServerUrls field as it was.
                if (response.isSuccessful() && response.body() != null) {
                    RegionModel regionModel = response.body().getCurRegion();
                    // All five fields come from the same current region, so they are written
                    // together.
                    ServerUrls.regionId = regionModel.getRegionId();
                    ServerUrls.provinceId = regionModel.getPId();
                    // cityStr and region_str both receive the same region name.
                    ServerUrls.cityStr = regionModel.getName();
                    ServerUrls.region_str = regionModel.getName();
                    ServerUrls.provinceStr = regionModel.getPName();
                }

            }
        });
    }


    public void getRegionList(final SimpleCallback<RegionListResponseModel> callback) {

        // Same request as requestServerRegionId, but the body goes to the callback and no static
        // state is changed.
        service.getRegionList().enqueue(new QinTongBaseCallback<RegionListResponseModel>() {
            @Override
            public void onSuccess(Response<RegionListResponseModel> response) {
                callback.onSuccess(response.body());
            }
        });

    }


}
