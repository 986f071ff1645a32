/*
 * Shows the logged-in user's profile through a data-binding layout and lets the user change the
 * avatar or open the nickname editor. onCreate binds the cached user and a masked phone number.
 * onResume binds the user again, so a nickname saved in EditNickNameActivity shows when the user
 * returns. Tapping the avatar sets up the ImagePicker singleton for one cropped image and starts
 * ImageGridActivity for a result. onActivityResult shows the picked file at once, uploads it, and
 * on success writes the returned URL into the cached login user.
 */
package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.ActivityEditProfileBinding;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.LoginUserModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.view.CommonBaseImageView;
import com.zero.commonLibrary.view.SquareImageView;
import com.zero.commonLibrary.widget.imagepicker.ImagePicker;
import com.zero.commonLibrary.widget.imagepicker.bean.ImageItem;
import com.zero.commonLibrary.widget.imagepicker.loader.ImageLoader;
import com.zero.commonLibrary.widget.imagepicker.ui.ImageGridActivity;
import com.zero.commonLibrary.widget.imagepicker.view.CropImageView;

import java.util.ArrayList;

public class EditProfileActivity extends QinTongBaseActivity<UserManager> {

    private ActivityEditProfileBinding binding;

    @BindView(R.id.image)
    SquareImageView image;
    @BindView(R.id.text)
    TextView text;

    @Override
    public UserManager getManager() {
        return new UserManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and sets it as content, and ButterKnife then binds
        // fields from that same view tree.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        setTitle("个人资料");
        binding.setUser(manager.getLoginUser().getUser());

        String phone = manager.getLoginUser().getUser().getMobile();
        // Only numbers of exactly 11 characters are masked; an empty, null or differently sized
        // number is bound unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(8, 11);
        }
        binding.setPhone(phone);
    }

    @OnClick({R.id.head_pic, R.id.nick_name})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.head_pic:
                // The picker is a shared singleton, so every setting it needs is set again on each
                // tap rather than assumed from earlier use.
                ImagePicker imagePicker = com.zero.commonLibrary.widget.imagepicker.ImagePicker.getInstance();
                imagePicker.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Activity activity, String path, CommonBaseImageView imageView, int width, int height) {
                        com.zero.commonLibrary.image.ImageLoader.displayImage(imageView, path);
                    }

                    @Override
                    public void clearMemoryCache() {
                    }
                });                   //设置图片加载器
                imagePicker.setShowCamera(true);                      //显示拍照按钮
                imagePicker.setCrop(true);                           //允许裁剪
                imagePicker.setSaveRectangle(false);                   //是否按矩形区域保存
                imagePicker.setSelectLimit(1);              //选中数量限制
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                imagePicker.setMultiMode(false);
                // Width and height get the same value, which makes the crop box square. Example:
                // with a 1080 px screen where 40dp is 120 px, the box is 960 by 960.
                imagePicker.setFocusWidth(DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(40));              //裁剪框的宽度
                imagePicker.setFocusHeight(DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(40));             //裁剪框的高度
                Intent intent = new Intent(EditProfileActivity.this, ImageGridActivity.class);
                // The request code 106 must match the check in onActivityResult.
                startActivityForResult(intent, 106);
                break;
            case R.id.nick_name:
                startActivity(EditNickNameActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.setUser(manager.getLoginUser().getUser());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled only when it carries picked items, has an intent, and answers this
        // screen's 106 request.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 106) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // The local file is shown before the upload finishes, so the new avatar appears even
            // while the request is pending.
            com.zero.commonLibrary.image.ImageLoader.displayImage(image, images.get(0).path);
            manager.updateHeadPic(images.get(0).path, new SimpleCallback<ApiResponse<String>>() {
                @Override
                public void onSuccess(ApiResponse<String> response) {
                    // The returned URL is written into the cached login user and saved through
                    // updateLocalUser, so later reads such as onResume see the new avatar.
                    LoginUserModel userModel = manager.getLoginUser();
                    userModel.getUser().setHeadPicUrl(response.getData());
                    manager.updateLocalUser(userModel);
                }
            });
        }
    }
}
