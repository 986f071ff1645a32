/*
 * Tests how FragmentActivity picks its fragment from the int extra "jump_fragment", and how a
 * saved login is restored. host builds the intent and starts the activity through the base class's
 * start. The second test clears both static copies of the logged-in user, so the next UserManager
 * has to rebuild the session rather than reuse one held in memory.
 */
package com.tortatia.android.activity;

import android.content.Intent;

import com.tortatia.android.AppTestBase;
import com.tortatia.android.constants.ServerUrls;
import com.tortatia.android.fragment.course.AllCourseFragment;
import com.tortatia.android.fragment.news.NewsFragment;
import com.tortatia.android.info.GlobalInfo;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.constants.FragmentType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules every screen rests on: which fragment an id opens, and the saved session coming back. */
public class FragmentActivityTest extends AppTestBase {

    /**
     * An id this activity does not host shows no fragment; instead it leaves the activity
     * finishing, as the LOGIN case below checks.
     */
    private FragmentActivity host(int type) {
        Intent intent = new Intent();
        intent.putExtra("jump_fragment", type);
        return start(FragmentActivity.class, intent);
    }

    @Test
    public void fragmentTypeIdsOpenTheirFragmentAndOtherIdsCloseTheHost() {
        assertTrue(host(FragmentType.NEWS).getSupportFragmentManager().getFragments().get(0) instanceof NewsFragment);
        assertTrue(host(FragmentType.ALL_COURSE).getSupportFragmentManager().getFragments().get(0) instanceof AllCourseFragment);
        // the login form is shown by LoginAndRegisterActivity, not by this host
        FragmentActivity notHosted = host(FragmentType.LOGIN);
        assertTrue(notHosted.isFinishing());
    }

    @Test
    public void savedSessionIsRestoredWithItsToken() {
        // This runs before any login, so hasLogin must report false; the same activity then serves
        // as the context after the login.
        FragmentActivity loggedOut = host(FragmentType.ALL_COURSE);
        assertFalse(new UserManager(loggedOut).hasLogin());

        loggedInAs(DEMO_MOBILE, DEMO_PASSWORD);
        // a new process: the first UserManager reads the session back
        GlobalInfo.loginUserModel = null;
        setStatic(UserManager.class, "loginUserModel", null);
        UserManager manager = new UserManager(loggedOut);
        assertTrue(manager.hasLogin());
        assertEquals(DEMO_MOBILE, GlobalInfo.loginUserModel.getUser().getMobile());
        // The restored user's token must be the one ServerUrls.ACCESS_TOKEN now holds, and it must
        // be non-empty, so an empty token on both sides cannot pass.
        assertEquals(manager.getLoginUser().getAccess_token(), ServerUrls.ACCESS_TOKEN);
        assertFalse(ServerUrls.ACCESS_TOKEN.isEmpty());
    }

    /**
     * Writes a static field, passing null as the instance. Any reflective failure, such as a
     * missing field name, becomes an AssertionError, so the test fails at this point.
     */
    private static void setStatic(Class<?> c, String name, Object value) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
