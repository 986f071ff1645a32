/*
 * Response callback whose onSuccess does nothing, so only the base class's loading dismissal and
 * failure toast take effect.
 */
package com.tortatia.android.callback;

import android.content.Context;

import com.tortatia.android.fragment.base.LoadingFragment;
import com.tortatia.android.model.base.ApiResponse;

import retrofit2.Response;

/**
 * 什么都不处理的回调
 */

public class EmptyCallback extends QinTongBaseCallback<ApiResponse>{

    /**
     * With no loading fragment or context, nothing is dismissed and onFail shows no toast.
     */
    public EmptyCallback() {

    }

    public EmptyCallback(LoadingFragment dialog, Context context) {
        super(dialog, context);
    }

    @Override
    public void onSuccess(Response<ApiResponse> response) {

    }
}
