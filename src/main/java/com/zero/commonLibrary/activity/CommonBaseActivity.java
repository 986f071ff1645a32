/*
 * Base activity generic over a CommonBaseManager: it logs each lifecycle step, takes its manager
 * from the subclass in onCreate and destroys managers in onDestroy. It also offers helpers for the
 * action bar, the soft keyboard and starting an activity by class.
 */
package com.zero.commonLibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zero.commonLibrary.log.Logger;
import com.zero.commonLibrary.manager.CommonBaseManager;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonBaseActivity<Manager extends CommonBaseManager> extends AppCompatActivity
{
    protected Manager manager;
    /**
     * The logger is made for the runtime subclass, so log lines carry the concrete activity's
     * class.
     */
    protected Logger logger = Logger.getLogger(getClass());
    protected List<CommonBaseManager> managerList = new ArrayList<>();

    public abstract Manager getManager();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        logger.i(this + "----->onCreate");
        // getManager is called once, after super.onCreate; it may return null, as PhotosActivity
        // does.
        manager = getManager();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        logger.i(this + "----->onResume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        logger.i(this + "----->onPause");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        logger.i(this + "----->onStop");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        logger.i(this + "----->onDestroy");
        // Managers in managerList are destroyed first; the main manager is destroyed afterwards
        // only if it was not in the list, so it is not destroyed twice.
        for(CommonBaseManager manager : managerList)
            if(manager != null)
                manager.destory();
        if(!managerList.contains(manager) && manager != null)
            manager.destory();
    }

    public void hideActionBar()
    {
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().hide();
        }
    }

    public void showActionBar()
    {
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().show();
        }
    }

    /**
     * 隐藏输入法
     *
     * @param editText
     */
    public void hideKeyboard(EditText editText)
    {
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Overload that builds an explicit Intent for the given class and starts it.
     */
    public void startActivity(Class activityClass)
    {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }
}
