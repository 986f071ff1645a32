/*
 * Handles order list, detail, payment, cancellation, refund and submission requests for the
 * inherited OrderService. submitOrder is the involved part. It flattens the OrderModel into form
 * parts, encodes the chosen lesson times into lessonContent and lessonBenefitContent and the
 * weekly schedule into timeContent, and then posts them. The returned order id is written back
 * onto the caller's OrderModel and passed to the callback. getOrderPayInfo uses a string-returning
 * service and hands the raw body to the caller.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.constants.PayType;
import com.tortatia.android.http.service.OrderService;
import com.tortatia.android.info.CourseTime;
import com.tortatia.android.info.WeekTime;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.CourseLevelModel;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.RefundOrderInitModel;
import com.tortatia.android.model.base.ApiResponse;
import com.tortatia.android.constants.OrderType;
import com.zero.commonLibrary.util.ParameterUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class OrderManager extends QinTongBaseManager<OrderModel, OrderService> {
	public OrderManager(Context context) {
		super(context);
	}

	@Override
	protected OrderService getServiceClass() {
		return retrofit.create(OrderService.class);
	}

	public void getOrderList(int page, final SimpleCallback<ApiResponse<OrderModel>> callback) {
		if (page == 0)
			showLoading();
		// Uses the same endpoint as getProductOrderList, but with second argument 1 and
		// OrderType.ALL instead of 2 and the caller's type. Only page 0 shows loading.
		service.getOrderList(page, 1, OrderType.ALL).enqueue(new QinTongBaseCallback<ApiResponse<OrderModel>>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse<OrderModel>> response) {
				callback.onSuccess(response.body());
			}
		});
	}

	public void getProductOrderList(int page, int orderType, final SimpleCallback<ApiResponse<OrderModel>> callback) {
		if (page == 0)
			showLoading();
		service.getOrderList(page, 2, orderType).enqueue(new QinTongBaseCallback<ApiResponse<OrderModel>>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse<OrderModel>> response) {
				callback.onSuccess(response.body());
			}
		});
	}

	public void getOrderDetail(int orderId, final SimpleCallback<OrderModel> callback) {
		showLoading();
		service.getOrderDetail(orderId).enqueue(new QinTongBaseCallback<ApiResponse<OrderModel>>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse<OrderModel>> response) {
				callback.onSuccess(response.body().getInfo());
			}
		});
	}

	public void getOrderPayInfo(int orderId, @PayType.Type int payType, final SimpleCallback<String> callback) {
		showLoading();
		// The pay-info body is passed through as a raw String. A null callback is accepted, and
		// the result is then dropped.
		OrderService orderService = getStringService(OrderService.class);
		Map<String, RequestBody> params = new ParameterUtils()
				.putPostPart("orderId", String.valueOf(orderId))
				.putPostPart("payType", String.valueOf(payType))
				.genPostPart();
		orderService.getPayInfo(params).enqueue(new QinTongBaseCallback<String>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<String> response) {
				if (callback != null) {
					callback.onSuccess(response.body());
				}
			}
		});
	}

	public void submitOrder(final OrderModel order, final SimpleCallback<Integer> callback) {
		showLoading();
		Gson gson = new Gson();
		// Copies the selected coupon's id into the scalar couponId before serializing. The coupon
		// object itself is never sent, because only scalar values become parts below.
		if (order.getLocal_select_coupon() != null) {
			order.setCouponId(order.getLocal_select_coupon().getCouponId());
		}
		ParameterUtils params = new ParameterUtils();
		try {
			// Uses the same flattening as MallManager.submitOrder. Integer, String, Float and
			// Double fields become text parts, while other types and local_-prefixed keys are
			// skipped. A parse failure still lets the request go out with whatever parts were
			// already added.
			JSONObject ob = new JSONObject(gson.toJson(order));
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
		StringBuilder lessons = new StringBuilder();
		StringBuilder gifts = new StringBuilder();
		// Encodes each level's times as lvlId$time. Further times of the same level are joined by
		// ':' and a new level starts with '##lvlId$'. Gift and regular entries keep separate
		// lastGift and lastCourse trackers, so regular levels 5, 5, 7 at times t1, t2, t3 give
		// 5$t1:t2##7$t3 even if gift entries fall between them. Times use the yyyyMMddHHmm
		// pattern.
		if (order.getCourseLvlList() != null && order.getCourseLvlList().length > 0) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
			CourseLevelModel lastCourse = null;
			CourseLevelModel lastGift = null;
			for (CourseTime time : order.getTimeList()) {
				if (time.isGift()) {
					if (lastGift == null) {
						gifts.append(time.getCourse().getCourseLvlId());
						gifts.append("$");
						gifts.append(format.format(time.getCourseTime()));
					} else {
						gifts.append(time.getCourse().getCourseLvlId() != lastGift.getCourseLvlId() ? "##" + time.getCourse().getCourseLvlId() + "$" : ":");
						gifts.append(format.format(time.getCourseTime()));
					}
					lastGift = time.getCourse();
					continue;
				}
				if (lastCourse == null) {
					lessons.append(time.getCourse().getCourseLvlId());
					lessons.append("$");
					lessons.append(format.format(time.getCourseTime()));
				} else {
					lessons.append(time.getCourse().getCourseLvlId() != lastCourse.getCourseLvlId() ? "##" + time.getCourse().getCourseLvlId() + "$" : ":");
					lessons.append(format.format(time.getCourseTime()));
				}
				lastCourse = time.getCourse();
			}
		}
		// lessonContent is always sent, as an empty string when there are no regular entries.
		// lessonBenefitContent is sent only when at least one gift entry exists.
		params.putPostPart("lessonContent", lessons.substring(0, lessons.length()));
		if (gifts.length() > 0) {
			params.putPostPart("lessonBenefitContent", gifts.substring(0, gifts.length()));
		}

		/* timeContent：周几$HHmm，多条以##分隔 */
		StringBuilder timeContent = new StringBuilder();
		if (order.getWeekTimes() != null && order.getWeekTimes().size() > 0) {
			SimpleDateFormat format = new SimpleDateFormat("HHmm");
			int weekNo;
			for (WeekTime time : order.getWeekTimes()) {
				// Shifts the week number by one and wraps 7 to 0, so 0 becomes 1, 5 becomes 6 and
				// 6 becomes 0. Every digit stays in 0–6, as in the else branch, where
				// Calendar.DAY_OF_WEEK - 1 makes Sunday 0 and Saturday 6.
				weekNo = time.getWeekNo() + 1;
				if (weekNo > 6) {
					weekNo = 0;
				}
				timeContent.append(weekNo);
				timeContent.append("$");
				// The stored time is rebuilt as a Date only to format it as HHmm, so half past
				// nine becomes 0930.
				timeContent.append(format.format(new Date(time.getTime().getTime())));
				timeContent.append("##");
			}
			// Drops the trailing ## left by the loop: 1$0930##3$1400## becomes 1$0930##3$1400.
			params.putPostPart("timeContent", timeContent.substring(0, timeContent.length() - 2));
		} else {
			// Without weekly times, the schedule falls back to the weekday and time of the first
			// entry in the time list, which must therefore be non-empty here.
			Date time = order.getTimeList().get(0).getCourseTime();
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(time);
			params.putPostPart("timeContent", calendar.get(Calendar.DAY_OF_WEEK) - 1 + "$" + new SimpleDateFormat("HHmm").format(time));
		}

		service.submitOrder(params.genPostPart()).enqueue(new QinTongBaseCallback<OrderModel>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<OrderModel> response) {
				// Writes the new id back onto the caller's order before notifying, so the
				// passed-in OrderModel carries the id after a success.
				order.setOrderId(response.body().getOrderId());
				callback.onSuccess(response.body().getOrderId());
			}
		});
	}

	public void cancelOrder(int orderId, final SimpleCallback<ApiResponse> callback) {
		showLoading();
		service.cancelOrder(orderId).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse> response) {
				callback.onSuccess(response.body());
			}
		});
	}

	public void refundOrderInit(int orderId, final SimpleCallback<RefundOrderInitModel> callback) {
		showLoading();
		service.refundOrderInit(orderId).enqueue(new QinTongBaseCallback<RefundOrderInitModel>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<RefundOrderInitModel> response) {
				callback.onSuccess(response.body());
			}
		});
	}

	public void submitRefundOrder(int orderId, String reason, final SimpleCallback<ApiResponse> callback) {
		showLoading();
		// The service takes the reason before the order id, the reverse of this method's parameter
		// order.
		service.submitRefundOrder(reason, orderId).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse> response) {
				callback.onSuccess(response.body());
			}
		});
	}
}
