/*
 * Downloads the file at the "url" extra into a subfolder of Info.PATH while showing progress in a
 * dialog-style screen, then hands the file to another app for viewing and closes. The
 * "location_folder" extra steers behaviour: "reader" stores under CaChe and anything else under
 * Download, "down" adds a completion toast, and "updata" makes the back key do nothing. The handle
 * returned by XutilsTool is kept in cancelable so a back press or onDestroy can stop the transfer.
 */
package com.gartelio.sz.myapplication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gartelio.sz.R;
import com.gartelio.sz.http.RequestDate;
import com.gartelio.sz.http.RequestFileListener;
import com.gartelio.sz.http.XutilsTool;
import com.gartelio.sz.permissiongen.PermissionGen;
import com.gartelio.sz.permissiongen.annotation.PermissionFail;
import com.gartelio.sz.permissiongen.annotation.PermissionSuccess;
import com.gartelio.sz.utils.Info;
import com.gartelio.sz.utils.MIME;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.xutils.common.Callback;

/*
 * 下载对话框
 */
public class DownloadActivity3 extends Activity{
	private String url;
	private String filepath;
	private String filename;
	private String mime;
	private String Second_PATH;
	private String SecondFolder;
	private String location_folder;
	private ProgressBar mProgressBar;
	private TextView mTextView;
	Callback.Cancelable cancelable=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touches outside the window do not close it, so the download is not dropped by accident.
		setFinishOnTouchOutside(false);
		setContentView(R.layout.activity_download3);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		location_folder = intent.getStringExtra("location_folder");
		filename = intent.getStringExtra("filename");
		mime = intent.getStringExtra("mime");
		mProgressBar = findViewById(R.id.down_pb);
		mTextView = findViewById(R.id.tv);
		DownLoad();

	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Forwards permission results to PermissionGen with this activity as the target for its
		// annotated handlers.
		PermissionGen.onRequestPermissionsResult(DownloadActivity3.this, requestCode, permissions, grantResults);
	}

	@PermissionSuccess(requestCode = 100)
	public void DownLoad() {
		if (location_folder.equals("reader")) {
			SecondFolder="CaChe";
		}else{
			SecondFolder="Download";
		}
		Second_PATH = Info.PATH + SecondFolder+ File.separator;
		File dir = new File(Second_PATH);
		if (!dir.exists()) {
			// mkdir creates only the last level, so Info.PATH itself must already exist for the
			// folder to be made.
			dir.mkdir();
		}
		filepath = dir + "/" + filename;
		// Canonical paths resolve "..", so a filename such as "../x.apk" lands outside dir and is
		// refused before any download starts.
		if (!isInsideFolder(dir, new File(filepath))) {
			Toast.makeText(DownloadActivity3.this, R.string.down_error, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		Log.e("liuyading", url);
		Log.e("liuyading", filepath);
		cancelable= XutilsTool.DownLoadFile(url, filepath, new RequestDate(new RequestFileListener() {
			@Override
			public void progress(long max, long progress) {
				mProgressBar.setMax((int) max);
				mProgressBar.setProgress((int) progress);
				// The percentage is computed in long before the cast: 512 of 2048 bytes gives
				// 51200 / 2048 = 25.
				int numPosition = (int) ((progress*100)/max);
				mTextView.setText(""+getString(R.string.loading_has_beencompleted)+numPosition+"%");
			}

			@Override
			public void onSuccess(Object result) {
				location_folder.equals("reader");
				if (location_folder.equals("down"))
				Toast.makeText(DownloadActivity3.this, getString(R.string.file_down), Toast.LENGTH_SHORT).show();
				// Hands the finished file to a viewer using the "mime" extra, then closes this
				// screen.
				IntentUri(getFile(filepath), mime);
				finish();
			}
			@Override
			public void onFailure(Object ex) {
				Toast.makeText(DownloadActivity3.this, R.string.down_error, Toast.LENGTH_SHORT).show();
				finish();
			}
		}));
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 100) {
			// Restarts the download only when storage read permission is granted; otherwise it
			// toasts and finishes.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
					checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				DownLoad();
			} else {
				Toast.makeText(DownloadActivity3.this,getString(R.string.rc_permission_grant_needed),Toast.LENGTH_SHORT).show();
				PermissionERROR();
			}
		}
	}
	@PermissionFail(requestCode = 100)
	private void PermissionERROR() {
		finish();
	}
	private boolean isIntentHandlerAvailable(Intent intent) {
		PackageManager pm = getPackageManager();
		// MATCH_DEFAULT_ONLY limits results to activities accepting CATEGORY_DEFAULT, the ones
		// startActivity can launch for an implicit intent.
		List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (list.size() > 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (location_folder.equals("updata")) {
				// Returning false without calling super keeps the framework from tracking this
				// back press, so it never reaches onBackPressed and the screen stays open.
				return false;
			} else {
				// Stops the transfer before super lets the back press close the screen.
				cancelable.cancel();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cancelable!=null)
		cancelable.cancel();
	}

	public static File getFile(String path) {
		return new File(path);
	}

	private static boolean isInsideFolder(File dir, File file) {
		try {
			// The trailing separator stops a sibling such as "Download2" from matching a
			// "Download" prefix.
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside the folder.
			return false;
		}
	}
	public void IntentUri(File file, String type) {
		// 新建一个Intent对象
		Intent intent = new Intent();
		// 设置Intent的Action属性
		intent.setAction(Intent.ACTION_VIEW);
		// 设置intent的文件地址和MIME类型，Android 7.0及以上通过FileProvider提供
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// The authority must match a FileProvider declared for the app, or getUriForFile
			// throws IllegalArgumentException.
			Uri uri = FileProvider.getUriForFile(DownloadActivity3.this, "com.gartelio.sz.fileprovider", file);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// addFlags comes after setFlags because setFlags replaces all flags; the grant lets
			// the viewer read the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(uri, MIME.getMIMEType(type));
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file), MIME.getMIMEType(type));
		}
		// 检测是否有可处理该Intent的activity
		if (isIntentHandlerAvailable(intent)) {
			startActivity(intent);
		}else{
			Toast.makeText(this, R.string.down_error, Toast.LENGTH_SHORT).show();
		}
	}
}
