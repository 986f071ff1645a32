/*
 * Edits a single address, either a new one or one passed in under the "ADDRESS" argument, and
 * saves it through AddressManager. The bound AddressModel is the shared state: the district
 * dialog, the map search result and the default checkbox all write into it, and the layout is
 * rebound after each change. Map coordinates arrive through getAddress, which onActivityResult
 * calls once the search screen returns. Save checks the model, then adds or updates depending on
 * whether it already has an id. On success it returns the model to the calling activity and
 * finishes it.
 */
package com.tortatia.android.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;
import com.tortatia.android.activity.SearchLocationAmapActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.databinding.FragmentAddAddressBinding;
import com.tortatia.android.dialog.SelectDistrictDialog;
import com.tortatia.android.dialog.SelectMapDialog;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.AddressManager;
import com.tortatia.android.model.AddressModel;
import com.tortatia.android.model.RegionModel;
import com.zero.common.location.Address;
import com.zero.commonLibrary.util.ToastUtils;

public class AddAddressFragment extends QinTongBaseFragment<AddressManager> implements View.OnClickListener, SelectMapDialog.GetAddress {

    private FragmentAddAddressBinding binding;
    private AddressModel model;
    /**
     * Last map location. It is seeded from an existing model so the search screen can open on it,
     * and it is replaced by each map result.
     */
    private Address address;

    @Override
    protected AddressManager getManager() {
        return new AddressManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBundle never returns null, so a missing argument just yields a null model here.
        model = (AddressModel) getBundle().getSerializable("ADDRESS");
        if (model == null) {
            model = new AddressModel();
        } else {
            // Rebuilds the map location from the stored coordinates and the typed address text,
            // with an empty fourth argument.
            address = new Address(model.getPosX(), model.getPosY(), model.getAddress(), "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. Binding the model fills the fields from it, which is how an
        // edited address shows its existing values.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_address, null, false);
        binding.setAddress(model);
        setTitle(getString(R.string.address_add_title));

        binding.save.setOnClickListener(this);
        binding.province.setOnClickListener(this);
        binding.selectMap.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        if (v == binding.save) {
            // Saving is refused with a toast unless posX is positive, a district is chosen and the
            // address text is non-empty. A model with posX 0, meaning no map pick yet, stops here.
            if (model.getPosX() <= 0 || model.getDistrictId() <= 0 || TextUtils.isEmpty(model.getAddress())) {
                ToastUtils.show(getActivity(), getString(R.string.write_address));
                return;
            }
            // Checked becomes 1 and unchecked becomes 0.
            model.setIsDefault(binding.setDefault.isChecked() ? 1 : 0);
            // An id of zero or less means the address was never saved, so it is created. Otherwise
            // the existing record is updated.
            if (model.getAddressId() <= 0) {
                // Province and city come from ServerUrls fields, not from the user; only the
                // district is picked on this screen.
                model.setCityId(ServerUrls.regionId);
                model.setProvinceId(ServerUrls.provinceId);
                model.setProvinceStr(ServerUrls.provinceStr);
                model.setCityStr(ServerUrls.cityStr);
                // The sent address is the map place name followed directly by the typed text, with
                // no separator. For example, place "A" and text "B" send "AB". The model itself
                // keeps the two apart.
                manager.addAddress(model.getProvinceId(), model.getCityId(), model.getDistrictId(), model.getPosPlace() + model.getAddress(), model.getIsDefault(), model.getPosX(), model.getPosY(), model.getLocalPicName(), new SimpleCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer addressId) {
                        // The server-assigned id is stored so the calling screen can match this
                        // entry later.
                        model.setAddressId(addressId);
                        Intent data = new Intent();
                        data.putExtra("ADDRESS", model);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                });
            } else {
                // Updates keep the model's existing province and city and send an empty picture
                // name.
                manager.updateAddress(model.getAddressId(), model.getProvinceId(), model.getCityId(), model.getDistrictId(), model.getPosPlace() + model.getAddress(), model.getIsDefault(), model.getPosX(), model.getPosY(), "", new SimpleCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        Intent data = new Intent();
                        data.putExtra("ADDRESS", model);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                });
            }
        } else if (v == binding.province) {
            // The dialog opens with the current district preselected.
            SelectDistrictDialog dialog = new SelectDistrictDialog(getActivity(), model.getDistrictId());
            dialog.setSelectListener(new SelectDistrictDialog.SelectListener() {
                @Override
                public void select(RegionModel regionModel) {
                    dialog.dismiss();
                    model.setDistrictId(regionModel.getRegionId());
                    model.setDistrictStr(regionModel.getName());
                    // Rebinding pushes the newly picked district name into the layout.
                    binding.setAddress(model);
                }
            });
            dialog.show();
        } else if (v == binding.selectMap) {
            Intent intent = new Intent(getActivity(), SearchLocationAmapActivity.class);
            // Passed only when a location exists, letting the search screen start from it.
            if (address != null) {
                intent.putExtra("ADDRESS", address);
            }
            // Request code 107 must match the check in onActivityResult.
            startActivityForResult(intent, 107);
        }
    }

    @Override
    public void getAddress(Address address) {
        this.address = address;
        // Latitude goes to posX and longitude to posY, the same order onCreate uses when
        // rebuilding the Address.
        model.setPosX(address.getLat());
        model.setPosY(address.getLng());
        model.setLocalPicName(address.getPicUrl());
        model.setPosPlace(address.getAddress());
        binding.setAddress(model);
        // The guide view is hidden once any location has been picked.
        binding.guide.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another code, a non-OK status or no data are ignored, leaving the model
        // unchanged.
        if (requestCode == 107 && resultCode == Activity.RESULT_OK && data != null) {
            Address address = (Address) data.getSerializableExtra("ADDRESS");
            getAddress(address);
        }
    }
}
