/*
 * Stand-in for android.viewbinding.ViewBinding (androidx viewbinding, not served by any registry
 * in the android.viewbinding package): the data-binding runtime 9.5.0's ViewDataBinding implements it.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
