/*
 * Data-binding class for item_address: it takes an AddressModel through setAddress or setVariable
 * and, in executeBindings, writes the province, two joined strings and the default flag into four
 * views. The edit and delete views are found only by id and exposed as public fields; this class
 * never writes values into them. Changes are tracked as bits in mDirtyFlags under
 * synchronized(this) and reach the views only when the framework runs the pending pass.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tortatia.android.BR;
import com.tortatia.android.R;
import com.tortatia.android.model.AddressModel;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds one AddressModel to a row: province, city followed by district, posPlace followed by
 * address, and the setDefault checkbox. editAddress and delAddress are only exposed by id.
 */
public class ItemAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView delAddress;
    @NonNull
    public final TextView editAddress;
    @NonNull
    public final CheckBox setDefault;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private AddressModel mAddress;
    /**
     * 0x1L: address changed; 0x2L: rebind all.
     * All bits stay set until the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    static {
        // These views have an id but no binding expression, so mapBindings puts them in slots 5
        // and 6, after the tagged views in slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_address, 5);
        sViewsWithIds.put(R.id.del_address, 6);
    }

    public ItemAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root in 0, the four tagged views in 1 to 4, and the two id-only views
        // in 5 and 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setDefault = (CheckBox) bindings[4];
        // setDefault carries a binding expression, so its tag is cleared like the text views;
        // editAddress and delAddress were found by id and their tags are left alone.
        this.setDefault.setTag(null);
        this.editAddress = (TextView) bindings[5];
        this.delAddress = (TextView) bindings[6];
        setRootTag(root);
        // Starts the first pass so a row inflated without an address still shows the null-address
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing it also replaces the initial -1 from the field
            // initializer.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction until the first pass
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than BR.address returns false so the caller knows it was not
        // applied; an object of the wrong type throws ClassCastException at the cast.
        if (BR.address == variableId) {
            setAddress((AddressModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(@Nullable AddressModel Address) {
        this.mAddress = Address;
        synchronized (this) {
            // Marks only the address bit; executeBindings treats it the same as a full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Nullable
    public AddressModel getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0 in the constructor), so there is
        // nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter called during this
        // pass marks the binding dirty again for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String addressProvinceStr = null;
        String addressCityStr = null;
        String addressDistrictStr = null;
        String addressPosPlace = null;
        String addressAddress = null;
        // Starts at 0, so a null address leaves the checkbox unchecked.
        int addressIsDefault = 0;
        AddressModel address = mAddress;
        // Bit 1 (address changed) or bit 2 (full refresh) triggers the same full update; a pass
        // with neither bit does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null address every local keeps its default; the joined strings become
            // "nullnull" and isDefault stays 0.
            if (address != null) {
                addressProvinceStr = address.getProvinceStr();
                addressCityStr = address.getCityStr();
                addressDistrictStr = address.getDistrictStr();
                addressPosPlace = address.getPosPlace();
                addressAddress = address.getAddress();
                addressIsDefault = address.getIsDefault();
            }
            TextViewBindingAdapter.setText(this.mboundView1, addressProvinceStr);
            // Concatenation writes a null part as the word null, so a city A with no district
            // shows Anull; there is no separator between the two parts.
            TextViewBindingAdapter.setText(this.mboundView2, (addressCityStr) + (addressDistrictStr));
            // Place and street are joined the same way: no separator, and a null part appears as
            // null.
            TextViewBindingAdapter.setText(this.mboundView3, (addressPosPlace) + (addressAddress));
            // Checked only when isDefault equals 1.
            CompoundButtonBindingAdapter.setChecked(this.setDefault, addressIsDefault == 1);
        }
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps R.layout.item_address to this class, which makes the cast valid.
        return (ItemAddressBinding) DataBindingUtil.inflate(inflater, R.layout.item_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_address, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null or foreign tag throws, which ties this class to item_address.
        if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
