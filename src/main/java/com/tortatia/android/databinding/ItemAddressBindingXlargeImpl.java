/*
 * Binds an address model onto a list-item layout and shows its province, city with district, place
 * with street, and a default checkbox. The public constructor gathers the views once through
 * mapBindings into a seven-slot array. The private constructor gives slots 4 to 6 to the parent
 * and keeps slots 0 to 3, then invalidateAll queues the first bind. Afterwards setAddress or
 * setVariable stores the model, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags under the object's lock, reads the model and writes the views.
 */
package com.tortatia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.tortatia.android.R;

public class ItemAddressBindingXlargeImpl extends ItemAddressBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Looks views up by id into fixed slots: edit_address goes to slot 5 and del_address to slot
     * 6, and both are passed to the parent.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_address, 5);
        sViewsWithIds.put(R.id.del_address, 6);
    }
    /**
     * These views are reached only through this class and come from slots 0 to 3 of the bindings
     * array.
     */
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemAddressBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the array, which must reach slot 6, the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingXlargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 6, then slot 5, then slot 4; the CheckBox from slot 4 is the
        // one later reached as setDefault, so swapping the order would cast the wrong view into
        // each parent field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clearing the tag leaves no binding marker on the view once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setDefault.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because every view field must already be assigned when the queued bind writes
        // to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the refresh-all bit, and executeBindings's mask
                // 0x3 treats it the same as an address change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 2 is accepted; any other id returns false and changes nothing, while a
        // non-AddressModel value for id 2 throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setAddress((com.tortatia.android.model.AddressModel) variable);
                variableSet= true;
                break;
            default:
                variableSet= false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(com.tortatia.android.model.AddressModel Address) {
        // The model is stored before the flag is set so that the pass that follows reads it; null
        // is accepted and leaves every value at its default in executeBindings.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, the same id that setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so nothing inside the model is observed: changing a value in the same
        // AddressModel object does not refresh the views until setAddress or invalidateAll is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside one lock means a setter that runs during the pass sets
            // its bit in the fresh field and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressDistrictStr = null;
        java.lang.String addressPosPlace = null;
        java.lang.String addressPosPlaceAddressAddress = null;
        java.lang.String addressCityStr = null;
        java.lang.String addressCityStrAddressDistrictStr = null;
        int addressIsDefault = 0;
        com.tortatia.android.model.AddressModel address = mAddress;
        boolean addressIsDefaultInt1 = false;
        java.lang.String addressAddress = null;
        java.lang.String addressProvinceStr = null;

        // Java concatenation turns a null part into the text "null": a city of "A" with a null
        // district gives "Anull", and a null model gives "nullnull" for both joined lines.
        // isDefault counts as checked only when it equals 1, so 0, 2 or -1 all leave the box
        // clear.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every read is skipped, leaving the strings null and isDefault
                // at 0.
                if (address != null) {
                    // read Address.districtStr
                    addressDistrictStr = address.getDistrictStr();
                    // read Address.posPlace
                    addressPosPlace = address.getPosPlace();
                    // read Address.cityStr
                    addressCityStr = address.getCityStr();
                    // read Address.isDefault
                    addressIsDefault = address.getIsDefault();
                    // read Address.address
                    addressAddress = address.getAddress();
                    // read Address.provinceStr
                    addressProvinceStr = address.getProvinceStr();
                }


                // read (Address.cityStr) + (Address.districtStr)
                addressCityStrAddressDistrictStr = (addressCityStr) + (addressDistrictStr);
                // read Address.isDefault == 1
                addressIsDefaultInt1 = addressIsDefault == 1;
                // read (Address.posPlace) + (Address.address)
                addressPosPlaceAddressAddress = (addressPosPlace) + (addressAddress);
        }
        // Uses the same mask as the compute step, so the views are written only when their values
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressProvinceStr);
            // The city and district are joined with no separator, so "A" and "B" display as "AB".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressCityStrAddressDistrictStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressPosPlaceAddressAddress);
            // Checks the box from slot 4 only when isDefault was exactly 1.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.setDefault, addressIsDefaultInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
