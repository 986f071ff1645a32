/*
 * Provides the shop screens' network calls for filter options, paged product lists, product detail
 * and order submission, each delivering its result through a SimpleCallback. submitOrder flattens
 * a PostProductOrderInfo into form parts via Gson and org.json. It then posts them through a
 * string-returning service so it can read the order id from the raw JSON body.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.MallService;
import com.tortatia.android.info.PostProductOrderInfo;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.MallFilterItems;
import com.tortatia.android.model.ProductModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.ParameterUtils;

import java.util.Iterator;

import org.json.JSONObject;

import retrofit2.Response;

public class MallManager extends QinTongBaseManager<ProductModel, MallService> {
	public MallManager(Context context) {
		super(context);
	}

	@Override
	protected MallService getServiceClass() {
		return retrofit.create(MallService.class);
	}

	public void initFilterItems(final SimpleCallback<MallFilterItems> callback) {
		service.getInitFilterItems().enqueue(new QinTongBaseCallback<MallFilterItems>() {
			@Override
			public void onSuccess(Response<MallFilterItems> response) {
				callback.onSuccess(response.body());
			}
		});
	}

	public void getProductList(int productType, int courseId, int sortId, int sortPrice, String keys, int pageId, final SimpleCallback<ApiResponse<ProductModel>> callback) {
		service.getProductList(productType, courseId, sortId, sortPrice, keys, pageId).enqueue(new QinTongBaseCallback<ApiResponse<ProductModel>>() {
			@Override
			public void onSuccess(Response<ApiResponse<ProductModel>> response) {
				callback.onSuccess(response.body());
			}
		});
	}

	public void getProductDetail(int productId, final SimpleCallback<ProductModel> callback) {
		showLoading();
		service.getProductDetail(productId).enqueue(new QinTongBaseCallback<ProductModel>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ProductModel> response) {
				// The detail response wraps the product in getInfo. The total beans, coupon count
				// and default address sit on the outer object and are copied onto the inner
				// product, so the caller receives a single model.
				ProductModel product = response.body().getInfo();
				product.setUserTotalBeans(response.body().getUserTotalBeans());
				product.setCouponCount(response.body().getCouponCount());
				product.setDefaultUserAddress(response.body().getDefaultUserAddress());
				callback.onSuccess(product);
			}
		});
	}

	public void submitOrder(PostProductOrderInfo info, final SimpleCallback<Integer> callback) {
		showLoading();
		Gson gson = new Gson();
		ParameterUtils params = new ParameterUtils();
		try {
			// Round-trips the info through JSON to walk its fields generically. Only Integer,
			// String, Float and Double values become parts. Nested objects, arrays, booleans and
			// other types are skipped, as are keys starting with local_. If parsing throws, the
			// parts gathered so far are still submitted below.
			JSONObject ob = new JSONObject(gson.toJson(info));
			Iterator<String> iterator = ob.keys();
			String key;
			while (iterator.hasNext()) {
				key = iterator.next();
				Object object = ob.opt(key);
				if (object == null) {
					continue;
				}
				if (object instanceof Integer || object instanceof String || object instanceof Float || object instanceof Double) {
					/* 过滤掉以local_为前缀的所有参数 */
					if (key.startsWith("local_")) {
						continue;
					}
					if (object instanceof Integer) {
						params.putPostPart(key, String.valueOf((Integer) object));
					} else if (object instanceof Float) {
						params.putPostPart(key, String.valueOf((Float) object));
					} else if (object instanceof Double) {
						params.putPostPart(key, String.valueOf((Double) object));
					} else {
						params.putPostPart(key, (String) object);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Uses a service whose calls yield the body as a String, so the reply is parsed by hand
		// rather than into a model.
		MallService mallService = getStringService(MallService.class);
		mallService.submitOrder(params.genPostPart()).enqueue(new QinTongBaseCallback<String>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					// optInt yields 0 when orderId is missing: {"orderId":42} gives 42 and {}
					// gives 0. A body that is not JSON is caught, and the callback is then never
					// called.
					JSONObject object = new JSONObject(response.body());
					callback.onSuccess(object.optInt("orderId"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
