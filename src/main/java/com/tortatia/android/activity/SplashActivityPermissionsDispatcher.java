/*
 * Requests seven fixed permissions for SplashActivity and routes the outcome back to it.
 * grantPermissionWithPermissionCheck calls grantPermission at once when all are held; otherwise it
 * requests them with code 0. SplashActivity must pass its permission results to
 * onRequestPermissionsResult. There, all granted leads to grantPermission; a denial with no
 * rationale to show leads to neverAskPermission; any other denial leads to deniedPermission.
 */
package com.tortatia.android.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {

    private static final int REQUEST_GRANTPERMISSION = 0;

    private static final String[] PERMISSION_GRANTPERMISSION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private SplashActivityPermissionsDispatcher() {
    }

    static void grantPermissionWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GRANTPERMISSION)) {
            target.grantPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GRANTPERMISSION, REQUEST_GRANTPERMISSION);
        }
    }

    static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GRANTPERMISSION:
                // Passes only when every entry in grantResults is granted, so one denial out of
                // seven counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.grantPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GRANTPERMISSION)) {
                        target.neverAskPermission();
                    } else {
                        target.deniedPermission();
                    }
                }
                break;
            // Results for any other request code are ignored.
            default:
                break;
        }
    }
}
