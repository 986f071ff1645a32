/*
 * Shows a single-choice list of campuses in which the chosen item carries a local_select flag on
 * its model. Binding remembers the flagged model in lastSelectModel. A click moves the flag from
 * that model to the tapped one, redraws the list and reports the new choice through CampusClick.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemCampusBinding;
import com.tortatia.android.model.CampusModel;

public class CampusAdapter extends QinTongBaseAdapter<ItemCampusBinding, CampusModel> {
    private CampusModel lastSelectModel;
    private CampusClick campusClick;

    public CampusAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemCampusBinding binding, final int position) {
        // lastSelectModel is only learned during binding, so a preselected item is known here only
        // once its row has been bound.
        if (getItem(position).isLocal_select()) {
            lastSelectModel = getItem(position);
        }
        binding.getRoot().setSelected(getItem(position).isLocal_select());
        binding.setCampus(getItem(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the item that is already selected does nothing, so clickCampus fires
                // only when the choice really changes.
                if (lastSelectModel != getItem(position)) {
                    if (lastSelectModel != null) {
                        lastSelectModel.setLocal_select(false);
                    }
                    getItem(position).setLocal_select(true);
                    notifyDataSetChanged();
                    if (campusClick != null) {
                        campusClick.clickCampus(getItem(position));
                    }
                }
            }
        });
    }

    public CampusClick getCampusClick() {
        return campusClick;
    }

    public void setCampusClick(CampusClick campusClick) {
        this.campusClick = campusClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_campus;
    }

    public interface CampusClick {
        void clickCampus(CampusModel model);
    }
}
