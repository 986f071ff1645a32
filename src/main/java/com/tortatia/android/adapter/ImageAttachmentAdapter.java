/*
 * Binds picture attachments to image rows and reports a tap on a row to whichever Callback was
 * registered, passing the row's position so the caller can act on that image.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemImageBinding;
import com.tortatia.android.model.PicModel;

public class ImageAttachmentAdapter extends QinTongBaseAdapter<ItemImageBinding, PicModel>{

    private Callback callback;

    public ImageAttachmentAdapter(Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setViewData(ItemImageBinding binding, final int position) {
        binding.setModel(getItem(position));
        // With no callback set, taps are ignored; the position reported is the one captured when
        // this row was bound.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.browserImage(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image;
    }

    /**
     * Implemented by the owner of the list; browserImage receives the adapter position of the
     * tapped image.
     */
    public interface Callback {
        void browserImage(int position);
    }
}
