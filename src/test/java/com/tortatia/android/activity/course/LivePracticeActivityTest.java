package com.tortatia.android.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.databinding.ItemPackageBinding;
import com.tortatia.android.databinding.ItemPackageLessonBinding;
import com.tortatia.android.fragment.course.HomePackageFragment;
import com.tortatia.android.fragment.lesson.PackageLessonFragment;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: a live practice lesson (method 2) with the shared score. */
@Config(qualifiers = "w360dp-h1600dp")
public class LivePracticeActivityTest extends AppTestBase {

    /** From the packages tab: the package card, then the lesson row whose room is open, then the lesson's detail. */
    private Activity openOpenLesson(final int packageId) {
        Activity main = launch();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        idle();
        Fragment tab = null;
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePackageFragment) {
                tab = f;
            }
        }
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
        final Activity detail = follow(main);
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

    @Test
    public void practice() {
        loggedInAs("13800000002", DEMO_PASSWORD);
        LessonDetailActivity lesson = (LessonDetailActivity) openOpenLesson(11);
        waitForText(lesson, "进入课堂");
        lesson.findViewById(R.id.btn_3).performClick();
        Activity live = follow(lesson);
        System.out.println("ACT " + live);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("TEXTS " + visibleTexts(live.getWindow().getDecorView()));
        live.findViewById(R.id.open_pic).performClick();
        Intent request = shadowOf(live).peekNextStartedActivity();
        Activity browser = follow(live);
        final ViewPager pager = (ViewPager) browser.findViewById(R.id.photos);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 2;
            }
        });
        idle();
        pager.setCurrentItem(1, false);
        idle();
        View photo = null;
        for (Fragment f : ((AppCompatActivity) browser).getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f + " " + f.isVisible() + " " + f.getUserVisibleHint());
        }
        photo = ((AppCompatActivity) browser).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.photo_item);
        photo.performClick();
        idle();
        System.out.println("RESULT " + shadowOf(browser).getResultCode() + " " + shadowOf(browser).getResultIntent());
        shadowOf(live).receiveResult(request, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("TEXTS " + visibleTexts(live.getWindow().getDecorView()));
        final com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> ds =
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(com.facebook.imagepipeline.request.ImageRequest.fromUri(backend.baseUrl() + "files/score1.png"), null);
        for (int k = 0; k < 150 && !ds.isFinished(); k++) { idle(); try { Thread.sleep(20); } catch (Exception e) { } }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey().getName().startsWith("Fresco") || e.getKey().getName().contains("Fresco")) System.out.println("THREAD " + e.getKey().getName() + " " + java.util.Arrays.toString(java.util.Arrays.copyOf(e.getValue(), Math.min(14, e.getValue().length))));
        }
        System.out.println("DS " + ds.isFinished() + " " + ds.hasFailed() + " " + ds.getResult());
        if (ds.getFailureCause() != null) ds.getFailureCause().printStackTrace(System.out);
        for (int k = 0; k < 150; k++) { idle(); try { Thread.sleep(20); } catch (Exception e) { } }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= android.util.Log.WARN || item.tag.toLowerCase().contains("fresco") || item.tag.contains("Pipeline")) System.out.println("WLOG " + item.tag + " " + item.msg + " " + item.throwable);
        }
        final Activity fl = live;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((android.widget.RadioButton) fl.findViewById(R.id.graffiti_paint)).isChecked();
            }
        });
        View graffiti = live.findViewById(R.id.graffiti_view);
        System.out.println("G " + graffiti.getWidth() + "x" + graffiti.getHeight() + " shown " + graffiti.isShown());
        long t = android.os.SystemClock.uptimeMillis();
        graffiti.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        graffiti.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, 120, 0));
        graffiti.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 150, 160, 0));
        idle();
        live.findViewById(R.id.save_graffiti).performClick();
        idle();
        waitForToast("保存涂鸦成功！");
        System.out.println("LESSON " + backend.store().lesson(live.getIntent().getIntExtra("lesson_id", 0)));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("Live") || item.tag.startsWith("IM")) System.out.println("LOG " + item.tag + " " + item.msg);
        }
    }
}
