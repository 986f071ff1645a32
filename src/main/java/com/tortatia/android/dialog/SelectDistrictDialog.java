/*
 * Shows a bottom sheet listing the districts under the region id held in ServerUrls, and reports
 * the row the user taps. The constructor starts the region request through AddressManager, with
 * this object as the callback, and then builds the sheet. The list appears only when onSuccess
 * hands the response array to a new adapter. selectRegionId starts as the caller's value and is
 * shared with the adapter, which puts a check icon on the matching row and updates the id on each
 * tap before telling the listener. A tap does not close the sheet; the close icon does.
 */
package com.tortatia.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.manager.AddressManager;
import com.tortatia.android.model.RegionModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.util.DeviceUtils;

public class SelectDistrictDialog implements SimpleCallback<ApiResponse<RegionModel[]>>, View.OnClickListener {
    private RecyclerView recyclerView;
    private ImageView close;
    private Context context;
    private BottomSheetDialog dialog;
    /**
     * Id of the row to mark; it starts from the caller and each tap overwrites it.
     */
    private int selectRegionId;

    private SelectListener listener;

    public SelectDistrictDialog(Context context, int selectRegionId) {
        this.context = context;
        this.selectRegionId = selectRegionId;
        AddressManager addressManager = new AddressManager(context);
        addressManager.getSubList(ServerUrls.regionId, this);
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.select_district_dialog, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        close = (ImageView) view.findViewById(R.id.close);
        dialog.setContentView(view);
        close.setOnClickListener(this);
    }

    /**
     * Returns this so it can be chained before show.
     */
    public SelectDistrictDialog setSelectListener(SelectListener l) {
        this.listener = l;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onSuccess(ApiResponse<RegionModel[]> response) {
        // The layout manager and adapter are set only here, so the list stays empty until the
        // request succeeds.
        DistrictAdapter adapter = new DistrictAdapter(response.getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SelectListener {
        void select(RegionModel model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView district;

        public ViewHolder(View itemView) {
            super(itemView);
            district = (TextView) itemView.findViewById(R.id.district);
        }
    }

    class DistrictAdapter extends RecyclerView.Adapter<ViewHolder> {
        private RegionModel[] models;
        private Drawable drawable;
        private int pad = 0;

        public DistrictAdapter(RegionModel[] models) {
            this.models = models;
            // Bounds come from the drawable's minimum size because setCompoundDrawables draws with
            // whatever bounds the drawable already has.
            drawable = context.getResources().getDrawable(R.drawable.ic_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Gap between the text and the check icon: 10dp converted to pixels.
            pad = DeviceUtils.dp2px(10);
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_district, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.district.setText(models[position].getName());
            // Both branches set the icon and the hovered state because row views are recycled;
            // without the else branch, a reused row would keep the check mark.
            if (selectRegionId == models[position].getRegionId()) {
                holder.district.setCompoundDrawables(null, null, drawable, null);
                holder.district.setCompoundDrawablePadding(pad);
                holder.district.setHovered(true);
            } else {
                holder.district.setHovered(false);
                holder.district.setCompoundDrawables(null, null, null, null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the new id and rebinds every row so the check mark moves to the
                    // tapped row, then passes that row's model to the listener.
                    selectRegionId = models[position].getRegionId();
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.select(models[position]);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return models.length;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener.
        if (v == close)
            dismiss();
    }
}
