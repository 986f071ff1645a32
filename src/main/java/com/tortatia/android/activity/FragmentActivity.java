/*
 * Activity that hosts one fragment chosen at launch. The int extra "jump_fragment" is mapped to a
 * class through FragmentType, and that class is instantiated with the whole extras bundle as its
 * arguments. If no class maps or instantiation throws, the activity finishes right away. Activity
 * results and both kinds of back event go to the fragment at index 0 of the fragment manager,
 * which may consume a back event by returning true from onBackClick.
 */
package com.tortatia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.constants.FragmentType;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.utils.ActivityUtils;
import com.zero.commonLibrary.manager.CommonBaseManager;

/**
 * A fragment activity which show a fragment when it is created.
 */
public class FragmentActivity extends QinTongBaseActivity<CommonBaseManager> {
    private boolean isOk = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, since bundle is used without a null check. A missing key
        // reads as 0 through getInt.
        Class<?> fragmentClass = FragmentType.getClass(bundle.getInt("jump_fragment"));
        if (fragmentClass != null) {
            try {
                Fragment fragment = (Fragment) fragmentClass.newInstance();
                fragment.setArguments(bundle);
                ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.frame_layout);
                isOk = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!isOk){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes the hosted fragment is the first entry in the manager's list.
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackClick(View v) {
        // The default back handling runs only when the fragment's onBackClick returns false.
        if (!((QinTongBaseFragment) getSupportFragmentManager().getFragments().get(0)).onBackClick()) {
            super.onBackClick(v);
        }
    }

    @Override
    public void onBackPressed() {
        if (!((QinTongBaseFragment) getSupportFragmentManager().getFragments().get(0)).onBackClick()) {
            super.onBackPressed();
        }
    }

    @Override
    public CommonBaseManager getManager() {
        return null;
    }
}
