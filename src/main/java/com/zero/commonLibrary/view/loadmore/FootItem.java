/*
 * Base for footer rows: it holds the texts for the pull-to-load, loading and end states, and
 * onBindData receives the current footer state along with the view.
 */
package com.zero.commonLibrary.view.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class FootItem {

    public CharSequence pullToLoadText;
    public CharSequence loadingText;
    public CharSequence endText;

    public abstract View onCreateView(ViewGroup parent);

    public abstract void onBindData(View view, int footerState);
}
