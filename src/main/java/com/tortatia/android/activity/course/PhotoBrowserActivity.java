/*
 * Shows a package's pictures as swipeable full-screen pages and lets the user pick, add or delete
 * them. init fetches the picture list for packageId, then builds one PhotoItemFragment and one
 * indicator dot per picture in the same order, so a page index, a dot index and an index into list
 * all refer to the same picture. Tapping a photo returns its URL to the caller as the activity
 * result and closes the screen. Adding goes through the image picker and an upload, deleting goes
 * through a server call, and both end by calling init again to rebuild everything from the
 * server's list.
 */
package com.tortatia.android.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.PackageManager;
import com.tortatia.android.model.PackagePicModel;
import com.tortatia.android.model.PicModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.fragment.PhotoItemFragment;
import com.zero.commonLibrary.util.BitmapUtil;
import com.zero.commonLibrary.util.ToastUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.ScaleViewPager;
import com.zero.commonLibrary.widget.imagepicker.ImagePicker;
import com.zero.commonLibrary.widget.imagepicker.bean.ImageItem;
import com.zero.commonLibrary.widget.imagepicker.loader.ImageLoader;
import com.zero.commonLibrary.widget.imagepicker.ui.ImageGridActivity;
import com.zero.commonLibrary.widget.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowserActivity extends QinTongBaseActivity<PackageManager> implements PhotoItemFragment.OnPhotoClick, ViewPager.OnPageChangeListener {

    @BindView(R.id.photos)
    ScaleViewPager photoVP;
    @BindView(R.id.indicate)
    RadioGroup tabGroup;
    /**
     * Pages and dots are rebuilt together from list on every load, so position i in fragments,
     * tabs and list always matches.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<RadioButton> tabs = new ArrayList<>();
    private int packageId;
    /**
     * Holds the last fetched picture list; it stays null until the first load succeeds, which
     * deleteImage checks before indexing.
     */
    private PackagePicModel[] list;

    @Override
    public PackageManager getManager() {
        return new PackageManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_browser);
        ButterKnife.bind(this);
        setTitle("查看图谱");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Falls back to 0 when the caller passed no package_id extra.
        packageId = getIntent().getIntExtra("package_id", 0);
        init();
    }

    private void init() {
        // Also runs again after each upload or delete, so it must fully replace the previous pages
        // and dots rather than add to them.
        manager.getMusicPicList(packageId, "", new SimpleCallback<ApiResponse<PackagePicModel>>() {
            @Override
            public void onSuccess(ApiResponse<PackagePicModel> response) {
                list = response.getList();
                photoVP.destroyDrawingCache();
                // Clearing the old fragments, dots and indicator views first keeps a reload from
                // appending to what the previous load built.
                fragments.clear();
                tabs.clear();
                tabGroup.removeAllViews();
                for (PackagePicModel model : list) {
                    PhotoItemFragment fragment = new PhotoItemFragment();
                    fragment.setData(model.getPicUrl());
                    fragment.setListener(PhotoBrowserActivity.this);
                    fragments.add(fragment);
                }
                // The adapter shares the fragments list built just above rather than copying it.
                PicFragmentAdapter adapter = new PicFragmentAdapter(PhotoBrowserActivity.this, getSupportFragmentManager(), fragments);
                adapter.notifyDataSetChanged();
                photoVP.setAdapter(adapter);
                photoVP.setCurrentItem(0);

                photoVP.addOnPageChangeListener(PhotoBrowserActivity.this);
                // One dot per picture; dots are not clickable, so the checked dot only moves when
                // the pager reports a new page.
                for (int i = 0; i < list.length; i++) {
                    RadioButton tab = new RadioButton(PhotoBrowserActivity.this);
                    tab.setButtonDrawable(R.drawable.selector_pic_tab);

                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 3;
                    params.rightMargin = 3;
                    tab.setLayoutParams(params);
                    tab.setClickable(false);

                    tabGroup.addView(tab);
                    tabs.add(tab);
                }
                // With an empty response no dot exists, so nothing is checked and the pager shows
                // no pages.
                if (tabs.size() > 0) {
                    tabs.get(0).setChecked(true);
                }
            }
        });
    }

    @Override
    public void onPhotoClick(String picUrl) {
        Intent intent = new Intent();
        intent.putExtra("pic_url", picUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.add, R.id.del})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.add:
                openImageSelector();
                break;
            case R.id.del:
                deleteImage();
                break;
        }
    }

    private void deleteImage() {
        // The pager's current page doubles as the index into list because pages were built in list
        // order.
        int index = photoVP.getCurrentItem();
        // nothing loaded or no picture to delete
        if (list == null || index >= list.length) {
            return;
        }
        int id = list[index].getId();
        manager.delMusicPic(id, new SimpleCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Reloads only after the server confirms the delete, so the pages shown come from
                // the server's updated list.
                init();
            }
        });
    }

    /**
     * Pager adapter over the activity's fragment list; since it drops off-screen fragment state,
     * swiping back re-adds the page from the list.
     */
    class PicFragmentAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments = null;
        private Context context;

        public PicFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.context = context;
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged recreate all pages, so a
            // reload after upload or delete replaces stale pages.
            return POSITION_NONE;
        }

    }

    private void openImageSelector() {
        // The picker is a shared instance, so every option is set again on each open rather than
        // relying on earlier settings.
        ImagePicker imagePicker = ImagePicker.getInstance();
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
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);
        // Multi-select mode with at most 20 images per pick, no camera and no cropping.
        imagePicker.setSelectLimit(20);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setMultiMode(true);

        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 106 is matched in onActivityResult to recognise this picker's result.
        startActivityForResult(intent, 106);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's items result for this request is handled; a cancelled pick or any
        // other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 106) {
            //添加图片返回
            ArrayList<ImageItem> selectList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (ImageItem item : selectList) {
                // Images whose size field exceeds 2000000 are replaced by a compressed copy, and
                // the copy's path is written back into the item so the upload sends the smaller
                // file.
                if (item.size > 2000000) {
                    String compressedPath = BitmapUtil.compressBitmapToFile(item.path, 500);
                    Log.i("20180515", "the file is too big, here compress result: " + compressedPath);
                    item.path = compressedPath;
                }
            }
            // After a successful upload the list is fetched again so the new pictures appear as
            // pages before the toast is shown.
            manager.uploadLessonPics(selectList, packageId, new SimpleCallback<ApiResponse<PicModel>>() {
                @Override
                public void onSuccess(ApiResponse<PicModel> response) {
                    init();
                    ToastUtils.show(PhotoBrowserActivity.this, "上传乐谱成功~");
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The dot at the same index as the page is checked; because the dots share one RadioGroup,
        // checking it unchecks the previous dot.
        tabs.get(position).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
