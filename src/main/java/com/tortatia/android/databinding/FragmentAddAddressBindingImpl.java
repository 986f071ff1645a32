/*
 * Two-way binding between an address form and an address model. On each bind pass, the model's
 * place, street, area parts and default flag are formatted or converted and written into two text
 * views, an edit field and a switch. Edits in the street field flow back through an inverse
 * listener into whichever address is current. setAddress sets dirty bit 0x1, invalidateAll sets
 * 0x2, and executeBindings consumes both under the instance lock; only 0x2 attaches the
 * street-field watcher.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class FragmentAddAddressBindingImpl extends FragmentAddAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5, 6 and 7 are filled by id for select_map, guide and save, which take no bound
     * values.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_map, 5);
        sViewsWithIds.put(R.id.guide, 6);
        sViewsWithIds.put(R.id.save, 7);
    }
    // views
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.EditText mboundView3;
    /**
     * Attached to the street field by executeBindings; on every text change it reads the text and,
     * if an address is set, stores it through setAddress on that model.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.address
            //         is address.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // address
            com.tortatia.android.model.AddressModel address = mAddress;
            // address != null
            boolean addressJavaLangObjectNull = false;


            // The null test runs on the local copy, so the later call uses the same address that
            // was checked.
            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {




                // Only the model changes here; no dirty bit is set, so the views are not refreshed
                // by this write.
                address.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentAddAddressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots in total: tagged views 0 to 4 and id-only views 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddAddressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 6, 1, 7, 5 and 4; the bound slots 1 and 4 are reached
        // afterwards through its province and setDefault fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.zhy.autolayout.AutoLinearLayout) bindings[5]
            , (android.support.v7.widget.SwitchCompat) bindings[4]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.province.setTag(null);
        this.setDefault.setTag(null);
        setRootTag(root);
        // Forces the first pass, which writes all values and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; this still triggers the value writes, which
                // test 0x3, and the watcher attachment, which tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Id 2 selects the address variable; a value of another type throws
            // ClassCastException, and an unknown id returns false.
            case 2 :
                setAddress((com.tortatia.android.model.AddressModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setAddress(com.tortatia.android.model.AddressModel Address) {
        this.mAddress = Address;
        synchronized(this) {
            // 0x1 marks a new address: values are rewritten on the next pass, but the watcher is
            // not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no change inside the model schedules a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap under the lock means bits raised during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressDistrictStr = null;
        java.lang.String addressPosPlace = null;
        java.lang.String mboundView2AndroidStringAddressPlaceAddressPosPlace = null;
        java.lang.String addressCityStr = null;
        java.lang.String provinceAndroidStringAddressAreaAddressProvinceStrAddressCityStrAddressDistrictStr = null;
        int addressIsDefault = 0;
        boolean addressIsDefaultInt1Boolean1 = false;
        com.tortatia.android.model.AddressModel address = mAddress;
        java.lang.String addressAddress = null;
        java.lang.String addressProvinceStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the address is null, the strings stay null and isDefault stays 0, which
                // unchecks the switch.
                if (address != null) {
                    // read address.districtStr
                    addressDistrictStr = address.getDistrictStr();
                    // read address.posPlace
                    addressPosPlace = address.getPosPlace();
                    // read address.cityStr
                    addressCityStr = address.getCityStr();
                    // read address.isDefault
                    addressIsDefault = address.getIsDefault();
                    // read address.address
                    addressAddress = address.getAddress();
                    // read address.provinceStr
                    addressProvinceStr = address.getProvinceStr();
                }


                // read @string/address_place(address.posPlace)
                mboundView2AndroidStringAddressPlaceAddressPosPlace = mboundView2.getResources().getString(R.string.address_place, addressPosPlace);
                // read (address.isDefault) == (1)
                addressIsDefaultInt1Boolean1 = (addressIsDefault) == (1);


                // read @string/address_area(address.provinceStr + address.cityStr + address.districtStr)
                provinceAndroidStringAddressAreaAddressProvinceStrAddressCityStrAddressDistrictStr = province.getResources().getString(R.string.address_area, (addressProvinceStr + addressCityStr + addressDistrictStr));
        }
        // The area text is province, city and district concatenated directly; for example, P, C
        // and D become PCD inside address_area.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringAddressPlaceAddressPosPlace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.province, provinceAndroidStringAddressAreaAddressProvinceStrAddressCityStrAddressDistrictStr);
            // Checked only for isDefault equal to 1; any other value, such as 0 or 2, unchecks it.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.setDefault, addressIsDefaultInt1Boolean1);
        }
        // Runs only on a full refresh, so a new address does not reattach the watcher.
        if ((dirtyFlags & 0x2L) != 0) {

            // No before, on or after callbacks are installed; only the inverse listener reacts to
            // changes in the street field.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
