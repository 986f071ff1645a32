/*
 * Records an uncaught exception through Logger and in a file under the app's files/crash folder,
 * then passes it on to the default handler that was in place when this handler was built. The
 * constructor captures that handler, and uncaughtException always hands the exception on after the
 * save attempt, whether or not saving succeeded.
 */
package com.zero.commonLibrary;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.zero.commonLibrary.core.AppConfigCore;
import com.zero.commonLibrary.log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：未捕获异常处理，把崩溃信息写入日志和 crash 目录下的文件，再交给原先的默认处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final Logger logger = Logger.getLogger(CrashHandler.class);

    private final Context context;
    /**
     * The handler that crashes are passed on to after saving; null when no default had been set.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A handler installed again (a new Application in the same process) chains to the
        // original default, not to the previous CrashHandler.
        if (current instanceof CrashHandler) {
            current = ((CrashHandler) current).defaultHandler;
        }
        this.defaultHandler = current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Catching Throwable here means a failure while logging or writing the file still falls
        // through to the forwarding below.
        try {
            logger.e("uncaught exception in thread " + thread.getName(), ex);
            saveCrashFile(thread, ex);
        } catch (Throwable ignored) {
            // Saving the report must never hide the original crash.
        }
        // Forwarding keeps the previous handler's crash handling; when there is none, the trace is
        // only printed.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            ex.printStackTrace();
        }
    }

    /**
     * Writes files/crash/&lt;app name&gt;-&lt;yyyyMMdd-HHmmss&gt;.log.
     */
    private void saveCrashFile(Thread thread, Throwable ex) throws Exception {
        File dir = new File(context.getFilesDir(), "crash");
        // If the folder is missing and cannot be created, no file is written and the crash is only
        // logged.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Locale.US keeps the digits in the name ASCII on any device locale; two crashes in the
        // same second share a name, and the later write replaces the earlier file.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        File file = new File(dir, getAppName() + "-" + time + ".log");
        PrintWriter writer = new PrintWriter(new FileWriter(file));
        try {
            writer.println("time: " + time);
            writer.println("thread: " + thread.getName());
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL);
            writer.println("android: " + Build.VERSION.RELEASE + " (sdk " + Build.VERSION.SDK_INT + ")");
            writer.println();
            writer.println(Log.getStackTraceString(ex));
        } finally {
            writer.close();
        }
    }

    private String getAppName() {
        // The name falls back from the application's unique name to AppConfigCore's, then to
        // "app".
        CommonBaseApplication app = CommonBaseApplication.getInstance();
        if (app != null && app.getAppUniqueName() != null) {
            return app.getAppUniqueName();
        }
        return AppConfigCore.app_unique_name != null ? AppConfigCore.app_unique_name : "app";
    }
}
