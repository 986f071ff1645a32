/*
 * Shows a swiping image carousel of BannerModel pictures. It spans the full screen width, and its
 * height keeps the first picture's aspect ratio. The models must be handed in through setBanner
 * before the view is created, because showBanner runs only once, from onCreateView, and reads them
 * then. A later setBanner call does not redraw the carousel. A null or empty array hides the
 * carousel instead.
 */
package com.tortatia.android.fragment.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.model.BannerModel;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zero.commonLibrary.manager.CommonBaseManager;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;

import java.util.Arrays;

public class BannerFragment extends QinTongBaseFragment {
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Pictures for the carousel. Each element reaches the image loader's displayImage as its path
     * argument, so every element must be a BannerModel.
     */
    private BannerModel[] bannerModels;

    public BannerFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, null);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind, because showBanner uses the bound banner view.
        showBanner();
        return view;
    }

    public void setBanner(BannerModel[] models) {
        this.bannerModels = models;
    }

    private void showBanner() {
        if (bannerModels != null && bannerModels.length > 0) {
            if (banner == null){
                return;
            }
            banner.setVisibility(View.VISIBLE);
            // Height = screen width × picture height ÷ picture width, multiplied first so integer
            // division loses little. A 1080-pixel screen and a 750×300 first picture give 1080 ×
            // 300 / 750 = 432. Only the first model's size is used for every slide.
            int size = (DeviceUtils.getScreenWidth() * bannerModels[0].getPicHeight()) / bannerModels[0].getPicWidth();
            // This cast holds only while the banner sits directly inside a LinearLayout in
            // fragment_banner.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
            params.height = size;
            banner.setLayoutParams(params);

            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    logger.d("homePageDebug", "here is display image...");
                    // The cast holds because setImages below hands over the BannerModel list.
                    BannerModel model = (BannerModel) path;
                    // The image view can be cast because createImageView always supplies
                    // CommonBaseImageView instances.
                    com.zero.commonLibrary.image.ImageLoader.displayImage((CommonBaseImageView) imageView, model.getPicUrl());
                }

                @Override
                public ImageView createImageView(Context context) {
                    CommonBaseImageView imageView = new CommonBaseImageView(context);
                    return imageView;
                }
            })
                    // 设置图片网址或地址的集合
                    .setImages(Arrays.asList(bannerModels))
                    //banner设置方法全部调用完毕时最后调用
                    .start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    protected CommonBaseManager getManager() {
        return null;
    }
}
