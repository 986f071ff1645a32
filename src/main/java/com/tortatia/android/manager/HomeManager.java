/*
 * Wraps the home-screen and version-update HTTP calls on top of the inherited Retrofit service,
 * and drives the in-app update flow. updateVersion fetches the server's version info and compares
 * it with the installed versionCode. When the server's is newer, it shows a dialog whose confirm
 * button calls downloadAPK. downloadAPK builds a path under the app's external files directory,
 * then either installs an APK already there through installFile or queues a Wi-Fi-only
 * DownloadManager request. The inherited fields activity, ctx, service and loadingFragment are
 * used throughout.
 */
package com.tortatia.android.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.tortatia.android.callback.QinTongBaseCallback;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.http.service.HomeService;
import com.tortatia.android.manager.base.QinTongBaseManager;
import com.tortatia.android.model.HomeResponseModel;
import com.tortatia.android.model.UpdateVersionModel;
import com.zero.commonLibrary.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import retrofit2.Response;

public class HomeManager extends QinTongBaseManager<HomeResponseModel, HomeService> {
	public HomeManager(Context context) {
		super(context);
	}

	@Override
	protected HomeService getServiceClass() {
		return retrofit.create(HomeService.class);
	}

	/**
	 * Returns this so calls can be chained. A null callback is allowed, and the response body is
	 * then dropped.
	 */
	public HomeManager getHomeData(final SimpleCallback<HomeResponseModel> callback) {
		service.getHomeData().enqueue(new QinTongBaseCallback<HomeResponseModel>(loadingFragment, ctx) {
			@Override
			public void onSuccess(Response<HomeResponseModel> response) {
				if (callback != null) {
					callback.onSuccess(response.body());
				}
			}
		});
		return this;
	}

	public void updateVersion() {
		// Built with the no-argument callback, so no loading fragment is handed over for this
		// check.
		service.getVersionUpdate().enqueue(new QinTongBaseCallback<UpdateVersionModel>() {
			@Override
			public void onSuccess(final Response<UpdateVersionModel> response) {
				PackageManager pm = activity.getPackageManager();
				try {
					PackageInfo info = pm.getPackageInfo(activity.getPackageName(), 0);
					// The dialog appears only when the installed code is strictly lower: installed
					// 10 against server 12 shows it, while 12 against 12 shows nothing. A failure
					// in getPackageInfo lands in the catch below and skips the prompt.
					if (info.versionCode < response.body().getUserVersionCode()) {
						new AlertDialog.Builder(activity).setTitle("版本更新").setMessage(response.body().getUserText()).setPositiveButton("下载更新", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ToastUtils.show(activity, "可在通知栏中查看下载进度~");
								downloadAPK(response.body().getUserLink(), response.body().getUserVersionCodeTxt());
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void downloadAPK(String url, String vesionCode) {
		DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);//设置用于下载时的网络类型
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//下载过程和下载完成后通知栏会有通知

		String dirPath = activity.getExternalFilesDir(null) + "";
		// The target name is user-<vesionCode>.apk inside the external files directory, so
		// vesionCode 2.1 gives user-2.1.apk.
		File path = new File(dirPath + File.separator + "user-" + vesionCode + ".apk");

		// vesionCode comes from the server response, so a value with path segments such as ../
		// could resolve outside the directory. Such a path ends the method without downloading or
		// installing.
		if (!isInsideDirectory(new File(dirPath), path)) {
			return;
		}

		// An APK with the same name from an earlier download is installed directly instead of
		// being fetched again.
		if (path.exists()) {
			installFile(path);
			return;
		}

		Uri localUri = Uri.fromFile(path);
		request.setDestinationUri(localUri);
		request.setTitle("user-" + vesionCode + ".apk");
		request.setDescription("下载完后请点击打开");
		request.setMimeType("application/vnd.android.package-archive");

		dm.enqueue(request);
	}

	/**
	 * Compares canonical paths with a trailing separator on the base, so a sibling such as
	 * /x/files2/a is not taken as inside /x/files. Any IOException while resolving the paths
	 * counts as outside.
	 */
	private static boolean isInsideDirectory(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return file.getCanonicalPath().startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	private void installFile(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The authority is the package name plus .provider. FileProvider.getUriForFile throws
		// IllegalArgumentException unless a provider with that authority is declared and its
		// configured paths cover the file.
		Uri uri = FileProvider.getUriForFile(ctx, ctx.getApplicationContext()
				.getPackageName() + ".provider", file);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
