/*
 * Login screen that shows the stored phone number with its middle digits masked and posts a
 * one-click login carrying the phone, an erase count and the app version. When storage permission
 * is granted, onCreate lists two download directories newest first, and the newest file name in
 * the second list is sent as the erase count. A successful response stores the phone, token and
 * login flag through Cfg. It records the returned erase count as an empty file named by that
 * number under PATH/hys/, then opens MainActivity and finishes. getJsons handles its response the
 * same way but posts to an update endpoint.
 */
package com.gartelio.sz.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartelio.sz.R;
import com.gartelio.sz.bean.PhoneBean;
import com.gartelio.sz.http.RequestDate;
import com.gartelio.sz.http.RequestListener;
import com.gartelio.sz.http.RequestParams;
import com.gartelio.sz.http.XutilsTool;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.DialogUtil;
import com.gartelio.sz.utils.FileUtil;
import com.gartelio.sz.utils.MyDialogTool;
import com.gartelio.sz.utils.StatusBarUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class LoginActivity extends Activity implements View.OnClickListener {
    public static final String GSBDOWN = "hy";
    /**
     * Name of the subdirectory under PATH where both response handlers record the erase count as a
     * file name.
     */
    public static final String GSBDOWNs = "hys";
    /**
     * Evaluated once when the class loads, so MyApplication.getContext() must already return a
     * context by then; the result is the app-specific external files directory plus "szyy/".
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null) + "/" + "szyy" + "/";
    private TextView textView;
    /**
     * These lists stay null until getFileDirs or getFileDirss runs, which happens only when
     * storage permission is granted and storage is writable. onClick treats null the same as
     * empty.
     */
    private List<String> downItems = null;
    private List<String> downPaths = null;
    private List<String> downBdlItems = null;
    private List<String> downBdlPaths = null;

    /**
     * Picks one of two fixed flag values depending on show_status_bar and adds hide-navigation
     * only when show_back_bar is false. It replaces the decor view's visibility flags and then
     * makes the status bar transparent. onCreate passes (true, true), so navigation is never
     * hidden from there.
     */
    public void setFullscreen(boolean show_status_bar, boolean show_back_bar) {
        int option;
        if (show_status_bar) {
            option = 5888;
        } else {


            option = 5892;

        }

        if (!show_back_bar)
            option |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        getWindow().getDecorView().setSystemUiVisibility(option);

        setNavigationStatusColor(Color.TRANSPARENT);
    }

    public void setNavigationStatusColor(int color) {

        // The window needs this flag before the bar colour calls below take effect. The navigation
        // bar is always set to white whatever color is passed; only the status bar uses the
        // argument.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(Color.WHITE);
        getWindow().setStatusBarColor(color);
    }

    /**
     * Replaces the decor view's flags outright rather than adding to them. dark=true asks for a
     * light status bar, meaning dark icons, together with a fullscreen layout; dark=false uses a
     * stable fullscreen layout instead.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {

            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        setContentView(R.layout.activity_login);
        // Runs after the white status bar colour above, so the transparent colour set inside
        // setFullscreen is the one that remains.
        setFullscreen(true, true);
        TextView tv_forget = findViewById(R.id.qt);
        ImageView iv_back = findViewById(R.id.backs);
        TextView tv_login = findViewById(R.id.login_button);
        iv_back.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        // Without the storage group permission neither directory is scanned, downBdlPaths stays
        // null, and login sends eraseCount 0.
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            getFileDirs(FileUtil.getDownPathess());
            getFileDirss(FileUtil.getDownPathessbdl());
        }
        tv_forget.setOnClickListener(this);
        // The default "" is shorter than 7 characters, so hideMiddleDigits returns it unchanged
        // and the view shows empty text.
        String s = Cfg.loadStr(this, "phone", "");
        textView = findViewById(R.id.textView);
        textView.setText(hideMiddleDigits(s));
    }

    /**
     * Masks each digit that has three digits directly before it and four directly after it. For
     * example, "12345678901" becomes "123****8901". Exactly four digits are masked only for
     * 11-digit input: a 7-digit string is unchanged and an 8-digit one loses one digit. Null or
     * shorter input is returned as is.
     */
    public static String hideMiddleDigits(String original) {
        if (original != null && original.length() >= 7) {
            // 正则表达式：将中间4位数字替换为*
            return original.replaceAll("(?<=\\d{3})\\d(?=\\d{4})", "*");
        }
        return original;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.qt) {
            Intent intent = new Intent(LoginActivity.this, PhoneActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.backs) {
            finish();
        } else if (view.getId() == R.id.login_button) {

            // 本地已记录擦除次数时，以最新文件名作为次数提交
            if (downBdlPaths != null && downBdlPaths.size() != 0) {
                // getFileDirss sorts newest first, so index 0 is the most recently modified file.
                // Its name must be a decimal integer, or Integer.parseInt throws
                // NumberFormatException.
                File file = new File(downBdlPaths.get(0).toString());
                if (file.getName() != null) {
                    String s = Cfg.loadStr(this, "phone", "");
                    getJson(s, Integer.parseInt(file.getName()));
                }
            } else {
                // Reached when no count has been recorded locally, including when the directory
                // was never scanned.
                String s = Cfg.loadStr(this, "phone", "");
                getJson(s, 0);
            }
        }
    }

    /**
     * Shows a progress dialog, then posts the phone, erase count and version. Both callbacks
     * dismiss the dialog. The success body must be JSON with a boolean "flag"; when it is false,
     * the "msg" text is shown as a toast.
     */
    private void getJson(String phone, int value) {
        String version = getVersionName(this);
        DialogUtil.getInstance().showProgressDialog(this, getResources().getString(R.string.loading));
        RequestParams requestParams = new RequestParams();
        requestParams.put("phoneNumber", phone);
        requestParams.put("eraseCount", value);
        requestParams.put("version", version);
        XutilsTool.login_Post("https://app.example/Paperai/OneClickLogin", requestParams, new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object object) {

                DialogUtil.getInstance().dismissProgressDialog();
                JSONObject jsonObject = JSON.parseObject(object.toString());

                if (jsonObject.getBoolean("flag")) {
                    JSONObject jobj = jsonObject.getJSONObject("object");
                    PhoneBean phoneBean = JSON.parseObject(jobj.toString(), PhoneBean.class);
                    Cfg.saveStr(getApplicationContext(), "phone", phoneBean.getPhoneNumber());
                    Cfg.saveStr(getApplicationContext(), "loginToken", phoneBean.getLoginToken());
                    Cfg.saveBool(getApplicationContext(), "login", true);

                    // 以擦除次数为文件名在本地记录
                    String filename = GSBDOWNs;
                    // mkdirs also creates any missing parent directories of PATH.
                    String path = PATH + filename + File.separator;
                    File fail = new File(path);
                    if (!fail.exists()) {//判断文件夹是否存在
                        fail.mkdirs();//如果不存在就建个文件夹
                    }
                    // Each login writes a file named after the server's count, e.g. count 3 gives
                    // ".../hys/3". onClick reads this name format back with Integer.parseInt.
                    String flieName = String.valueOf(phoneBean.getEraseCount());

                    File f = new File(fail, flieName);
                    FileOutputStream fos = null;
                    try {
                        // Opening the stream creates or truncates the file and nothing is written.
                        // Only its name and modification time matter, and the new timestamp makes
                        // it sort first in sortFiles.
                        fos = new FileOutputStream(f);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // finish() removes the login screen so that Back from MainActivity does not
                    // return here.
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    String msg = jsonObject.getString("msg");
                    ShowToast(msg);
                }

            }

            @Override
            public void onFailure(Object object) {
                // A failed request only closes the dialog; the user sees no message.
                DialogUtil.getInstance().dismissProgressDialog();
            }
        }));


    }

    /**
     * A null context yields "". Otherwise it reads versionName from this app's own package info.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }

        PackageManager packageManager = context.getPackageManager();

        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo.versionName;
    }

    /**
     * Posts uid with the same int value in all five numeric fields. The response is handled as in
     * getJson, except that mkdir creates only the last directory level.
     */
    private void getJsons(String uid, int value) {
        DialogUtil.getInstance().showProgressDialog(this, getResources().getString(R.string.loading));
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", uid);
        requestParams.put("isVip", value);
        requestParams.put("rechargeTime", value);
        requestParams.put("expireTime", value);
        requestParams.put("totalRechargeCount", value);
        requestParams.put("eraseCount", value);
        XutilsTool.login_Post("https://app.example/Paperai/Paperaiupdate", requestParams, new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object object) {

                DialogUtil.getInstance().dismissProgressDialog();
                JSONObject jsonObject = JSON.parseObject(object.toString());

                if (jsonObject.getBoolean("flag")) {
                    JSONObject jobj = jsonObject.getJSONObject("object");
                    PhoneBean phoneBean = JSON.parseObject(jobj.toString(), PhoneBean.class);
                    Cfg.saveStr(getApplicationContext(), "phone", phoneBean.getPhoneNumber());
                    Cfg.saveStr(getApplicationContext(), "loginToken", phoneBean.getLoginToken());
                    Cfg.saveBool(getApplicationContext(), "login", true);

                    // 以擦除次数为文件名在本地记录
                    String filename = GSBDOWNs;
                    String path = PATH + filename + File.separator;
                    File fail = new File(path);
                    if (!fail.exists()) {//判断文件夹是否存在
                        fail.mkdir();//如果不存在就建个文件夹
                    }
                    String flieName = String.valueOf(phoneBean.getEraseCount());

                    File f = new File(fail, flieName);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(f);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    String msg = jsonObject.getString("msg");
                    ShowToast(msg);
                }

            }

            @Override
            public void onFailure(Object object) {
                DialogUtil.getInstance().dismissProgressDialog();
            }
        }));


    }

    /**
     * Null or empty messages are skipped, so a response without "msg" shows nothing.
     */
    public void ShowToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When storage is missing or read-only, this shows a dialog and returns, leaving the lists as
     * they were (null on the first call). Otherwise it builds new lists. listFiles returns null
     * for a missing path or a non-directory, which leaves the lists empty. Names and paths are
     * parallel, sharing each index.
     */
    public void getFileDirs(String filePath) {
        boolean sdCardExist = FileUtil.checkSDCardAvailable();
        if (!sdCardExist || FileUtil.isSdCardReadOnly()) {
            MyDialogTool.showSigleDialog(this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
            return;
        }
        downItems = new ArrayList<>();
        downPaths = new ArrayList<>();


        File f = new File(filePath);
        File[] files = f.listFiles();

        if (files != null) {
            // 对获取的文件按修改时间排序
            sortFiles(files);

            for (int i = 0; i < files.length; i++) {
                File file = files[i];

                downItems.add(file.getName());
                downPaths.add(file.getPath());
            }
        }

    }

    /**
     * Same scan as getFileDirs but fills the lists onClick reads. Their order matters there,
     * because index 0 must be the newest file.
     */
    public void getFileDirss(String filePath) {
        boolean sdCardExist = FileUtil.checkSDCardAvailable();
        if (!sdCardExist || FileUtil.isSdCardReadOnly()) {
            MyDialogTool.showSigleDialog(this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
            return;
        }
        downBdlItems = new ArrayList<>();
        downBdlPaths = new ArrayList<>();


        File f = new File(filePath);
        File[] files = f.listFiles();

        if (files != null) {
            // 对获取的文件按修改时间排序
            sortFiles(files);

            for (int i = 0; i < files.length; i++) {
                File file = files[i];

                downBdlItems.add(file.getName());
                downBdlPaths.add(file.getPath());
            }
        }

    }

    // 按修改时间排序，最新的在前
    private void sortFiles(File[] files) {
        // Returns 1 when lhs is older, so newer files come first. E.g. times 100 and 200 give
        // compare(file100, file200) = 1, putting file200 ahead. Explicit comparisons avoid the
        // overflow that casting a long difference to int could cause. Arrays.sort is stable for
        // objects, so equal times keep listFiles order.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                if (lhs.lastModified() < rhs.lastModified()) {
                    return 1;
                } else if (lhs.lastModified() == rhs.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }


}
