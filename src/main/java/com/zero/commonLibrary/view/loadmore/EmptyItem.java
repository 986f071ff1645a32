/*
 * Base for empty-state rows: subclasses create the view and bind it from the package-visible text
 * and icon fields, where an icon of -1 means none.
 */
package com.zero.commonLibrary.view.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class EmptyItem {
    
    CharSequence mEmptyText;
    int mEmptyIconRes = -1;

    abstract View onCreateView(ViewGroup parent);

    abstract void onBindData(View view);


}
