/*
 * Requests live-play lesson data: one call fetches a lesson's room model, the other uploads a
 * picture for a lesson, and each hands the parsed result to a SimpleCallback.
 */
package com.tortatia.android.manager;

import android.content.Context;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.LiveplayService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.LivePlayRoomModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.ParameterUtils;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

public class LiveplayManager extends QinTongBaseManager<LivePlayRoomModel, LiveplayService> {
	public LiveplayManager(Context context) {
		super(context);
	}

	@Override
	protected LiveplayService getServiceClass() {
		return retrofit.create(LiveplayService.class);
	}

	public void initLiveplayRoom(int lessonId, final SimpleCallback<LivePlayRoomModel> callback) {
		showLoading();
		// Loading is shown first and the fragment is given to the callback. The ApiResponse
		// wrapper is unwrapped, so the caller gets only its data.
		service.initLiveplayRoom(lessonId).enqueue(new QinTongBaseCallback<ApiResponse<LivePlayRoomModel>>(loadingFragment, activity) {
			@Override
			public void onSuccess(Response<ApiResponse<LivePlayRoomModel>> response) {
				callback.onSuccess(response.body().getData());
			}
		});
	}

	public void uploadLessonMusicPic(File file, int lessonId, final SimpleCallback<ApiResponse> callback) {
		// Builds a multipart map with the file under the images part and the lesson id as a text
		// part. No loading indicator is used for this upload.
		Map<String, RequestBody> body = new ParameterUtils().putPostPart("images", file).putPostPart("lessonId", String.valueOf(lessonId)).genPostPart();
		service.uploadLessonMusicPic(body).enqueue(new QinTongBaseCallback<ApiResponse>() {
			@Override
			public void onSuccess(Response<ApiResponse> response) {
				callback.onSuccess(response.body());
			}
		});
	}
}
