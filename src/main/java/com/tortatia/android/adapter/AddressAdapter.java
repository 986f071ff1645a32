/*
 * Shows saved addresses and lets the user pick, edit, delete or mark one as the default. Tapping a
 * row returns that address to the hosting activity as a RESULT_OK result and closes it, so the
 * adapter's context must be an Activity. The default switch and the delete button call
 * AddressManager and change the local list only after it reports success. Editing opens the
 * address form for a result with request code 102.
 */
package com.tortatia.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.ItemAddressBinding;
import com.tortatia.android.manager.AddressManager;
import com.tortatia.android.model.AddressModel;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.constants.FragmentType;
import com.zero.commonLibrary.util.ParameterUtils;

public class AddressAdapter extends QinTongBaseAdapter<ItemAddressBinding, AddressModel> implements CompoundButton.OnCheckedChangeListener {
    private AddressManager manager;

    public AddressAdapter(Context context) {
        super(context);
        manager = new AddressManager(context);
    }

    @Override
    public void setViewData(ItemAddressBinding binding, final int position) {
        binding.setAddress(getItem(position));
        // The model is stored as the switch's tag so that the single shared onCheckedChanged
        // listener can tell which address was toggled.
        binding.setDefault.setTag(getItem(position));
        binding.setDefault.setOnCheckedChangeListener(this);
        binding.editAddress.setOnClickListener(new EditAddress(binding));
        binding.delAddress.setOnClickListener(new DelAddress(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("ADDRESS", getItem(position));
                ((Activity) context).setResult(Activity.RESULT_OK, data);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        final AddressModel model = (AddressModel) buttonView.getTag();
        // Sends 1 to make this address the default and 0 to unset it.
        manager.setDefault(model.getAddressId(), isChecked ? 1 : 0, new SimpleCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The row's own flag follows the switch, or rebinding would turn the switch back.
                model.setIsDefault(isChecked ? 1 : 0);
                if (isChecked) {
                    // Clear the previous default address, if any
                    for (int i = 0; i < getItemCount(); i++) {
                        // Stops at the first other row flagged 1, so at most one earlier default
                        // is cleared; for example, switching on row 2 while row 0 held the default
                        // resets row 0 to 0 and redraws the list.
                        if (getItem(i).getAddressId() != model.getAddressId() && getItem(i).getIsDefault() == 1) {
                            getItem(i).setIsDefault(0);
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }


    class DelAddress implements View.OnClickListener {
        private int position;

        public DelAddress(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            manager.delAddress(getItem(position).getAddressId(), new SimpleCallback() {
                @Override
                public void onSuccess(Object obj) {
                    // After the removal, later items shift down by one, and the range refresh
                    // rebinds every remaining row so each row's listeners capture its new
                    // position.
                    getDataList().remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(0, dataList.size());
                }
            });
        }
    }

    class EditAddress implements View.OnClickListener {
        private ItemAddressBinding binding;

        public EditAddress(ItemAddressBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {
            // Opens the address form for a result with request code 102 and hands it, under the
            // ADDRESS key, the model currently bound to this row.
            ActivityUtils.jump4Result(context, FragmentType.ADD_ADDRESS, 102, new ParameterUtils().put("ADDRESS", binding.getAddress()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address;
    }
}
