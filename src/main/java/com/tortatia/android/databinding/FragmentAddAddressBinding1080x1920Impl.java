/*
 * Binds an address-editing layout to one address model in both directions. executeBindings fills a
 * place line, an editable street field, an area line built from province, city and district, and a
 * default-address switch. An inverse listener copies edits in the street field back into the
 * model. Two dirty bits drive the work: 0x1 when a new address is set and 0x2 after invalidateAll.
 * Only 0x2 also attaches the text watcher, so it is installed on the first bind rather than on
 * every new address.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.tortatia.android.R;

public class FragmentAddAddressBinding1080x1920Impl extends FragmentAddAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * select_map, guide and save have no expressions and are located by id into slots 5, 6 and 7;
     * slots 0 to 4 are tagged views that carry bound values.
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
     * Runs once the watcher is attached in executeBindings, on each text change in the street
     * field, and writes the current text into the address held at that moment.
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


            addressJavaLangObjectNull = (address) != (null);
            // With no address set, the typed text is not stored anywhere.
            if (addressJavaLangObjectNull) {




                // This updates only the model; onFieldChange returns false, so the change does not
                // schedule a rebind from here.
                address.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentAddAddressBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: five tagged views (0 to 4) plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddAddressBinding1080x1920Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 1, 7, 5 and 4 go to the base class; slots 1 and 4 carry bound values but are
        // held there, which is why province and setDefault have their tags cleared below as well.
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
        // The initial full refresh both fills the views and attaches the street-field watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, but the mask 0x3 still covers the value
                // writes, and the watcher is attached as well.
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
            // Variable id 2 is the address; other ids return false.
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
            // Sets only bit 0x1, so a new address rewrites the view values but does not attach the
            // watcher again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; changes made inside an address appear only after
        // setAddress or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock keeps a concurrent setAddress from
            // being lost; its bit lands after the reset.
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



                // A null address leaves every string null and isDefault at 0, so the switch ends
                // up unchecked.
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
        // The area argument joins province, city and district with no separator before formatting;
        // for example, P, C and D give PCD.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringAddressPlaceAddressPosPlace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.province, provinceAndroidStringAddressAreaAddressProvinceStrAddressCityStrAddressDistrictStr);
            // The switch is checked only when isDefault equals exactly 1; for example, 0 or 2
            // leaves it unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.setDefault, addressIsDefaultInt1Boolean1);
        }
        // Bit 0x2 is set only by invalidateAll, so this runs on the first bind and after later
        // full refreshes.
        if ((dirtyFlags & 0x2L) != 0) {

            // The before, on and after callbacks are all null, so the inverse listener is the only
            // reaction to typing.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
