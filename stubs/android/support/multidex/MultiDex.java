/*
 * Stand-in for android.support.multidex.MultiDex (com.android.support:multidex): install is a
 * no-op. On the JVM every class is already on the class path, and the real install throws under
 * Robolectric ("MultiDex installation failed").
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
        // Nothing to load: there are no secondary dex files on the JVM.
    }
}
