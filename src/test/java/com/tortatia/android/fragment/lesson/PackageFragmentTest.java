/*
 * Exercises the packages tab, page 3 of the main pager, where a HomePackageFragment holds two
 * PackageFragment lists. Helpers read the cards back from each list's RecyclerView through data
 * binding, and wait for one package's card. They write PNG files into the public pictures
 * directory and drive the image picker that the upload icon opens, passing its result back by
 * hand. Tests check the order of the lists and which card clicks open the detail page. They also
 * check that a guest is sent to log in, that typed requirements are saved, and that picked score
 * pictures reach the backend unless one is over 2 MB.
 */
package com.tortatia.android.fragment.lesson;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.account.LoginAndRegisterActivity;
import com.tortatia.android.activity.course.PackageDetailActivity;
import com.tortatia.android.databinding.ItemPackageBinding;
import com.tortatia.android.fragment.course.HomePackageFragment;
import com.tortatia.android.model.PackageModel;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.widget.imagepicker.ui.ImageGridActivity;
import com.tortatia.android.commom.UserPackageStatus;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the packages tab: the in-progress and finished packages of the logged-in user, the
 * package requirements, and score pictures picked with the image picker and uploaded.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class PackageFragmentTest extends AppTestBase {
    /** The seed's in-progress live-practice package (lesson method 2) without score pictures, and its owner. */
    private static final int PRACTICE_PACKAGE = 10;
    /**
     * The tests log in as this user so that the practice package appears in the list.
     */
    private static final String PRACTICE_USER = "13800000001";

    /**
     * Set by openPackagesTab; every helper that reads the lists needs that call first.
     */
    private Activity main;

    private void openPackagesTab() {
        main = launch();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        idle();
    }

    /**
     * The child fragments are kept in manager order, which the tests read as index 0 for in
     * progress and 1 for finished; the cast assumes that every child is a PackageFragment.
     */
    private List<PackageFragment> packageFragments() {
        List<PackageFragment> out = new ArrayList<>();
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePackageFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    out.add((PackageFragment) child);
                }
            }
        }
        return out;
    }

    /** The package cards a list shows: page 0 in progress, page 1 finished. */
    private List<ItemPackageBinding> cards(int page) {
        // Only rows that currently exist as child views are read, and getBinding gives null for
        // rows that are not package cards, so those are skipped.
        RecyclerView list = ((CommonRefreshLayout) packageFragments().get(page).getView().findViewById(R.id.refresh)).getRecycleView();
        List<ItemPackageBinding> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemPackageBinding card = DataBindingUtil.getBinding(list.getChildAt(i));
            if (card != null) {
                out.add(card);
            }
        }
        return out;
    }

    private List<Integer> packageIds(int page) {
        List<Integer> ids = new ArrayList<>();
        for (ItemPackageBinding card : cards(page)) {
            ids.add(card.getModel().getPackageId());
        }
        return ids;
    }

    /**
     * A one-element array carries the match out of the anonymous Callable, which can only capture
     * final locals. Only page 0, the in-progress list, is searched, and the last matching card
     * wins.
     */
    private ItemPackageBinding waitForCard(final int packageId) {
        final ItemPackageBinding[] found = new ItemPackageBinding[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (ItemPackageBinding card : cards(0)) {
                    if (card.getModel().getPackageId() == packageId) {
                        found[0] = card;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * Writes a 40x40 PNG. When bytes is larger than that file, setLength extends it to exactly
     * that size, so a test can go over a size limit. With bytes 0 the PNG stays as written.
     */
    private static File picture(String name, int bytes) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory may not exist yet; if it already exists, mkdirs just returns false.
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        if (bytes > file.length()) {
            RandomAccessFile grow = new RandomAccessFile(file, "rw");
            grow.setLength(bytes);
            grow.close();
        }
        return file;
    }

    /** Taps the given pictures in the picker the upload icon opened, confirms, and hands the result back. */
    private void pickInGrid(Activity from, File... files) {
        // The request is peeked before the picker is followed, so the picker's result can later be
        // delivered against that same intent.
        Intent request = shadowOf(from).peekNextStartedActivity();
        Activity grid = follow(from);
        assertTrue(grid instanceof ImageGridActivity);
        GridView gridView = find(grid.getWindow().getDecorView(), GridView.class);
        for (File file : files) {
            // Each file is matched to a grid position by its absolute path, and the cell is
            // clicked, so files are selected in the order given.
            for (int i = 0; i < gridView.getCount(); i++) {
                if (file.getAbsolutePath().equals(((com.zero.commonLibrary.widget.imagepicker.bean.ImageItem) gridView.getItemAtPosition(i)).path)) {
                    gridView.performItemClick(gridView.getChildAt(i), i, i);
                }
            }
        }
        TextView done = null;
        // The done button is the text view whose label starts with "完成(". Its label shows the
        // picked count out of 20; two files give "完成(2/20)".
        for (TextView t : findAll(grid.getWindow().getDecorView(), TextView.class)) {
            if (t.getText().toString().startsWith("完成(")) {
                done = t;
            }
        }
        assertEquals("完成(" + files.length + "/20)", done.getText().toString());
        done.performClick();
        // isFinishing shows that the picker closed itself with a result. The shadow does not pass
        // that result to the opener, so receiveResult hands its code and intent back by hand.
        assertTrue(grid.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Walks the tree depth first, the root before its children, so find returns the first match in
     * that order.
     */
    private static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * Keeps the order of the store's "packagePics" table, which the upload checks use to pair
     * pictures with files.
     */
    private List<JsonObject> storedPictures(int packageId) {
        List<JsonObject> pics = new ArrayList<>();
        for (JsonObject pic : backend.store().list("packagePics")) {
            if (pic.get("_packageId").getAsInt() == packageId) {
                pics.add(pic);
            }
        }
        return pics;
    }

    @Test
    public void packagesTabListsInProgressAndFinishedPackages() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        openPackagesTab();
        waitForText(main, "小提琴 · 小提琴初级");
        // in progress: the packages with a lesson still to take, the paused one (status 50) included
        assertEquals(Arrays.asList(5, 2, 1), packageIds(0));
        assertEquals(Arrays.asList(4, 3), packageIds(1));
        // Some card in the list shows the remaining lesson-hours text.
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("剩余3课时"));

        waitForCard(2).getRoot().performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the whole package model as a serializable extra, and its id must
        // be 2.
        assertEquals(2, ((PackageModel) next.getSerializableExtra("package_model")).getPackageId());

        // a pausing package (refund applied) does not open
        ItemPackageBinding paused = waitForCard(5);
        assertEquals(UserPackageStatus.pausing, paused.getModel().getStatus());
        paused.getRoot().performClick();
        // null means that the click on the pausing package started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void packagesTabAsksAGuestToLogIn() {
        openPackagesTab();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());
        idle();
        // After idle() both lists are still empty, so no packages were loaded for a guest.
        assertTrue(packageIds(0).isEmpty());
        assertTrue(packageIds(1).isEmpty());
    }

    @Test
    public void packageRequirementsAreSaved() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        openPackagesTab();
        ItemPackageBinding card = waitForCard(2);
        card.requires.setText("每节课前先复习");
        // The done action on the requirements field is what sends the update; setText alone sends
        // nothing.
        card.requires.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast("更新要求成功！");
        for (JsonObject p : backend.store().packages()) {
            if (p.get("packageId").getAsInt() == 2) {
                assertEquals("每节课前先复习", p.get("requires").getAsString());
            }
        }
    }

    @Test
    public void scorePicturesArePickedAndUploaded() throws IOException {
        // Size 0 keeps each file at the PNG's own size, well under the limit.
        File first = picture("score_a.png", 0);
        File second = picture("score_b.png", 0);
        loggedInAs(PRACTICE_USER, DEMO_PASSWORD);
        openPackagesTab();
        ItemPackageBinding card = waitForCard(PRACTICE_PACKAGE);
        // The upload icon must be visible on this package's card before it can be tapped.
        assertEquals(View.VISIBLE, card.lessonPicUpload.getVisibility());
        card.lessonPicUpload.performClick();
        pickInGrid(main, first, second);
        waitForToast("上传乐谱成功~");
        List<JsonObject> pics = storedPictures(PRACTICE_PACKAGE);
        assertEquals(2, pics.size());
        // The stored uploads must match the picked files byte for byte, in the order they were
        // picked.
        assertArrayEquals(Files.readAllBytes(first.toPath()), backend.store().upload(pics.get(0).get("picUrl").getAsString()));
        assertArrayEquals(Files.readAllBytes(second.toPath()), backend.store().upload(pics.get(1).get("picUrl").getAsString()));
    }

    @Test
    public void aPictureOver2MbStopsTheUpload() throws IOException {
        File small = picture("small.png", 0);
        // 2 * 1024 * 1024 + 1 is 2,097,153 bytes, one byte over 2 MiB, so only this file breaks
        // the limit.
        File big = picture("big.png", 2 * 1024 * 1024 + 1);
        loggedInAs(PRACTICE_USER, DEMO_PASSWORD);
        openPackagesTab();
        waitForCard(PRACTICE_PACKAGE).lessonPicUpload.performClick();
        pickInGrid(main, small, big);
        waitForToast("上传的图片文件有超过2M的，操作失败！");
        // nothing of that pick was sent: picking the small one alone stores just that one
        waitForCard(PRACTICE_PACKAGE).lessonPicUpload.performClick();
        pickInGrid(main, small);
        waitForToast("上传乐谱成功~");
        List<JsonObject> pics = storedPictures(PRACTICE_PACKAGE);
        // Exactly one stored picture shows that the small file from the failed pick was not
        // uploaded either.
        assertEquals(1, pics.size());
        assertArrayEquals(Files.readAllBytes(small.toPath()), backend.store().upload(pics.get(0).get("picUrl").getAsString()));
    }
}
