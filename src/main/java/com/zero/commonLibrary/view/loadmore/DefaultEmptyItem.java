/*
 * Default empty-state row for the footer list. It inflates a layout as wide as the parent and
 * either as tall as the parent or of a fixed height. It then binds the optional text and icon
 * inherited from EmptyItem.
 */
package com.zero.commonLibrary.view.loadmore;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zero.commonLibrary.R;

public class DefaultEmptyItem extends EmptyItem {


    private ImageView mEmptyImageView;
    private TextView mEmptyTextView;
    private int height;
    private View view;

    @Override
    public View onCreateView(ViewGroup parent) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .refresh_footer_empty_layout, parent, false);
        // A height of 0 means the parent's measured height, so the parent must already be measured
        // for the row to fill it.
        view.setLayoutParams(new ViewGroup.LayoutParams(parent.getMeasuredWidth(),height == 0 ? parent.getMeasuredHeight():height));
        mEmptyTextView = (TextView) view.findViewById(R.id.rv_with_footer_empty_title);
        mEmptyImageView = (ImageView) view.findViewById(R.id.rv_with_footer_empty_icon);
        return view;
    }

    @Override
    public void onBindData(View view) {
        // When the text is empty or the icon is -1, the layout's own defaults stay in place.
        if (!TextUtils.isEmpty(mEmptyText)) {
            mEmptyTextView.setText(mEmptyText);
        }
        if (mEmptyIconRes != -1) {
            mEmptyImageView.setImageResource(mEmptyIconRes);
        }

    }

    /**
     * Takes effect only if called before onCreateView, since the size is applied there.
     */
    public void setHeight(int height){
        this.height = height;
    }
}
