/*
 * Shows a map picker in a dialog anchored to the bottom of the screen, half the screen high, and
 * returns the chosen address to the caller. onCreateView places a new MapFragment in the map
 * frame. Tapping the close view registers this dialog as the fragment's listener and asks the
 * fragment for the selected map, passing the image folder path. The fragment answers through
 * getMapAddress, which forwards the address to the GetAddress set by the caller and then closes
 * the dialog.
 */
package com.tortatia.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tortatia.android.R;
import com.tortatia.android.commom.BaseDialog;
import com.tortatia.android.utils.ActivityUtils;
import com.zero.common.location.Address;
import com.zero.common.location.MapFragment;
import com.zero.commonLibrary.util.FilePathUtils;

public class SelectMapDialog extends BaseDialog implements View.OnClickListener, MapFragment.GetMapListener {
    private GetAddress getAddress;
    private MapFragment mapFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style;
        TypedValue typedValue = new TypedValue();
        Activity activity = getActivity();
        // Uses the activity theme's bottomSheetDialogTheme when the theme defines it, and
        // otherwise the design library's light bottom sheet style.
        if (activity.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)) {
            style = typedValue.resourceId;
        } else {
            style = R.style.Theme_Design_Light_BottomSheetDialog;
        }
        setStyle(STYLE_NORMAL, style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_map_dialog, null);
        view.findViewById(R.id.close).setOnClickListener(this);
        mapFragment = new MapFragment();
        // Each created view gets a new fragment, so a rebuilt view starts with a fresh map.
        ActivityUtils.addFragment(getChildFragmentManager(), mapFragment, R.id.map_frame);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and half the display height: a display 1920 px tall gives a dialog 960 px
        // high, placed at the bottom.
        attributes.height = metrics.heightPixels / 2;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        // The listener is attached just before the request, so results arrive only after this
        // click.
        mapFragment.setMapListener(this);
        mapFragment.getSelectMap(FilePathUtils.getImageFolder());
    }

    public interface GetAddress {
        void getAddress(Address address);
    }
    public SelectMapDialog setGetAddress(GetAddress getAddress) {
        this.getAddress = getAddress;
        return this;
    }

    @Override
    public void getMapAddress(Address address) {
        // setGetAddress must be called before a result arrives; the dialog closes after passing
        // the address on.
        getAddress.getAddress(address);
        dismiss();
    }
}
