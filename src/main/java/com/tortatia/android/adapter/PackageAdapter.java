/*
 * Binds a user's course packages to rows and wires each row's actions: opening package details,
 * uploading or browsing lesson pictures, and editing the package's requirements text inline. The
 * processing flag fixed at construction is handed to every row's binding. Picture upload and
 * requirement changes are not handled here. They are forwarded through Callback, which must be set
 * with setCallback before those controls are used. Viewing pictures and opening details start
 * activities directly with the package id or model.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.activity.course.PackageDetailActivity;
import com.tortatia.android.activity.course.PhotoBrowserActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemPackageBinding;
import com.tortatia.android.model.PackageModel;
import com.tortatia.android.commom.UserPackageStatus;

public class PackageAdapter extends QinTongBaseAdapter<ItemPackageBinding, PackageModel> {

    private Callback callback;

    /**
     * Given to each row binding as its processing variable; it is set only by the constructor.
     */
    private boolean processing = true;

    public PackageAdapter(Context context, boolean processing) {
        super(context);
        this.processing = processing;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setViewData(final ItemPackageBinding binding, final int position) {
        final PackageModel model = getItem(position);
        binding.setModel(model);
        binding.setProcessing(processing);

        // The top image is tinted with the package's colorTag. That value must be a color string
        // Color.parseColor accepts, such as #RRGGBB, or binding throws IllegalArgumentException.
        Drawable drawable = binding.topView.getDrawable();
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor(model.getColorTag())));
        binding.topView.setImageDrawable(drawable);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a package whose status is pausing do nothing.
                if (model.getStatus() == UserPackageStatus.pausing) return;
                Intent intent = new Intent(context, PackageDetailActivity.class);
                intent.putExtra("package_model", model);
                context.startActivity(intent);
            }
        });

        binding.lessonPicUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.uploadPackagePics(model.getPackageId());
            }
        });

        binding.checkPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoBrowserActivity.class);
                intent.putExtra("package_id", model.getPackageId());
                context.startActivity(intent);
            }
        });

        // The requires field keeps its watcher in its view tag. When this row view is bound again,
        // the previous watcher is removed first, so watchers do not pile up with each one still
        // reacting for an earlier row.
        Object oldWatcher = binding.requires.getTag();
        if (oldWatcher instanceof TextWatcher) {
            binding.requires.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is how many characters this change inserted, not the text length. Typing a
                // character gives 1 and hides the edit icon, while deleting gives 0 and shows it.
                if (count == 0) {
                    binding.iconEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.iconEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };
        binding.requires.addTextChangedListener(watcher);
        binding.requires.setTag(watcher);

        binding.requires.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's Done action the keyboard is hidden, the new text is stored in
                // the model, and it is sent to the callback with the package id. Returning true
                // consumes the action; any other action returns false so default handling
                // continues.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
                    }
                    model.setRequires(v.getText().toString());
                    callback.updateRequires(model.getPackageId(), model.getRequires());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_package;
    }

    public interface Callback {
        void uploadPackagePics(int packageId);
        void updateRequires(int packageId, String requires);
    }
}
