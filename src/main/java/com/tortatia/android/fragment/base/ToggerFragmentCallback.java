/*
 * Declares two togger overloads, one taking a FragmentType.Type id and one taking a Fragment.
 */
package com.tortatia.android.fragment.base;

import android.support.v4.app.Fragment;

import com.tortatia.android.constants.FragmentType;

public interface ToggerFragmentCallback {

    void togger(@FragmentType.Type int fragmentId);

    void togger(Fragment fragment);

}
