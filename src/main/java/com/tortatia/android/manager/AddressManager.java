/*
 * Sends address listing, creation, update, deletion, default setting and region lookups to the
 * AddressService that the base manager builds from getServiceClass. Write requests go as multipart
 * part maps built with ParameterUtils. Most methods call showLoading before enqueueing, and each
 * hands loadingFragment and activity to QinTongBaseCallback. addAddress uses a String-returning
 * service from getStringService and reads addressId from the raw JSON. The other methods use the
 * typed service, and deletion, default setting and region lookup are routed through the base
 * simpleCallback helper.
 */
package com.tortatia.android.manager;

import android.content.Context;
import android.text.TextUtils;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.AddressService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.AddressModel;
import com.tortatia.android.model.RegionModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.FileUtils;
import com.zero.commonLibrary.util.ParameterUtils;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * request Address api
 */
public class AddressManager extends QinTongBaseManager<AddressModel, AddressService> {


    public AddressManager(Context context) {
        super(context);
    }

    @Override
    protected AddressService getServiceClass() {
        return retrofit.create(AddressService.class);
    }

    /**
     * request address list
     */
    public void getAddressList(int page,
                               SimpleCallback<AddressModel[]> callback) {
        // The list request shows no loading indicator.
        service.getAddressList(page)
                .enqueue(new QinTongBaseCallback<ApiResponse<AddressModel>>(loadingFragment, activity) {
                    @Override
                    public void onSuccess(Response<ApiResponse<AddressModel>> response) {
                        // If the response, its body or callback is null, the caller is never
                        // called back.
                        if (null != response &&
                                null != response.body() &&
                                null != callback) {
                            // The caller receives the AddressModel array from the ApiResponse
                            // wrapper, not the wrapper itself.
                            callback.onSuccess(response.body().getList());
                        }
                    }
                });
    }

    /**
     * Add an Address.
     *
     * @param provinceId    省ID
     * @param cityId        市ID
     * @param districtId    区(县)ID
     * @param address       街道地址
     * @param isDefault     是否默认地址(0:否1:是)
     * @param posX          位置X（经度）
     * @param posY          位置Y（纬度）
     * @param imagePath     地址图片
     * @param callback      returns addressId
     */
    public void addAddress(int provinceId, int cityId,
                           int districtId, String address, int isDefault,
                           double posX, double posY, String imagePath,
                           SimpleCallback<Integer> callback) {

        showLoading();

        // Every value is sent as a text part, and String.valueOf turns a null address into the
        // text "null".
        Map<String, RequestBody> param = new ParameterUtils()
                .putPostPart("adr_provinceId", String.valueOf(provinceId))
                .putPostPart("adr_cityId", String.valueOf(cityId))
                .putPostPart("adr_districtId", String.valueOf(districtId))
                .putPostPart("adr_address", String.valueOf(address))
                .putPostPart("adr_isDefault", String.valueOf(isDefault))
                .putPostPart("adr_pos_x", String.valueOf(posX))
                .putPostPart("adr_pos_y", String.valueOf(posY))
                .putPostPart("images", new File(imagePath))
                .genPostPart();

        // This local service from getStringService shadows the typed field, so the body arrives as
        // a String and is parsed by hand. The image part is always attached, so imagePath must not
        // be null here.
        AddressService service = getStringService(AddressService.class);
        service.addAddress(param).enqueue(new QinTongBaseCallback<String>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The local image is deleted once the server has accepted it and before the
                    // body is parsed, so it is gone even if parsing then fails.
                    FileUtils.deleteFile(imagePath);
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt yields 0 when addressId is absent or not numeric.
                    callback.onSuccess(jsonObject.optInt("addressId"));
                } catch (JSONException e) {
                    // On malformed JSON the stack trace is printed and callback is never called.
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Modify address
     *
     * @param addressId  Primary key id
     * @param provinceId 省ID
     * @param cityId     市ID
     * @param districtId 区（县）ID
     * @param address    街道地址
     * @param isDefault  是否默认地址(0:否1:是)
     * @param posX       位置X（经度）
     * @param posY       位置Y（纬度）
     * @param imagePath  地址图片
     * @param callback   modify result
     */
    public void updateAddress(int addressId, int provinceId, int cityId,
                              int districtId, String address, int isDefault,
                              double posX, double posY, String imagePath,
                              SimpleCallback callback) {
        showLoading();

        ParameterUtils utils = new ParameterUtils();

        utils.putPostPart("adr_addressId", String.valueOf(addressId))
                .putPostPart("adr_provinceId", String.valueOf(provinceId))
                .putPostPart("adr_cityId", String.valueOf(cityId))
                .putPostPart("adr_districtId", String.valueOf(districtId))
                .putPostPart("adr_address", String.valueOf(address))
                .putPostPart("adr_isDefault", String.valueOf(isDefault))
                .putPostPart("adr_pos_x", String.valueOf(posX))
                .putPostPart("adr_pos_y", String.valueOf(posY));
        // The image is optional on update: a null or empty path sends no image part. When present,
        // it goes under adr_images rather than the images key used by addAddress.
        if (!TextUtils.isEmpty(imagePath)) {
            utils.putPostPart("adr_images", new File(imagePath));
        }

        Map<String, RequestBody> param = utils.genPostPart();

        service.updateAddress(param).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                // Deletes the local image and passes the whole Retrofit Response, not its body, to
                // callback.
                FileUtils.deleteFile(imagePath);
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Delete address.
     *
     * @param id       Address Primary key id
     * @param callback delete result
     */
    public void delAddress(int id, SimpleCallback callback) {
        showLoading();

        ParameterUtils utils = new ParameterUtils();
        // A single id is sent as text under the plural key addressIds.
        utils.putPostPart("addressIds", String.valueOf(id));
        Map<String, RequestBody> param = utils.genPostPart();

        // simpleCallback from the base manager enqueues the call and reports to callback.
        simpleCallback(service.deleteAddress(param), callback);
    }

    /**
     * Set default address.
     *
     * @param id        Address Primary key id
     * @param isDefault Whether defaults to 0 1
     * @param callback  set result
     */
    public void setDefault(int id, int isDefault, SimpleCallback callback) {

        // No loading indicator is shown here, and the ids are turned into text by string
        // concatenation.
        Call<ApiResponse> responseCall = service.setDefaultAddress(
                new ParameterUtils()
                        .putPostPart("addressId", id + "")
                        .putPostPart("isDefault", isDefault + "")
                        .genPostPart()
        );
        simpleCallback(responseCall, callback);

    }

    /**
     * get the Data Set of the parent Id
     */
    public void getSubList(int parentId, SimpleCallback<ApiResponse<RegionModel[]>> callback) {
        showLoading();
        // Requests the children of the region parentId, handled by simpleCallback like the delete
        // and default calls.
        Call<ApiResponse<RegionModel[]>> responseCall = service.getSubList(parentId);
        simpleCallback(responseCall, callback);
    }
}
