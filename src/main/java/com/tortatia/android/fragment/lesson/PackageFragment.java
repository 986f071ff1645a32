/*
 * Shows a paged list of packages, in progress or completed as the "is_processing" argument
 * selects, and lets each row start a picture upload or edit the package's requirement.
 * onCreateView binds the refresh layout and calls getData, which asks the manager for page pageNo
 * only while the user is logged in. onSuccess is the shared reply handler for every page: it
 * clears the adapter on page 0 and appends otherwise. onLoadMore and refresh move pageNo before
 * refetching. currPackageId carries the chosen package from uploadPackagePics, across the image
 * picker activity, to onActivityResult.
 */
package com.tortatia.android.fragment.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.adapter.PackageAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.PackageManager;
import com.tortatia.android.model.PackageModel;
import com.tortatia.android.model.PicModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;
import com.zero.commonLibrary.widget.imagepicker.ImagePicker;
import com.zero.commonLibrary.widget.imagepicker.bean.ImageItem;
import com.zero.commonLibrary.widget.imagepicker.loader.ImageLoader;
import com.zero.commonLibrary.widget.imagepicker.ui.ImageGridActivity;
import com.zero.commonLibrary.widget.imagepicker.view.CropImageView;

import java.util.ArrayList;

/**
 * Serves as its own list callback, load-more listener and adapter callback, so the adapter's row
 * actions arrive in uploadPackagePics and updateRequires.
 */
public class PackageFragment extends QinTongBaseFragment<PackageManager> implements SimpleCallback<ApiResponse<PackageModel>>,
        RefreshListener, PackageAdapter.Callback {

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;

    private PackageAdapter adapter;
    /**
     * The initial true is always overwritten in onCreate, where a missing argument yields false,
     * so the completed list is shown unless the flag is passed.
     */
    private boolean isProcessing = true;
    /**
     * Zero-based page index; when it is 0, the next reply replaces the rows instead of being
     * appended to them.
     */
    private int pageNo = 0;
    /**
     * Set when picking starts and read when the picker returns, because the result intent does not
     * carry the package id.
     */
    private int currPackageId;

    @Override
    protected PackageManager getManager() {
        return new PackageManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isProcessing = getBundle().getBoolean("is_processing", false);
        adapter = new PackageAdapter(getActivity(), isProcessing);
        adapter.setCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, null);
        ButterKnife.bind(this, view);
        refresh.setAdapter(adapter);
        refresh.setLoadMoreListener(this);
        // Each new view triggers a fresh load of the page pageNo currently holds.
        getData();
        return view;
    }

    private void getData() {
        // When not logged in no request is sent, so onSuccess never runs and the list stays as it
        // is.
        if (userManager.hasLogin()) {
            if (isProcessing) {
                manager.getProcessPackageList(pageNo, this);
            } else {
                manager.getCompletedPackageList(pageNo, this);
            }
        }
    }

    @Override
    public void onSuccess(ApiResponse<PackageModel> response) {
        // For example, refresh sets pageNo to 0, so the old rows are cleared before the new first
        // page is added, while page 1 and later are appended.
        if (pageNo == 0) {
            adapter.clearData();
        }
        adapter.addData(response.getList());
        refresh.resetNormal();
        // Load-more stays enabled only while the server reports further pages.
        refresh.canLoadMore(response.isHasMore());
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, so onSuccess sees a non-zero page and
        // appends.
        pageNo++;
        getData();
    }

    @Override
    public void refresh() {
        pageNo = 0;
        // Re-enabled because the last page may have switched load-more off.
        refresh.canLoadMore(true);
        getData();
    }

    private static final int REQ_UPLOAD = 106;

    @Override
    public void uploadPackagePics(int packageId) {
        currPackageId = packageId;
        ImagePicker imagePicker = ImagePicker.getInstance();
        // ImagePicker is a shared instance, so loader and options are set again on every call
        // before the grid opens.
        imagePicker.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Activity activity, String path, CommonBaseImageView imageView, int width, int height) {
                com.zero.commonLibrary.image.ImageLoader.displayImage(imageView, path);
            }

            @Override
            public void clearMemoryCache() {

            }
        });
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);        //是否允许裁剪
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        // Multi-select of up to 20 images, with no camera entry and no cropping.
        imagePicker.setSelectLimit(20);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setMultiMode(true);
        Intent intent = new Intent(getContext(), ImageGridActivity.class);
        startActivityForResult(intent, REQ_UPLOAD);
    }

    @Override
    public void updateRequires(int packageId, String require) {
        manager.require(packageId, require, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtils.show(getContext(), "更新要求成功！");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result combined with this fragment's request code is handled.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQ_UPLOAD) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (ImageItem item : images) {
                    // The limit is 2 * 1024 * 1024 = 2,097,152 bytes; a single larger image aborts
                    // the whole upload and shows a toast, and nothing is sent.
                    if (item.size > 1024 * 1024 * 2) {
                        ToastUtils.show(getContext(), "上传的图片文件有超过2M的，操作失败！");
                        return;
                    }
                }
                // All picked images go to the package saved in currPackageId; a toast is shown
                // only on success.
                manager.uploadLessonPics(images, currPackageId, new SimpleCallback<ApiResponse<PicModel>>() {
                    @Override
                    public void onSuccess(ApiResponse<PicModel> response) {
                        ToastUtils.show(getContext(), "上传乐谱成功~");
                    }
                });
            }
        }
    }
}
