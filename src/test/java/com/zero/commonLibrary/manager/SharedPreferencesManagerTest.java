/*
 * Checks which contexts SharedPreferencesManager.getInstance accepts, and which values saveData
 * writes to the APP_SHARED_PRE_KEY preferences file. The file is read both through the manager and
 * directly.
 */
package com.zero.commonLibrary.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.tortatia.android.AppTestBase;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The login state and settings store: which contexts it takes and which values it keeps. */
public class SharedPreferencesManagerTest extends AppTestBase {

    @Test
    public void takesOnlyAnApplicationAndKeepsSupportedValuesInOneFile() {
        // A ContextWrapper around the application is not the Application itself, so getInstance
        // gives null.
        assertNull(SharedPreferencesManager.getInstance(new ContextWrapper(app)));
        SharedPreferencesManager manager = SharedPreferencesManager.getInstance(app);
        assertNotNull(manager);

        Map<String, Object> data = new HashMap<>();
        data.put("login_user_key", "{\"id\":1}");
        data.put("VIDEO_SETTING", 2);
        data.put("ratio", 1.5d);
        data.put("nothing", null);
        manager.saveData(data);

        SharedPreferences file = app.getSharedPreferences("APP_SHARED_PRE_KEY", Context.MODE_PRIVATE);
        assertEquals("{\"id\":1}", file.getString("login_user_key", ""));
        assertEquals(2, manager.getValue("VIDEO_SETTING", 0));
        // The double and the null entry are left out of the file, while the string and the int are
        // saved.
        assertFalse(file.contains("ratio"));
        assertFalse(file.contains("nothing"));
    }
}
