package com.tortatia.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.manager.UserManager;
import com.zero.commonLibrary.manager.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.StubBackend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for every job test: a fresh backend stand-in on this machine that ServerUrls'
 * setting points at, the process state of a newly started app, the seven permissions granted as a
 * user grants them, and helpers that follow the app from screen to screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String DEMO_MOBILE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";

    /** Static fields of a running app process, restored to their start values before each test. */
    private static final Class<?>[] PROCESS_STATE = {ServerUrls.class, GlobalInfo.class, UserManager.class,
            SharedPreferencesManager.class, QinTongBaseActivity.class, DebouncingOnClickListener.class};
    private static Map<Field, Object> startValues;

    protected StubBackend backend;
    protected Application app;

    @Before
    public void setUpHost() throws Exception {
        restoreProcessState();
        backend = StubBackend.start(0);
        System.setProperty("qintong.server.host", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void restoreProcessState() throws IllegalAccessException {
        if (startValues == null) {
            startValues = new HashMap<>();
            for (Class<?> c : PROCESS_STATE) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        startValues.put(f, f.get(null));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> e : startValues.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
    }

    /** A saved session of a user of the stand-in, as the app keeps it after a login. */
    protected void loggedInAs(String mobile, String password) {
        String token = backend.store().login(mobile, password);
        JsonObject user = backend.store().user(mobile);
        JsonObject saved = new JsonObject();
        saved.addProperty("access_token", token);
        saved.add("user", user);
        SharedPreferencesManager.getInstance(app).saveData("login_user_key", saved.toString());
    }

    /** Opens the app from the launcher and follows it to the main screen. */
    protected Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        return follow(splash);
    }

    /** Starts the activity an intent names, as the system would. */
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setComponent(new ComponentName(app, cls));
        return cls.cast(start(intent));
    }

    /** Waits for the screen that an activity opens next, and starts it. */
    protected Activity follow(final Activity from) {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        if (next[0].getComponent() == null) {
            return null;
        }
        return start(next[0]);
    }

    /** Lets the main thread run what is posted to it, answers of the stand-in included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a text is shown somewhere in the activity's window. */
    protected static void waitForText(final Activity activity, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(activity.getWindow().getDecorView()).contains(text);
            }
        });
    }

    protected static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** The texts of every TextView under a view that is shown on the screen. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
