/*
 * DialogFragment base that styles itself as a bottom sheet. It also looks up a listener for its
 * results, first in the target fragment and then in the host activity.
 */
package com.tortatia.android.commom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.TypedValue;

public class BaseDialog extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 作为底部弹出
        int theme;
        TypedValue outValue = new TypedValue();
        // Uses the theme's bottomSheetDialogTheme attribute when the activity theme defines one;
        // otherwise it uses the design library's light bottom-sheet theme.
        if (getActivity().getTheme().resolveAttribute(android.support.design.R.attr.bottomSheetDialogTheme, outValue, true)) {
            theme = outValue.resourceId;
        } else {
            theme = android.support.design.R.style.Theme_Design_Light_BottomSheetDialog;
        }
        setStyle(STYLE_NORMAL, theme);

    }

    /**
     * 优先在目标fragment中查找，如果找不到再去acitivity中找
     */
    protected <T> T getDialogListener(Class<T> cls) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null && cls.isAssignableFrom(targetFragment.getClass())) {
            return (T) targetFragment;
        } else if (getActivity() != null && cls.isAssignableFrom(getActivity().getClass())) {
            return (T) getActivity();
        }
        // Returns null when neither the target fragment nor the activity is assignable to cls, so
        // callers get null in that case.
        return null;
    }
}
