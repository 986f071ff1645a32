/*
 * Drives the teaching address screens opened from the Me tab: the list, the add and edit form, the
 * map picker, and the district dialog. Each screen is reached with follow(), and its result is
 * handed back with returnResult(). Every check of the data reads the backend's store of addresses,
 * and the view helpers at the end search the view tree for texts. Because saving, setting the
 * default and deleting are answered asynchronously, the tests wait on the store or on the drawn
 * rows instead of asserting right away.
 */
package com.tortatia.android.fragment.address;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.activity.SearchLocationAmapActivity;
import com.tortatia.android.constants.FragmentType;
import com.tortatia.android.fragment.account.MeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My teaching addresses from the Me tab: list, add with a map point, edit, delete, set default. */
public class TeachingAddressFragmentTest extends AppTestBase {

    @Test
    public void addressIsAddedWithAMapPointADistrictAndItsText() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity list = openAddresses();
        // Waiting for the first stored address means the list has loaded before the add screen is
        // opened.
        waitForText(list, "深圳市南山区深南大道10000号科技园南区深南大道10000号2栋1201");
        list.findViewById(R.id.tv_add).performClick();
        Activity add = follow(list);

        // a map point, a district and the text are all needed
        add.findViewById(R.id.save).performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.select_map).performClick();
        Activity map = follow(add);
        assertTrue(map instanceof SearchLocationAmapActivity);
        // Picks the point under the map's centre, and the right-hand button confirms it.
        tapMapCentre(map);
        map.findViewById(R.id.right_view).performClick();
        idle();
        // The chosen place is handed back to the add screen as the map activity's result.
        returnResult(add, map);
        // The toast is reset because the next toast has the same text, and without the reset a
        // stale toast would pass the assertion.
        ShadowToast.reset();
        add.findViewById(R.id.save).performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        // The province field opens a dialog that lists districts once they have loaded.
        add.findViewById(R.id.province).performClick();
        Dialog districts = ShadowDialog.getLatestDialog();
        waitForText(districts, "福田区");
        clickTextContaining(districts.getWindow().getDecorView(), "福田区");
        ShadowToast.reset();
        add.findViewById(R.id.save).performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        ((EditText) find(add.getWindow().getDecorView(), "", EditText.class)).setText("3栋501");
        // With the text typed into the first EditText found on the form (an empty search string
        // matches any text), all three parts are present and the save goes through.
        add.findViewById(R.id.save).performClick();
        // Saving is answered asynchronously, and the form finishes only after the answer arrives.
        waitUntil(() -> add.isFinishing());
        returnResult(list, add);

        List<JsonObject> stored = backend.store().addresses();
        // The last stored address is the one just added.
        JsonObject added = stored.get(stored.size() - 1);
        assertEquals(440304, added.get("districtId").getAsInt());
        // the place under the map point, then the typed text
        assertEquals("南头街道南头古城 南头古城3栋501", added.get("address").getAsString());
        assertEquals(22.5431, added.get("posX").getAsDouble(), 0.001);
        // The picture saved with the address must be among the store's uploads.
        assertNotNull(backend.store().upload(added.get("posPicUrl").getAsString()));
        // the new address heads the list
        assertEquals("南头街道南头古城 南头古城3栋501", firstRowText(list));
    }

    @Test
    public void addressIsMovedToASearchResultThenSetDefaultAndDeleted() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity list = openAddresses();
        String second = "深圳市福田区福华三路88号福华三路88号时代财富大厦15楼";
        waitForText(list, second);
        // Edits the row that shows the second address, wherever it sits in the list.
        row(list, second).findViewById(R.id.edit_address).performClick();
        Activity edit = follow(list);
        edit.findViewById(R.id.select_map).performClick();
        Activity map = follow(edit);
        EditText search = (EditText) map.findViewById(R.id.search);
        // the user taps the search box (Robolectric keeps the activity's focus apart)
        search.requestFocus();
        shadowOf(map).setCurrentFocus(search);
        search.setText("深圳大学");
        idle();
        ListView tips = (ListView) map.findViewById(R.id.positions);
        // The search tips load asynchronously, and the test waits until exactly one tip for the
        // query is shown.
        waitUntil(() -> tips.getChildCount() == 1 && visibleTexts(tips.getChildAt(0)).contains("1.深圳大学"));
        tips.performItemClick(tips.getChildAt(0), 0, 0);
        map.findViewById(R.id.right_view).performClick();
        idle();
        returnResult(edit, map);
        edit.findViewById(R.id.save).performClick();
        waitUntil(() -> edit.isFinishing());
        returnResult(list, edit);
        // The edit keeps addressId 2 at the same position in the store, instead of adding a new
        // record.
        JsonObject moved = backend.store().addresses().get(1);
        assertEquals(2, moved.get("addressId").getAsInt());
        assertEquals(22.533, moved.get("posX").getAsDouble(), 0.001);
        // The message argument shows the actual address if the prefix does not match.
        assertTrue(moved.get("address").getAsString(), moved.get("address").getAsString().startsWith("南海大道3688号 深圳大学"));

        // the second address becomes the default, the first no longer is
        View secondRow = ((RecyclerView) list.findViewById(R.id.recycle_view)).getChildAt(1);
        // Turns on the default switch of the second row.
        CompoundButton secondDefault = (CompoundButton) secondRow.findViewById(R.id.set_default);
        secondDefault.performClick();
        // the answer comes, the list is drawn again: the switch stays on, the stand-in keeps it
        waitUntil(() -> ((CompoundButton) ((RecyclerView) list.findViewById(R.id.recycle_view)).getChildAt(0)
                .findViewById(R.id.set_default)).isChecked() == false);
        // One more simulated second lets the list redraw, and the second row's switch is still
        // checked afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(secondDefault.isChecked());
        // Only the second address is the default in the store.
        assertEquals(1, backend.store().addresses().get(1).get("isDefault").getAsInt());
        assertEquals(0, backend.store().addresses().get(0).get("isDefault").getAsInt());

        ((RecyclerView) list.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(R.id.del_address).performClick();
        // Deletes the first row and waits until the store holds one address, which should be
        // addressId 2.
        waitUntil(() -> backend.store().addresses().size() == 1);
        assertEquals(2, backend.store().addresses().get(0).get("addressId").getAsInt());
        // the row leaves the list once the answer came and its removal has been drawn
        waitUntil(() -> {
            // Each check advances the clock by 100 ms, so the removal of the row can finish
            // drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !visibleTexts(list.getWindow().getDecorView()).contains("深圳市南山区深南大道10000号科技园南区深南大道10000号2栋1201");
        });
        assertTrue(visibleTexts(list.getWindow().getDecorView()).toString(), visibleTexts(list.getWindow().getDecorView()).contains(
                "南海大道3688号 深圳大学福华三路88号时代财富大厦15楼"));
    }

    @Test
    public void noAddressYetOffersToAddOne() {
        // A user with no addresses, so the list offers to create one.
        loggedInAs("13800000001", DEMO_PASSWORD);
        Activity list = openAddresses();
        // The offer is a dialog fragment tagged "create_address", shown after the empty list
        // arrives.
        waitUntil(() -> ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("create_address") != null);
        Dialog offer = ((DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("create_address")).getDialog();
        waitForText(offer, "您还没有上课地址，请先添加");
        offer.findViewById(R.id.right_text).performClick();
        // Confirming the offer opens the form with the add-address fragment type.
        assertEquals(FragmentType.ADD_ADDRESS, follow(list).getIntent().getIntExtra("jump_fragment", 0));
    }

    // ---------------------------------------------------------------- helpers

    /** The Me tab's address row. */
    private Activity openAddresses() {
        Activity main = launch();
        selectTab(main, 4);
        // The user must already be logged in, or the Me tab opens the login gate instead.
        fragment(main, MeFragment.class).getView().findViewById(R.id.address_layout).performClick();
        return follow(main);
    }

    /** A tap in the middle of the map: the point under it is the camera's, the location fix. */
    private static void tapMapCentre(Activity map) {
        View view = map.findViewById(R.id.map);
        long t = SystemClock.uptimeMillis();
        // The centre is half the view's size, so the map must already be laid out.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at the same point, 50 ms apart, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the map handle the tap before the caller continues.
        idle();
    }

    private static void waitForText(final Dialog dialog, final String text) {
        waitUntil(() -> visibleTexts(dialog.getWindow().getDecorView()).contains(text));
    }

    private static String firstRowText(Activity list) {
        View first = ((RecyclerView) list.findViewById(R.id.recycle_view)).getChildAt(0);
        // Returns the text of the first TextView in the first row that contains the added
        // address's place text.
        return ((TextView) find(first, "南头古城", TextView.class)).getText().toString();
    }

    /** The list row that shows a text. */
    private static View row(Activity list, String text) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycle_view);
        // Searches only the rows currently attached to the RecyclerView.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void clickTextContaining(View root, String text) {
        View view = find(root, text, TextView.class);
        assertNotNull("no view shows " + text + " in " + visibleTexts(root), view);
        // Clicks the view that tapTarget returns for the text, then idles so the click's effects
        // are drawn.
        tapTarget(view).performClick();
        idle();
    }

    /** The first view of a type whose text contains a string. */
    private static View find(View view, String text, Class<? extends TextView> type) {
        // Depth-first: a view is checked before its children, and children in order, so the first
        // match in layout order is returned, or null if nothing matches.
        if (type.isInstance(view) && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
