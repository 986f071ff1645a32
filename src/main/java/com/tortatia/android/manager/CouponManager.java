/*
 * Calls CouponService for coupon lists, QR-code discounts, barcode scan data and code binding.
 * Every method shows the loading indicator first and passes loadingFragment and activity to
 * QinTongBaseCallback. getQrcodeDiscount and submitCode use a service from getStringService and
 * read fields from the raw JSON body, while the others use typed models. getScanInfo and
 * getTryLessonCoupon call the same getScanInfo endpoint: the first opens BindDiscountDialog with
 * the result, and the second returns only its message.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.dialog.BindDiscountDialog;
import com.tortatia.android.http.service.CouponService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.CouponModel;
import com.tortatia.android.model.ScanInfoModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.ParameterUtils;
import com.zero.commonLibrary.util.ToastUtils;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 优惠码相关Manager
 * <p>
 * 说明：
 * 加载优惠码列表接口：getCouponList
 * <p>
 * 现金券条码数据信息：getScanInfo
 * <p>
 * 体验课条码数据信息接口：getTryLessonCoupon
 * <p>
 * 二维码验证地址接口：getQrcodeDiscount
 * <p>
 * 优惠码展示条码提交接口方法：submitCode
 */
public class CouponManager extends QinTongBaseManager<CouponModel, CouponService> {
    public CouponManager(Context context) {
        super(context);
    }

    @Override
    protected CouponService getServiceClass() {
        return retrofit.create(CouponService.class);
    }


    /**
     * 加载优惠码列表
     *
     * @param page     当前页
     * @param type     优惠券类型
     * @param callback 加载数据回调接口
     */
    public void getCouponList(int page, int type,
                              SimpleCallback<ApiResponse<CouponModel>> callback) {
        showLoading();
        // page and type are passed to the service unchanged.
        Call<ApiResponse<CouponModel>> call = service.getCouponList(page, type);
        call.enqueue(new QinTongBaseCallback<ApiResponse<CouponModel>>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ApiResponse<CouponModel>> response) {
                // A null callback is skipped; otherwise the body is passed on as it is.
                if (null != callback) {
                    callback.onSuccess(response.body());
                }
            }
        });

    }

    /**
     * 二维码验证地址接口
     *
     * @param qrCode QRCode
     * @param flag   优惠券类型
     * @param cb     回调方法
     */
    public void getQrcodeDiscount(String qrCode, boolean flag, final SimpleCallback<Double> cb) {
        showLoading();
        CouponService couponService = getStringService(CouponService.class);
        // code goes through putPostPart and fm through put; fm is "h" when flag is true and "s"
        // otherwise.
        Map<String, RequestBody> infos = new ParameterUtils()
                .putPostPart("code", qrCode)
                .put("fm", flag ? "h" : "s")
                .genPostPart();

        Call<String> call = couponService.getQrcodeResult(infos);
        call.enqueue(new QinTongBaseCallback<String>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (null != cb) {
                        // optDouble yields NaN when discount is absent, so a missing value arrives
                        // as NaN rather than as an error.
                        cb.onSuccess(jsonObject.optDouble("discount"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and cb is not called.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 现金券条码数据信息
     *
     * @param code 优惠码
     * @param flag 活动类型
     * @param cb   回调函数
     */
    public void getScanInfo(String code, String flag, final SimpleCallback<Double> cb) {
        showLoading();

        Call<ScanInfoModel> call = service.getScanInfo(code, flag);
        call.enqueue(new QinTongBaseCallback<ScanInfoModel>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ScanInfoModel> response) {
                // An empty body ends the call silently, with no dialog and no callback.
                if (null == response.body()) return;
                // cb is not called here but handed to BindDiscountDialog along with the scan data,
                // code and flag. The dialog is shown through the manager's activity under the tag
                // "dialog".
                new BindDiscountDialog().setInfo(response.body(), code, flag, cb).show(CouponManager.this.activity.getSupportFragmentManager(), "dialog");

            }
        });

    }

    /**
     * 体验课条码数据信息
     *
     * @param code 优惠码
     * @param flag 活动类型
     * @param cb   回调函数
     */
    public void getTryLessonCoupon(String code, String flag, final SimpleCallback<String> cb) {
        showLoading();

        // Uses the same endpoint as getScanInfo, but only the message is returned, with no dialog.
        Call<ScanInfoModel> call = service.getScanInfo(code, flag);
        call.enqueue(new QinTongBaseCallback<ScanInfoModel>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<ScanInfoModel> response) {
                if (null == response.body()) return;
                // cb is called without a null check, so it must be supplied.
                cb.onSuccess(response.body().getMsg());
            }
        });

    }


    /**
     * 优惠码展示条码提交接口方法
     * <p>
     * 普通用户分享建立连接：userShareBinding
     * 销售建立连接：salerBinding
     * 企业销售建立连接：salerCompBinding
     *
     * @param code  优惠码
     * @param flag  连接类型
     * @param cb    回调函数
     */
    public void submitCode(String code, String flag, final SimpleCallback<Double> cb) {
        showLoading();

        CouponService couponService = getStringService(CouponService.class);
        // flag is sent as sk and selects the binding type listed in the javadoc.
        Map<String, RequestBody> infos = new ParameterUtils()
                .putPostPart("sk", flag)
                .putPostPart("code", code)
                .genPostPart();


        Call<String> call = couponService.submitScanInfo(infos);
        call.enqueue(new QinTongBaseCallback<String>(loadingFragment, activity) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Seller bindings show the server's msg as a toast and report 0.0, while
                    // userShareBinding reports shareDiscount. Any other flag still sends the
                    // request but never calls cb.
                    if ("salerBinding".equals(flag) || "salerCompBinding".equals(flag)) {
                        ToastUtils.show(CouponManager.this.activity, jsonObject.optString("msg"));
                        if (cb != null) cb.onSuccess(0.0);
                    } else if ("userShareBinding".equals(flag)) {
                        // A missing shareDiscount comes back from optDouble as NaN.
                        double shareDiscount = jsonObject.optDouble("shareDiscount");
                        if (cb != null) cb.onSuccess(shareDiscount);
                    }
                } catch (Exception e) {
                    // Any exception raised while parsing or reporting is logged and swallowed.
                    e.printStackTrace();
                }

            }
        });

    }


}
