/*
 * Drives a score-picture flow end to end: a practice account uploads two pictures from a package
 * card, opens the photo browser, deletes one and adds one. After each step the test checks the
 * browser's pager and indicator and the backend store. The helpers share the flow's order.
 * waitForCard finds the card's binding in the package list. A click then starts the image picker,
 * and pickerReturns answers that pending request with files written by picture. storedPictureCount
 * reads back what the backend kept for the package.
 */
package com.tortatia.android.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.databinding.ItemPackageBinding;
import com.tortatia.android.fragment.course.HomePackageFragment;
import com.tortatia.android.fragment.lesson.PackageFragment;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.widget.imagepicker.bean.ImageItem;
import com.zero.commonLibrary.widget.imagepicker.ImagePicker;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A package's score pictures, uploaded from the packages tab, browsed, deleted and added in PhotoBrowserActivity. */
@Config(qualifiers = "w360dp-h1600dp")
public class PhotoBrowserActivityTest extends AppTestBase {
    /** The seed's in-progress live-practice package (lesson method 2) without score pictures, and its owner. */
    private static final int PRACTICE_PACKAGE = 10;
    /**
     * Account that owns PRACTICE_PACKAGE; the test logs in with it before launching the main
     * screen.
     */
    private static final String PRACTICE_USER = "13800000001";

    /**
     * Takes the first child fragment of HomePackageFragment as the package list; if the children
     * were ordered differently, the cast would fail or the card would never be found.
     */
    private PackageFragment inProgress(Activity main) {
        return (PackageFragment) fragment(main, HomePackageFragment.class).getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Polls until a bound card for packageId is among the list's attached rows and returns it; if
     * several match, the last one scanned wins. Rows not currently laid out are not children, so
     * they are never found.
     */
    private ItemPackageBinding waitForCard(final PackageFragment fragment, final int packageId) {
        // A one-element array lets the anonymous Callable hand its result out, because a captured
        // local must be effectively final.
        final ItemPackageBinding[] found = new ItemPackageBinding[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = ((CommonRefreshLayout) fragment.getView().findViewById(R.id.refresh)).getRecycleView();
                for (int i = 0; i < list.getChildCount(); i++) {
                    // getBinding gives null for a child without a data binding, so those rows are
                    // skipped.
                    ItemPackageBinding card = DataBindingUtil.getBinding(list.getChildAt(i));
                    if (card != null && card.getModel().getPackageId() == packageId) {
                        found[0] = card;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The picker's answer as the system hands it back: RESULT_CODE_ITEMS with the chosen items. */
    private void pickerReturns(Activity from, File... files) {
        // getNextStartedActivity removes the queued intent, so this must run right after the click
        // that opened the picker, once per click.
        Intent request = shadowOf(from).getNextStartedActivity();
        // Guards that the pending request really went to the image grid before a result is faked
        // for it.
        assertTrue(request.getComponent().getClassName().endsWith("ImageGridActivity"));
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            // picture() closes its stream before returning, so the length read here is the final
            // file size.
            item.size = file.length();
            items.add(item);
        }
        // receiveResult delivers this result to onActivityResult of the opening activity under the
        // request's code; the idle then runs the upload it triggers.
        shadowOf(from).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        idle();
    }

    /**
     * Writes a blank 40×40 ARGB PNG into the cache directory; reusing a name overwrites the
     * earlier file.
     */
    private File picture(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * Counts the packagePics records of PRACTICE_PACKAGE: 2 after the first upload, 1 after the
     * delete, 2 after the add.
     */
    private int storedPictureCount() {
        int n = 0;
        for (JsonObject pic : backend.store().list("packagePics")) {
            if (pic.get("_packageId").getAsInt() == PRACTICE_PACKAGE) {
                n++;
            }
        }
        return n;
    }

    /**
     * Checks for a null adapter first because the pager has none until its pictures load.
     */
    private static void waitForPages(final ViewPager pager, final int pages) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() == pages;
            }
        });
    }

    @Test
    public void scorePicturesAreBrowsedDeletedAndAdded() throws IOException {
        loggedInAs(PRACTICE_USER, DEMO_PASSWORD);
        Activity main = launch();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        // Lets the tab switch attach HomePackageFragment and its children before inProgress reads
        // them.
        idle();
        PackageFragment packages = inProgress(main);
        // This click starts the picker whose request pickerReturns then answers.
        waitForCard(packages, PRACTICE_PACKAGE).lessonPicUpload.performClick();
        pickerReturns(main, picture("scale.png"), picture("etude.png"));
        waitForToast("上传乐谱成功~");

        // the reloaded card offers the pictures instead of the upload
        packages.refresh();
        // The card is looked up again after refresh because the rows are rebound and the earlier
        // binding may now belong to another row.
        ItemPackageBinding card = waitForCard(packages, PRACTICE_PACKAGE);
        waitUntil(() -> card.checkPic.getVisibility() == View.VISIBLE);
        card.checkPic.performClick();
        Activity browser = follow(main);
        assertTrue(browser instanceof PhotoBrowserActivity);
        ViewPager pager = (ViewPager) browser.findViewById(R.id.photos);
        // Two uploaded pictures give two pages, and the indicator holds one radio button per page.
        waitForPages(pager, 2);
        assertEquals(2, ((RadioGroup) browser.findViewById(R.id.indicate)).getChildCount());

        // Deleting the shown picture removes both its page and its record: 2 becomes 1.
        browser.findViewById(R.id.del).performClick();
        waitForPages(pager, 1);
        assertEquals(1, storedPictureCount());
        assertEquals(1, ((RadioGroup) browser.findViewById(R.id.indicate)).getChildCount());

        // Clears recorded toasts so the wait below cannot be met by the earlier upload toast with
        // the same text.
        ShadowToast.reset();
        browser.findViewById(R.id.add).performClick();
        // The picker was started from the browser this time, so the result goes to the browser.
        pickerReturns(browser, picture("sonatina.png"));
        waitForToast("上传乐谱成功~");
        // The one remaining picture plus the new one gives 2 pages and 2 stored records.
        waitForPages(pager, 2);
        assertEquals(2, storedPictureCount());
    }
}
