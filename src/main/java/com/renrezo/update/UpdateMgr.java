/*
 * Checks a version address for a newer build and, if the user agrees, downloads the APK to
 * external storage and opens the installer. checkUpdateInfo fetches and compares the version,
 * showUpdateDialog asks and checks storage, and download streams the file on a background thread.
 * That thread posts progress and the final step to the main thread through mHandler. The shared
 * mCancelled flag lets the progress dialog's back key stop the copy loop, and a partly written
 * file is then deleted.
 */
package com.renrezo.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.renrezo.R;
import com.renrezo.base.parser.CommonParser;
import com.renrezo.base.utils.AppLog;
import com.renrezo.base.utils.Constants;
import com.renrezo.bean.ResultInfo;
import com.renrezo.dialog.CustormProgressDialog;
import com.renrezo.net.RequsetCallBackSub;
import com.renrezo.net.ResultCode;
import com.renrezo.net.XutilRequest;
import com.renrezo.utils.RequestParamConfig;
import com.renrezo.utils.StroageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新：询问最新版本，较新时下载 APK 到 SD 卡并打开安装界面
 */
public class UpdateMgr {
	/** The least free room on the card that a download starts with. */
	private static final long MIN_FREE_BYTES = 10 * 1024 * 1024;

	/**
	 * One shared manager for the process.
	 */
	private static UpdateMgr mUpdateMgr;
	/**
	 * Replaced on every getInstance call, so dialogs and toasts use the most recent caller's
	 * context.
	 */
	private Context mContext;
	/**
	 * Bound to the main looper so that the download thread can post dialog updates.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * volatile because the back key sets it on the main thread while the download thread reads it.
	 */
	private volatile boolean mCancelled;

	private UpdateMgr() {
	}

	/**
	 * Keeps one manager and hands it the caller's context, which shows its dialogs.
	 */
	public static UpdateMgr getInstance(Context context) {
		if (mUpdateMgr == null) {
			mUpdateMgr = new UpdateMgr();
		}
		mUpdateMgr.mContext = context;
		return mUpdateMgr;
	}

	/**
	 * @param url 版本地址，为 null 时用 Constants.UPDATE_VERSION
	 * @param showLatest 已是最新版本或请求失败时是否提示
	 */
	public void checkUpdateInfo(String url, final boolean showLatest) {
		// A null url falls back to Constants.UPDATE_VERSION; CommonParser turns the reply into a
		// ResultInfo.
		XutilRequest.doGet(url == null ? Constants.UPDATE_VERSION : url, new RequsetCallBackSub(CommonParser.class) {
			@Override
			public void onSuccess(Object obj) {
				ResultInfo info = (ResultInfo) obj;
				// A missing result or a code other than SUCCESS falls through to the "latest"
				// toast.
				if (info != null && info.getmCode() == ResultCode.SUCCESS) {
					try {
						JSONObject data = new JSONObject(info.getmData());
						// optInt gives 0 when the field is missing, so a reply without it never
						// prompts while the installed code is 0 or more. Example: server 12 and
						// installed 11 shows the dialog; 11 and 11 does not.
						if (data.optInt(RequestParamConfig.VERSION) > currentVersionCode()) {
							showUpdateDialog(data.optString(RequestParamConfig.VERSION2), data.optString("url"));
							// Returning here keeps the "latest" toast from also showing.
							return;
						}
					} catch (JSONException e) {
						// Bad version data is logged and then reported like an up-to-date check.
						AppLog.Loge("UpdateMgr", "version data " + info.getmData());
					}
				}
				// With showLatest false, a silent check shows nothing unless an update exists.
				if (showLatest) {
					Toast.makeText(mContext, R.string.update_latest, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if (showLatest) {
					Toast.makeText(mContext, R.string.update_failed, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private int currentVersionCode() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package cannot be looked up, 0 is returned, so any positive server version
			// prompts an update.
			return 0;
		}
	}

	private void showUpdateDialog(String version, final String apkUrl) {
		new AlertDialog.Builder(mContext)
				.setTitle(R.string.update_title)
				.setMessage(mContext.getString(R.string.update_message, version))
				.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Storage is checked in order: first that the card is ready, then that at
						// least MIN_FREE_BYTES, 10 × 1024 × 1024 = 10,485,760 bytes, are free.
						if (!StroageUtil.checkSDCardStatus()) {
							Toast.makeText(mContext, R.string.update_no_sdcard, Toast.LENGTH_SHORT).show();
						} else if (StroageUtil.getSdCardAvailableSize() < MIN_FREE_BYTES) {
							Toast.makeText(mContext, R.string.update_no_space, Toast.LENGTH_SHORT).show();
						} else {
							download(apkUrl);
						}
					}
				})
				.setNegativeButton(R.string.update_later, null)
				.show();
	}

	private void download(final String apkUrl) {
		// Cleared for each download, so a previous back press does not stop the new one.
		mCancelled = false;
		final CustormProgressDialog progressDialog = new CustormProgressDialog(mContext);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle(R.string.update_downloading);
		// The dialog counts in percent, matching the 0–100 values computed in the loop.
		progressDialog.setMax(100);
		progressDialog.setDownloadDialogListener(new CustormProgressDialog.IDownloadDialogListener() {
			@Override
			public void onKeyBack() {
				// Only sets the flag; the loop stops before its next read, so up to one buffer
				// more may be written first.
				mCancelled = true;
			}
		});
		progressDialog.show();
		// A fixed name at the storage root, so each download overwrites the previous file.
		final File apk = new File(Environment.getExternalStorageDirectory(), mContext.getPackageName() + ".apk");
		new Thread() {
			@Override
			public void run() {
				boolean done = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
					int length = conn.getContentLength();
					// try-with-resources closes both streams whether the loop ends, is cancelled
					// or throws.
					try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
						byte[] buffer = new byte[8192];
						int count = 0;
						// The flag is checked before every read, so a cancel stops at the next
						// buffer boundary.
						for (int n; !mCancelled && (n = in.read(buffer)) != -1;) {
							out.write(buffer, 0, n);
							count += n;
							// Example: length 2,000,000 and count 500,000 give 25. The long
							// multiply stops count * 100 from overflowing an int once count passes
							// about 21 million bytes. An unknown length (-1) leaves progress at 0.
							final int progress = length > 0 ? (int) (count * 100L / length) : 0;
							// Each chunk posts its percent to the main thread, since the dialog
							// may only be changed there.
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									progressDialog.setProgress(progress);
								}
							});
						}
					}
					// True only when the loop reached end of stream without a cancel; an exception
					// skips this line and leaves it false.
					done = !mCancelled;
				} catch (Exception e) {
					AppLog.Loge("UpdateMgr", "download " + e);
				}
				// Copied into a final local so the posted Runnable can read it.
				final boolean installable = done;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// The dialog is closed whether the download ended or failed.
						progressDialog.dismiss();
						if (installable) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// This MIME type makes the system open its package installer for the
							// file.
							intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							// NEW_TASK is needed because mContext may not be an activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(intent);
						} else {
							// A cancelled or failed download leaves a partial file, which is
							// removed here.
							apk.delete();
						}
					}
				});
			}
		}.start();
	}
}
