package com.tortatia.android.activity.setting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.R;
import com.tortatia.android.fragment.account.MeFragment;
import com.tortatia.android.manager.UserManager;
import com.zero.commonLibrary.widget.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45 and J46: editing the nickname and changing the head picture from the Me tab's head area. */
public class EditProfileActivityTest extends AppTestBase {

    @Test
    public void editNickname() {
        Activity profile = openEditProfile();
        click(profile, R.id.nick_name);
        Activity nick = follow(profile);
        assertTrue(nick instanceof EditNickNameActivity);
        assertEquals("小明妈妈", ((EditText) nick.findViewById(R.id.nick_name)).getText().toString());
        ((EditText) nick.findViewById(R.id.nick_name)).setText("乐乐妈妈");
        nick.findViewById(R.id.right_view).performClick();

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "保存成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(nick.isFinishing());
        assertEquals("乐乐妈妈", backend.store().user(DEMO_MOBILE).get("nickName").getAsString());
        assertEquals("乐乐妈妈", new UserManager(profile).getLoginUser().getUser().getNickName());
    }

    @Test
    public void changeHeadPictureThroughThePicker() throws IOException {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final String oldUrl = backend.store().user(DEMO_MOBILE).get("headPicUrl").getAsString();

        Activity profile = openEditProfile();
        click(profile, R.id.head_pic);
        Activity picker = follow(profile);
        assertTrue(picker instanceof ImageGridActivity);
        GridView grid = findGrid(picker.getWindow().getDecorView());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(picker.isFinishing());
        ShadowActivity pickerShadow = shadowOf(picker);
        shadowOf(profile).receiveResult(picker.getIntent(), pickerShadow.getResultCode(), pickerShadow.getResultIntent());

        final UserManager userManager = new UserManager(profile);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !oldUrl.equals(userManager.getLoginUser().getUser().getHeadPicUrl());
            }
        });
        String url = userManager.getLoginUser().getUser().getHeadPicUrl();
        assertEquals(url, backend.store().user(DEMO_MOBILE).get("headPicUrl").getAsString());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), backend.store().upload(url));
    }

    private Activity openEditProfile() {
        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        Activity main = launch();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        idle();
        meFragment(main).getView().findViewById(R.id.head_pic_layout).performClick();
        Activity profile = follow(main);
        assertTrue(profile instanceof EditProfileActivity);
        return profile;
    }

    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    private static Fragment meFragment(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f;
            }
        }
        throw new AssertionError("no MeFragment");
    }
}
