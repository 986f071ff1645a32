package com.tortatia.android;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric, which loads this class in place of QinTongApplication: Fresco's
 * native loader has no library dir on a JVM, so it is put in test mode before the app starts, and
 * the VM is named as Android's is, so that Retrofit answers on the main thread as on a device.
 */
public class TestQinTongApplication extends QinTongApplication {
    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
