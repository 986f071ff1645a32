package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

/**
 * 启动页图片，list 中是图片（PicModel）
 */
public class SplashImageListModel extends ApiResponse<PicModel> {

}
