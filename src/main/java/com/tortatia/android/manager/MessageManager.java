/*
 * Fetches, deletes and clears the user's messages through the inherited service, forwarding each
 * response body to a SimpleCallback.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.MessageService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.MessageModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Response;

public class MessageManager extends QinTongBaseManager<MessageModel, MessageService> {
	public MessageManager(Context context) {
		super(context);
	}

	@Override
	protected MessageService getServiceClass() {
		return retrofit.create(MessageService.class);
	}

	public void getMessageList(int page, final SimpleCallback<ApiResponse<MessageModel>> callback) {
		// Loading is shown only for page 0, so later pages load without the indicator. The
		// fragment is still passed to the callback.
		if (page == 0)
			showLoading();
		service.getMessageList(page).enqueue(new QinTongBaseCallback<ApiResponse<MessageModel>>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse<MessageModel>> response) {
				callback.onSuccess(response.body());
			}
		});
	}

	public void deleteMsg(int msgId, final SimpleCallback<ApiResponse> callback) {
		showLoading();
		service.delMessage(msgId).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse> response) {
				callback.onSuccess(response.body());
			}
		});
	}

	public void cleanMsg(final SimpleCallback<ApiResponse> callback) {
		showLoading();
		// Clearing all messages sends the fixed argument 0 rather than any id from the caller.
		service.cleanMsg(0).enqueue(new QinTongBaseCallback<ApiResponse>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse> response) {
				callback.onSuccess(response.body());
			}
		});
	}
}
