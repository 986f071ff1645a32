/*
 * Exercises EditProfileActivity, opened from the Me tab's head area, in three ways: renaming
 * through EditNickNameActivity, choosing a head picture from the picker grid, and taking one with
 * the camera. The picture tests write a 60 by 20 bitmap whose middle third is red, and hand the
 * picker's result back to the profile screen themselves with receiveResult.
 * assertUploadedIsTheRedMiddle then waits for the login user's headPicUrl to change and decodes
 * the uploaded bytes from the backend store. NATIVE graphics mode makes Robolectric really
 * compress, decode and read bitmap pixels, which the colour checks rely on.
 */
package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.fragment.account.MeFragment;
import com.tortatia.android.manager.UserManager;
import com.zero.commonLibrary.util.DeviceUtils;
import com.zero.commonLibrary.widget.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the nickname and changing the head picture from the Me tab's head area. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileActivityTest extends AppTestBase {

    @Test
    public void editNickname() {
        Activity profile = openEditProfile();
        click(profile, R.id.nick_name);
        Activity nick = follow(profile);
        assertTrue(nick instanceof EditNickNameActivity);
        // The field opens filled with the demo user's current nickname.
        assertEquals("小明妈妈", ((EditText) nick.findViewById(R.id.nick_name)).getText().toString());
        ((EditText) nick.findViewById(R.id.nick_name)).setText("乐乐妈妈");
        nick.findViewById(R.id.right_view).performClick();

        // Saving goes through the backend asynchronously, so the test polls for the latest toast
        // instead of reading it right after the click.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "保存成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(nick.isFinishing());
        // Both the store's record and the locally kept login user must carry the new name.
        assertEquals("乐乐妈妈", backend.store().user(DEMO_MOBILE).get("nickName").getAsString());
        assertEquals("乐乐妈妈", new UserManager(profile).getLoginUser().getUser().getNickName());
    }

    @Test
    public void changeHeadPictureThroughThePicker() throws IOException {
        // The picture is written before the picker opens; the grid step expects it as the cell
        // right after the camera cell.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blueRedGreen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity profile = openEditProfile();
        Activity picker = openPicker(profile);
        // the first cell is the camera's, the picture follows
        GridView grid = findView(GridView.class, picker.getWindow().getDecorView());
        // Position 1 is used because 0 is the camera cell; a freshly built item view is passed so
        // the grid's click listener runs.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertTrue(picker.isFinishing());
        ShadowActivity pickerShadow = shadowOf(picker);
        // Robolectric does not deliver the finished picker's result by itself, so its result code
        // and intent are handed to the profile activity, matched by the intent that started the
        // picker.
        shadowOf(profile).receiveResult(picker.getIntent(), pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        assertUploadedIsTheRedMiddle(profile);
    }

    @Test
    public void takeHeadPictureWithTheCamera() throws IOException {
        Activity profile = openEditProfile();
        click(profile, R.id.head_pic);
        // The picker is built from the recorded intent with an ActivityController, so that it can
        // be recreated later in the test.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<ImageGridActivity> pickerController = Robolectric.buildActivity(ImageGridActivity.class, pick).setup();
        Activity picker = pickerController.get();
        GridView grid = findView(GridView.class, picker.getWindow().getDecorView());
        assertEquals("拍照", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content URI under the app's own provider authority, which is what lets
        // the test write the photo through the content resolver.
        assertEquals("com.tortatia.android.provider", output.getAuthority());
        // the system may drop the picker while the camera app is open; the photo still comes back
        picker = pickerController.recreate().get();

        // the camera app writes its photo through the URI and answers OK
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            // Writing through the resolver plays the camera app's part, after the picker was
            // recreated, so the photo has to be found through the URI alone.
            blueRedGreen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent, so the picker's only route to the photo is the output
        // URI it requested before recreation.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        shadowOf(profile).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertUploadedIsTheRedMiddle(profile);
    }

    /** A wide picture in three thirds, blue, red and green: a centred square holds only red. */
    private static Bitmap blueRedGreen() {
        // 60 by 20 splits into three 20-pixel columns: x 0 to 19 blue, 20 to 39 red (left from
        // eraseColor), 40 to 59 green, so a centred 20 by 20 square is exactly the red part.
        Bitmap bitmap = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 20; x++) {
                bitmap.setPixel(x, y, Color.BLUE);
                bitmap.setPixel(x + 40, y, Color.GREEN);
            }
        }
        return bitmap;
    }

    private Activity openPicker(Activity profile) {
        click(profile, R.id.head_pic);
        Activity picker = follow(profile);
        assertTrue(picker instanceof ImageGridActivity);
        return picker;
    }

    /** The uploaded head picture is the red middle of the picture, cut and scaled to the crop box. */
    private void assertUploadedIsTheRedMiddle(Activity profile) {
        // Read before waiting so that the poll below can tell when a new URL has replaced it.
        final String oldUrl = backend.store().user(DEMO_MOBILE).get("headPicUrl").getAsString();
        final UserManager userManager = new UserManager(profile);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !oldUrl.equals(userManager.getLoginUser().getUser().getHeadPicUrl());
            }
        });
        String url = userManager.getLoginUser().getUser().getHeadPicUrl();
        assertEquals(url, backend.store().user(DEMO_MOBILE).get("headPicUrl").getAsString());
        byte[] uploaded = backend.store().upload(url);
        Bitmap picture = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The crop box is square, screen width minus 40dp; the red 20 by 20 middle is expected to
        // be scaled up to this size.
        int box = DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(40);
        assertEquals(box, picture.getWidth());
        assertEquals(box, picture.getHeight());
        // Opposite corners are sampled because any blue or green cut into the crop would show up
        // there first; the loose thresholds allow for colour blending from scaling.
        for (int pixel : new int[]{picture.getPixel(0, 0), picture.getPixel(box - 1, box - 1)}) {
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        }
    }

    private Activity openEditProfile() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        // head_pic_layout on MeFragment is the entry to the profile screen.
        fragment(main, MeFragment.class).getView().findViewById(R.id.head_pic_layout).performClick();
        Activity profile = follow(main);
        assertTrue(profile instanceof EditProfileActivity);
        return profile;
    }
}
