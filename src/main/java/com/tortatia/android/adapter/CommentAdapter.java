/*
 * Binds comments into rows. Once a row has been laid out, it stretches the vertical line on the
 * left to the height of the comment body plus a fixed scaled margin.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemCommentBinding;
import com.tortatia.android.model.CommentModel;
import com.zhy.autolayout.utils.AutoUtils;

public class CommentAdapter extends QinTongBaseAdapter<ItemCommentBinding, CommentModel> {
    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(final ItemCommentBinding binding, int position) {
        binding.setComment(getItem(position));
        // The body height is only known after layout, so the line is sized in a pre-draw callback.
        // The listener removes itself first so it runs once per bind, and returning false cancels
        // the current frame so the row is drawn again with the new height.
        binding.rightBody.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.rightBody.getViewTreeObserver().removeOnPreDrawListener(this);
                // Stretch the left line to match the comment body height
                RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) binding.leftLine.getLayoutParams();
                leftParams.height = binding.rightBody.getHeight() +  AutoUtils.getPercentHeightSize(30);
                binding.leftLine.setLayoutParams(leftParams);
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }
}
