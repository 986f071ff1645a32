/*
 * Supplies TagModel views to a FlowLayout tag group and can reset every tag's local_select flag.
 * Each tag is a TextView inflated from item_select_tag that shows the tag name.
 */
package com.tortatia.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.TagModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SelectedTagAdapter extends TagAdapter<TagModel>{

    private LayoutInflater inflater;

    public SelectedTagAdapter(Context context,TagModel[] datas) {
        super(datas);
        // The context must be an Activity; any other Context fails this cast.
        inflater=((Activity)context).getLayoutInflater();
    }

    @Override
    public View getView(FlowLayout parent, int position, TagModel tagModel) {
        TextView view= (TextView) inflater.inflate(R.layout.item_select_tag,null);
        view.setText(tagModel.getName());
        return view;
    }

    public void clearAllSelectStatus(){
        // With no tags it returns before notifyDataChanged, so an empty adapter triggers no
        // redraw.
        if(getCount()<=0)return;
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setLocal_select(false);
        }
        notifyDataChanged();
    }
}
