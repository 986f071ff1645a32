package com.tortatia.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.activity.order.OrderListActivity;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.databinding.ItemPackageBinding;
import com.tortatia.android.databinding.ItemPackageLessonBinding;
import com.tortatia.android.fragment.course.HomePackageFragment;
import com.tortatia.android.fragment.lesson.PackageLessonFragment;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.manager.UserManager;
import com.zero.commonLibrary.manager.SharedPreferencesManager;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.StubBackend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
                // intents for other apps (scanner, installer, browser) are theirs, not a screen here
                return next[0] != null && next[0].getComponent() != null;
            }
        });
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
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return visibleTexts(activity.getWindow().getDecorView()).contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + visibleTexts(activity.getWindow().getDecorView()), e);
        }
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

    /** WeChat's signing certificate, which the WeChat SDK checks before it talks to the WeChat app. */
    protected static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    /** Puts a WeChat app, signed with WeChat's certificate, on the device, where the WeChat SDK looks for it. */
    protected void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /**
     * Sends the result a finished screen set back to the screen that asked for it, as a copy, the way
     * it crosses to the caller on a phone.
     */
    protected static void returnResult(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        Parcel parcel = Parcel.obtain();
        shadowOf(callee).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), result);
        idle();
    }

    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the first shown view with this text, through the nearest view that takes taps. */
    protected static void clickText(View root, String text) {
        View view = findShownText(root, text);
        assertNotNull("no view shows " + text + " in " + visibleTexts(root), view);
        tapTarget(view).performClick();
        idle();
    }

    /** The view itself, or its nearest parent, that takes taps: where a finger on the view lands. */
    protected static View tapTarget(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first shown TextView under a view whose text is exactly this text, or null. */
    protected static View findShownText(View view, String text) {
        return findShown(view, text, true);
    }

    /** The first shown TextView under a view whose text holds this part, or null. */
    protected static View findShownTextContaining(View view, String part) {
        return findShown(view, part, false);
    }

    private static View findShown(View view, String text, boolean whole) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (whole ? text.equals(((TextView) view).getText().toString())
                : ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of a type under a view, shown or not, or null. */
    protected static <T extends View> T findView(Class<T> type, View view) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(type, ((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the TextViews under a view that are not hidden, scrolled out of sight or not. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectAllTexts(view, out);
        return out;
    }

    private static void collectAllTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAllTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The fragment of a type that an activity holds, or null. */
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** My orders, then the order's row once it is shown; returns the order's detail. */
    protected Activity openOrderDetail(int orderId) {
        final Activity list = start(OrderListActivity.class, null);
        final String code = backend.store().order(orderId).get("orderCode").getAsString();
        final View[] row = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (row[0] = findShownTextContaining(list.getWindow().getDecorView(), code)) != null;
            }
        });
        tapTarget(row[0]).performClick();
        return follow(list);
    }

    /** Waits until the latest toast shown is this text. */
    protected static void waitForLatestToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Types a text into a field of the activity. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; ButterKnife takes the next tap only after the main thread has run once more. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Selects a tab of the main screen and lets the pager scroll to it. */
    protected static void selectTab(Activity main, int index) {
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(index).select();
        // the pager scrolls to the tab in the frames it draws: a second passes, two frames are drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Canvas screen = new Canvas(Bitmap.createBitmap(main.getWindow().getDecorView().getWidth(),
                main.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888));
        main.getWindow().getDecorView().draw(screen);
        main.getWindow().getDecorView().draw(screen);
    }

    /** From the app's start: the packages tab, then a package's card once it is shown; returns the package's detail. */
    protected Activity openPackage(final int packageId) {
        Activity main = launch();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        idle();
        Fragment tab = fragment(main, HomePackageFragment.class);
        final RecyclerView cards = ((CommonRefreshLayout) tab.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.refresh)).getRecycleView();
        final View[] card = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < cards.getChildCount(); i++) {
                    ItemPackageBinding b = DataBindingUtil.getBinding(cards.getChildAt(i));
                    if (b != null && b.getModel().getPackageId() == packageId) {
                        card[0] = b.getRoot();
                    }
                }
                return card[0] != null;
            }
        });
        card[0].performClick();
        return follow(main);
    }

    /** A package's detail, then the lesson row whose room is open; returns the lesson's detail. */
    protected Activity openOpenLesson(int packageId) {
        final Activity detail = openPackage(packageId);
        final View[] row = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : ((AppCompatActivity) detail).getSupportFragmentManager().getFragments()) {
                    if (f instanceof PackageLessonFragment && f.getView() != null) {
                        RecyclerView list = ((CommonRefreshLayout) f.getView().findViewById(R.id.refresh)).getRecycleView();
                        for (int i = 0; i < list.getChildCount(); i++) {
                            ItemPackageLessonBinding r = DataBindingUtil.getBinding(list.getChildAt(i));
                            if (r != null && r.getLesson().isLessonStart()) {
                                row[0] = r.getRoot();
                            }
                        }
                    }
                }
                return row[0] != null;
            }
        });
        row[0].performClick();
        return follow(detail);
    }
}
