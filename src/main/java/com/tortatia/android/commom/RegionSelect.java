/*
 * Not-selected and selected flags as 0 and 1, with the Select IntDef letting lint check annotated
 * ints.
 */
package com.tortatia.android.commom;

import android.support.annotation.IntDef;

public class RegionSelect {
    /////////////////////// 是否选中///////////////
    public static final int NO_SELECTED = 0;
    public static final int HAS_SELECTED = 1;

    @IntDef({NO_SELECTED, HAS_SELECTED})
    public @interface Select {

    }
}
