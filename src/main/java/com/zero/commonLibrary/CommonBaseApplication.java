/*
 * Base application that sets up the image loader at startup and publishes itself through a static
 * accessor. When the subclass returns true from catchCrash, it routes uncaught exceptions on every
 * thread to a CrashHandler; subclasses also supply a unique name and a Server.
 */
package com.zero.commonLibrary;

import android.app.Application;

import com.zero.commonLibrary.core.Server;
import com.zero.commonLibrary.image.ImageLoader;

public abstract class CommonBaseApplication extends Application
{
    public abstract String getAppUniqueName();

    public abstract boolean catchCrash();

    public abstract Server getServer();

    private CrashHandler mCrashHandler;
    private static CommonBaseApplication instance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        ImageLoader.initialize(getApplicationContext());
        instance = this;
        if(catchCrash())
        {
            onSetCrashHandler();
        }
    }

    private void onSetCrashHandler()
    {
        mCrashHandler = new CrashHandler(getApplicationContext());
        Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static CommonBaseApplication getInstance()
    {
        return instance;
    }
}
