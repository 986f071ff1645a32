/*
 * Loads paged news lists through the inherited service and forwards each response body to a
 * SimpleCallback.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.NewsService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.NewsModel;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Response;

public class NewsManager extends QinTongBaseManager<NewsModel, NewsService> {
	public NewsManager(Context context) {
		super(context);
	}

	@Override
	protected NewsService getServiceClass() {
		return retrofit.create(NewsService.class);
	}

	public void getNewsList(int page, final SimpleCallback<ApiResponse<NewsModel>> callback) {
		// Only the first page, page 0, shows the loading indicator. Further pages load without it.
		if (page == 0)
			showLoading();
		service.getNewsList(page).enqueue(new QinTongBaseCallback<ApiResponse<NewsModel>>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse<NewsModel>> response) {
				callback.onSuccess(response.body());
			}
		});
	}
}
