/*
 * Base fragment whose onCreate stores the manager returned by the subclass's getManager, and whose
 * onDestroy destroys managers. hideKeyboard and startActivity delegate to the host activity, which
 * must be a CommonBaseActivity or the cast throws.
 */
package com.zero.commonLibrary.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.zero.commonLibrary.activity.CommonBaseActivity;
import com.zero.commonLibrary.log.Logger;
import com.zero.commonLibrary.manager.CommonBaseManager;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonBaseFragment<Manager extends CommonBaseManager> extends Fragment {
    protected Manager manager;

    protected Logger logger = Logger.getLogger(getClass());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = getManager();
    }

    protected void hideKeyboard(EditText et) {
        ((CommonBaseActivity) getActivity()).hideKeyboard(et);
    }

    protected void startActivity(Class c) {
        ((CommonBaseActivity) getActivity()).startActivity(c);
    }


    protected abstract Manager getManager();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every non-null manager a subclass added to managerList is destroyed here.
        for (CommonBaseManager manager : managerList) {
            if (manager != null) {
                manager.destory();
            }
        }
        // The main manager is destroyed separately unless it was also in the list, so it is not
        // destroyed twice.
        if (!managerList.contains(manager) && manager != null) {
            manager.destory();
        }
    }

    /**
     * Initialized with the fragment, so it is never null when onDestroy iterates it.
     */
    protected List<CommonBaseManager> managerList = new ArrayList<>();
}
