/*
 * Shows a carousel of PicModel pictures as a square, as tall as the screen is wide. Automatic
 * paging is turned off, so the user swipes through the pictures by hand. The pictures must be set
 * with setBanner before the view is created, since they are read only once, in onCreateView. A
 * null or empty array hides the carousel.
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
import com.tortatia.android.model.PicModel;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zero.commonLibrary.manager.CommonBaseManager;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;

import java.util.Arrays;

public class SquareBannerFragment extends QinTongBaseFragment {
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Each element reaches displayImage as its path argument, so every element must be a PicModel.
     */
    private PicModel[] bannerModels;

    public SquareBannerFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, null);
        ButterKnife.bind(this, view);
        // Runs after binding, since showBanner uses the bound banner view.
        showBanner();
        return view;
    }

    public void setBanner(PicModel[] models) {
        this.bannerModels = models;
    }

    private void showBanner() {
        if (bannerModels != null && bannerModels.length > 0) {
            banner.setVisibility(View.VISIBLE);
            //正方形
            int size = DeviceUtils.getScreenWidth();
            // The cast requires the banner's parent in fragment_banner to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
            params.height = size;
            banner.setLayoutParams(params);
            // Set before start so the carousel never advances on its own.
            banner.isAutoPlay(false);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    PicModel model = (PicModel) path;
                    // Both casts hold: the list given to setImages holds only PicModel, and
                    // createImageView returns CommonBaseImageView.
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
