package com.tortatia.android;

public final class Manifest {
  /**
   * This string must match the permission name declared in the app manifest.
   */
  public static final class permission {
    /**
     * Internal permission protecting receiving of JPush messages
     */
    public static final String JPUSH_MESSAGE="com.tortatia.android.permission.JPUSH_MESSAGE";
  }
}
