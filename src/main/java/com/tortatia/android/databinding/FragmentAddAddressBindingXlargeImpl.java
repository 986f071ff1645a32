/*
 * Binds an AddressModel to an address form with a place label, an editable address field, an area
 * label and a default switch, and writes edits in the address field back into the model.
 * setAddress or invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes the model values into the views. Bit 0x1
 * means the address variable changed and bit 0x2 means a full rebind, which is the only case that
 * installs the text watcher for two-way editing. This class registers no observer on the model, so
 * it refreshes the views only on setAddress or invalidateAll.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.AddressModel;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FragmentAddAddressBindingXlargeImpl extends FragmentAddAddressBinding {

    /**
     * Null means there are no included layouts, so mapBindings walks only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts views that have an id but no bound expression into slots 5–7 of the bindings array;
     * slots 0–4 are the views found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.select_map, 5);
        sViewsWithIds.put(R.id.guide, 6);
        sViewsWithIds.put(R.id.save, 7);
    }

    private final AutoRelativeLayout rootLayout;
    private final TextView placeView;
    private final EditText addressView;
    /**
     * Two-way path for the address field: when the watcher fires, the view's current text is
     * copied into mAddress through setAddress, and the edit is dropped while no model is set.
     */
    private InverseBindingListener addressTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressView.getText().toString()
            String addressViewGetTextToString = TextViewBindingAdapter.getTextString(addressView);
            AddressModel addressVar = mAddress;
            boolean addressJavaLangObjectNull = false;
            // address != null
            addressJavaLangObjectNull = (addressVar) != (null);
            if (addressJavaLangObjectNull) {
                addressVar.setAddress(((addressViewGetTextToString)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentAddAddressBindingXlargeImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots, one more than the highest index 7 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentAddAddressBindingXlargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (AutoLinearLayout) bindings[5]
            , (SwitchCompat) bindings[4]
            );
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.placeView = (TextView) bindings[2];
        this.placeView.setTag(null);
        this.addressView = (EditText) bindings[3];
        this.addressView.setTag(null);
        this.province.setTag(null);
        this.setDefault.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full bind; the views stay unfilled until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 passes every mask in executeBindings, so a
                // pending 0x1 loses nothing.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the address; a value that is not an AddressModel throws ClassCastException,
            // and any other id returns false to show the variable was not handled.
            case 2 :
                setAddress((AddressModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(AddressModel Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes the model-driven views without
            // touching the watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags in one locked step means a setter that runs during this
        // pass marks bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressDistrictStr = null;
        java.lang.String addressAddress = null;
        boolean addressIsDefaultInt1 = false;
        java.lang.String addressProvince = null;
        java.lang.String addressPosPlace = null;
        int addressIsDefault = 0;
        java.lang.String address_place_addressPosPlace = null;
        java.lang.String addressCityStr = null;
        java.lang.String address_area_addressProvinceStrAddressCityStrAddressDistrictStr = null;
        java.lang.String addressProvinceStr = null;
        java.lang.String addressProvinceStrAddressCityStr = null;
        AddressModel address1 = mAddress;

        // Mask 0x3 is a new address or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                // With address null every read keeps its default, so isDefault stays 0.
                if (address1 != null) {
                    // read Address.districtStr
                    addressDistrictStr = address1.getDistrictStr();
                    // read Address.posPlace
                    addressPosPlace = address1.getPosPlace();
                    // read Address.cityStr
                    addressCityStr = address1.getCityStr();
                    // read Address.isDefault
                    addressIsDefault = address1.getIsDefault();
                    // read Address.address
                    addressAddress = address1.getAddress();
                    // read Address.provinceStr
                    addressProvinceStr = address1.getProvinceStr();
                }

                // read @string/address_place(address.posPlace)
                address_place_addressPosPlace = placeView.getResources().getString(R.string.address_place, addressPosPlace);

                // read (address.isDefault) == (1)
                addressIsDefaultInt1 = (addressIsDefault) == (1);
                // read (address.provinceStr) + (address.cityStr)
                addressProvinceStrAddressCityStr = (addressProvinceStr) + (addressCityStr);
                // read ((address.provinceStr) + (address.cityStr)) + (address.districtStr)
                address_area_addressProvinceStrAddressCityStrAddressDistrictStr = ((addressProvinceStrAddressCityStr) + (addressDistrictStr));
                // read @string/address_area(((address.provinceStr) + (address.cityStr)) + (address.districtStr))
                addressProvince = province.getResources().getString(R.string.address_area, address_area_addressProvinceStrAddressCityStrAddressDistrictStr);
        }
        // The switch is checked only when isDefault equals 1; for example 0 or 2 leaves it
        // unchecked. The area text joins province, city and district in that order, with no
        // separator, before formatting it.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.placeView, address_place_addressPosPlace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, addressAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.province, addressProvince);
            CompoundButtonBindingAdapter.setChecked(this.setDefault, addressIsDefaultInt1);
        }
        // The watcher is attached only on a full rebind, so a later setAddress leaves the existing
        // listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressTextAttrChanged);
        }
    }
}
