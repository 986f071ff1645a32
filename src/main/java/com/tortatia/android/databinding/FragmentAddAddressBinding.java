/*
 * Binds an AddressModel two ways to an address-editing form. It fills a place label, a
 * street-address text field, a province/city/district label and a default switch, and copies edits
 * from the address field back into the model. The constructor maps 8 view slots, tags the root and
 * invalidates everything. setAddress sets bit 0x1 and requests a rebind. executeBindings reads the
 * model when either 0x1 or 0x2 is set, but attaches the text watcher only on the full-refresh bit
 * 0x2. Only the text field writes back: toggling the switch does not change the model.
 */
package com.tortatia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.model.AddressModel;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FragmentAddAddressBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 7 hold views found by id. Slots 0 to 4 hold the views that carry bound
    // expressions.
    sViewsWithIds.put(R.id.select_map, 5);
    sViewsWithIds.put(R.id.guide, 6);
    sViewsWithIds.put(R.id.save, 7);
  }

  @NonNull
  public final TextView guide;

  @NonNull
  private final AutoRelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final EditText mboundView3;
  @NonNull
  public final TextView province;

  @NonNull
  public final TextView save;

  @NonNull
  public final AutoLinearLayout selectMap;

  @NonNull
  public final SwitchCompat setDefault;
  // variables
  @Nullable
  private AddressModel mAddress;
  /**
   * The text watcher attached in executeBindings calls this after each edit of mboundView3. It
   * reads the field's current text and stores it through setAddress on whichever model is current
   * at that moment. If no address is set, the edit is dropped. Nothing observes the model, so this
   * binding does not rebind in response to the write.
   */
  private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of address.address
      //         is address.setAddress((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
      // localize variables for thread safety
      // address != null
      boolean addressJavaLangObjectNull = false;
      // address
      com.tortatia.android.model.AddressModel address = mAddress;



      // The local copy taken above means a concurrent setAddress(null) cannot clear the model
      // between this check and the call below.
      addressJavaLangObjectNull = (address) != (null);
      if (addressJavaLangObjectNull) {




        address.setAddress(((java.lang.String) callbackArg_0));
      }
    }
  };
  /**
   * Starting at -1 keeps every bit set until the constructor's invalidateAll replaces the mask
   * with 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentAddAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has 8 slots, one for each view index from 0 to 7 read below.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.guide = (TextView) bindings[6];
    this.mboundView0 = (AutoRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.province = (TextView) bindings[1];
    this.province.setTag(null);
    this.save = (TextView) bindings[7];
    this.selectMap = (AutoLinearLayout) bindings[5];
    this.setDefault = (SwitchCompat) bindings[4];
    // province (slot 1) and setDefault (slot 4) carry bound expressions, so their marker tags are
    // cleared. guide, save and selectMap are found by id and keep their tags.
    this.setDefault.setTag(null);
    setRootTag(root);
    // Setting 0x2 here makes the first pass both fill the views and attach the watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 matches the id that setAddress passes to notifyPropertyChanged. Any other id returns false
    // without touching the binding.
    if (2 == variableId) {
      setAddress((AddressModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAddress(@Nullable AddressModel Address) {
    // setAddress sets only bit 0x1. It therefore refreshes the views but never attaches a second
    // watcher, and the existing listener starts writing into the new model because it reads
    // mAddress at call time.
    this.mAddress = Address;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Nullable
  public AddressModel getAddress() {
    return mAddress;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No model fields are observed. Changes made to the AddressModel by other code stay off screen
    // until setAddress is called again.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and cleared under the lock, so a setAddress arriving mid-pass sets a
      // fresh bit and schedules another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String placeText = null;
    java.lang.String districtStr = null;
    java.lang.String addressPosPlace = null;
    java.lang.String addressCityStr = null;
    int addressIsDefault = 0;
    java.lang.String provinceCity = null;
    java.lang.String provinceCityDistrict = null;
    boolean addressIsDefaultInt1 = false;
    java.lang.String areaText = null;
    com.tortatia.android.model.AddressModel address = mAddress;
    java.lang.String addressAddress = null;
    java.lang.String addressProvinceStr = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null address every string stays null and isDefault stays 0, so the switch is
        // turned off.
        if (address != null) {
          // read address.districtStr
          districtStr = address.getDistrictStr();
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
        placeText = mboundView2.getResources().getString(R.string.address_place, addressPosPlace);


        // read address.isDefault == 1
        addressIsDefaultInt1 = (addressIsDefault) == (1);
        // read address.provinceStr + address.cityStr
        provinceCity = addressProvinceStr + addressCityStr;
        // read address.provinceStr + address.cityStr + address.districtStr
        provinceCityDistrict = provinceCity + districtStr;
        // read @string/address_area(address.provinceStr + address.cityStr + address.districtStr)
        areaText = province.getResources().getString(R.string.address_area, provinceCityDistrict);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, placeText);
      // After the first pass the inverse listener is already attached, so a change to this text
      // flows through it back into the same model.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressAddress);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.province, areaText);
      android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.setDefault, addressIsDefaultInt1);
    }
    // Only invalidateAll sets 0x2. The watcher is therefore added on the first pass and again
    // after each full invalidate, but not on setAddress.
    if ((dirtyFlags & 0x2L) != 0) {

      // The three nulls leave the before, on and after text callbacks empty, so only the inverse
      // listener reacts to edits.
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
    }
  }
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAddAddressBinding)DataBindingUtil.<FragmentAddAddressBinding>inflate(inflater, R.layout.fragment_add_address, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_add_address, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout has a different tag and is rejected with a RuntimeException
    // that includes that tag.
    if (!"layout/fragment_add_address_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAddAddressBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): address
    flag 1 (0x2L): null
flag mapping end*/
}
