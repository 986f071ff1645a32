/*
 * Drives the update check from start to end. The test edits the backend config's "version" object
 * between launches, finds the update dialog among the dialogs Robolectric has recorded, and reads
 * the queued download back from the shadow DownloadManager. It then fetches the apk bytes over
 * HTTP from the request's own URI and writes them to the request's destination, so the next launch
 * finds the file and the same button asks to install it through the FileProvider. The order
 * matters: the first click must come before the file exists, and the second after.
 */
package com.tortatia.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortatia.android.AppTestBase;
import com.tortatia.android.constants.ServerUrls;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A newer version on the stand-in brings up the update dialog; its apk is downloaded, then installed. */
public class MainActivityUpdateTest extends AppTestBase {

    @Test
    public void newerVersionIsOfferedDownloadedOverWifiAndInstalledThroughTheFileProvider() throws Exception {
        // the installed version (versionCode 1) is current: no dialog
        JsonObject version = backend.store().config().getAsJsonObject("version");
        // userVersionCode 1 matches the installed versionCode, so the server offers nothing newer.
        version.addProperty("userVersionCode", 1);
        launch();
        final long start = System.currentTimeMillis();
        // Waits until ServerUrls.provinceId is positive and more than 1000 ms have passed since
        // start. This gives the launch's asynchronous work a chance to show a dialog before the
        // check below looks for one.
        waitUntil(() -> ServerUrls.provinceId > 0 && System.currentTimeMillis() > start + 1000);
        // Other dialogs may appear, but none may be an AlertDialog, the type the update prompt is
        // expected to use.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(!(shown instanceof AlertDialog));
        }

        version.addProperty("userVersionCode", 2);
        version.addProperty("userVersionCodeTxt", "1.1.0");
        version.addProperty("userText", "新版本：课程预约更顺畅");
        Activity main = launch();
        AlertDialog dialog = waitForUpdateDialog();
        assertEquals("新版本：课程预约更顺畅", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The apk is not on disk yet, so the positive button starts no activity; instead it queues
        // one download and shows the progress toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
        waitForToast("可在通知栏中查看下载进度~");

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(0));
        assertEquals(version.get("userLink").getAsString(), request.getUri().toString());
        // The download is limited to Wi-Fi. The file is named user-<userVersionCodeTxt>.apk in the
        // external files dir, so "1.1.0" gives user-1.1.0.apk. Canonical paths are compared so
        // that differences in how the two paths are spelled do not make equal files look
        // different.
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
        File apk = new File(request.getDestination().getPath());
        assertEquals(new File(app.getExternalFilesDir(null), "user-1.1.0.apk").getCanonicalPath(), apk.getCanonicalPath());

        // the system's download manager fetches the file from the stand-in
        byte[] served = fetch(request.getUri().toString());
        assertTrue(served.length > 0);
        FileOutputStream out = new FileOutputStream(apk);
        out.write(served);
        out.close();

        // with the apk in place, "download" asks to install it
        main = launch();
        waitForUpdateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.tortatia.android.provider", uri.getAuthority());
        // The content URI maps the external files dir to the provider path "external_files", under
        // the authority made of the package name plus ".provider".
        assertEquals("/external_files/user-1.1.0.apk", uri.getPath());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The request count is still 1, so the install path queued no second download.
        assertEquals(1, downloads.getRequestCount());
    }

    /**
     * Polls every dialog recorded so far and keeps the last AlertDialog that is still showing. The
     * list keeps dialogs from earlier launches, so the isShowing check skips any already
     * dismissed. The one-element array lets the lambda pass its result out, because captured
     * locals must be effectively final.
     */
    private AlertDialog waitForUpdateDialog() {
        final Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && shown.isShowing()) {
                    found[0] = shown;
                }
            }
            return found[0] != null;
        });
        return (AlertDialog) found[0];
    }

    /**
     * Reads the whole response body of the URL into memory.
     */
    private static byte[] fetch(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
