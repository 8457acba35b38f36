/*
 * On start this lists a download folder newest first, then checks the phone number and login token
 * kept by Cfg. With neither stored it goes straight to MainActivity logged out; with a stored
 * "ndhys" expiry and a last-login date under 10 days old it goes there logged in without any
 * request. Otherwise getJson re-sends the credentials, and on acceptance getJsons fetches
 * membership data, falling back once to its twin getJsones. Every network outcome ends by starting
 * MainActivity and finishing this screen, with the "login" flag set to match.
 */
package com.gartelio.sz.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class LogioActivity extends Activity {

    private TextView textView;
    /**
     * Entry names found by getFileDirs, in the same newest-first order as pathss; null until
     * getFileDirs runs with writable storage.
     */
    private List<String> itemss = null;
    /**
     * Full paths matching itemss index for index; getJsons and getJsones read only index 0, the
     * most recently modified file, whose name must parse as a decimal int.
     */
    private List<String> pathss = null;
    public static final String GSBDOWN = "hy";
    public static final String GSBDOWNs = "hys";
    /**
     * Evaluated once when the class is first loaded, so MyApplication.onCreate must already have
     * set its context; the "hys" subfolder under it receives the empty file written after a
     * successful membership request.
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null) + "/szyy/";//用于文件夹路径


    /**
     * Picks one of two preset flag sets by showStatusBar and adds the hide-navigation flag when
     * showNavigation is false. setSystemUiVisibility replaces rather than merges flags, so a later
     * call such as setAndroidNativeLightStatusBar in onCreate overwrites what is set here.
     */
    public void setFullscreen(boolean showStatusBar, boolean showNavigation) {
        int option = showStatusBar ? 5888 : 5892;
        if (!showNavigation) {
            option |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(option);
        setNavigationStatusColor(Color.TRANSPARENT);
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint bar colours itself; without it
     * setStatusBarColor has no effect. Only the status bar takes the color argument; the
     * navigation bar ignores it.
     */
    public void setNavigationStatusColor(int color) {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 导航栏设为白色
        getWindow().setNavigationBarColor(Color.WHITE);
        window.setStatusBarColor(color);

    }

    /**
     * With dark true the light-status-bar flag asks for dark status icons over a light bar; with
     * false that flag is left out, so the icons return to light.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//清除亮色状态栏
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logio);
        setFullscreen(true, true);
        setAndroidNativeLightStatusBar(this, true);
        // Runs before any request is built, because getJsons and getJsones take eraseCount from
        // the first entry of pathss.
        getFileDirs(FileUtil.getDownPathess());
        String phone = Cfg.loadStr(this, "phone", "");
        String deng = Cfg.loadStr(this, "loginToken", "");
        // Only when both values are empty is the user sent on logged out; either one stored is
        // enough to attempt the checks below.
        if (phone.equals("") && deng.equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            Cfg.saveBool(getApplicationContext(), "login", false);
            finish();
        } else {
            // 会员判断
            String shuchu = Cfg.loadStr(getApplication(), "ndhys", "");
            //上次登录日期
            String date = Cfg.loadStr(getApplication(), "LogonTime", "");
            //获取当前日期
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            long timestamp = System.currentTimeMillis();
            String dates = formatter.format(new Date(timestamp));
            // The cached session is used only if both the expiry and the last-login date exist; a
            // first launch, or one where getJsons never succeeded, goes through the network.
            if (!shuchu.equals("") && !date.equals("")) {
                SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
                try {

                    Date LogonTime = myFmt.parse(date);
                    Date myDate = myFmt.parse(dates);
                    Calendar aCalendar = Calendar.getInstance();
                    Calendar bCalendar = Calendar.getInstance();
                    aCalendar.setTime(LogonTime);
                    bCalendar.setTime(myDate);
                    long aTime = aCalendar.getTimeInMillis();
                    long bTime = bCalendar.getTimeInMillis();
                    // Both dates are parsed at midnight from the same pattern, so the gap divides
                    // into whole days: 10 days apart gives 864,000,000 / 86,400,000 = 10 and
                    // triggers a new check, while 9 keeps the cached login. A LogonTime later than
                    // today gives a negative count, which also keeps it.
                    long betweenDays = (bTime - aTime) / (1000 * 3600 * 24);
                    if (betweenDays >= 10) {
                        getJson();
                    } else {
                        Cfg.saveBool(getApplicationContext(), "login", true);
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                getJson();
            }
        }

    }

    /**
     * Masks each digit that has at least three digits before it and four after it, judged on the
     * original input, so "12345678901" becomes "123****8901". A 7-digit string has no such
     * position and comes back unchanged, as do null and shorter strings.
     */
    public static String hideMiddleDigits(String str) {
        if (str != null && str.length() >= 7) {
            return str.replaceAll("(?<=\\d{3})\\d(?=\\d{4})", "*");
        }
        return str;
    }


    /**
     * Rebuilds both lists from scratch on each call; when external storage is missing or read-only
     * it shows a dialog and leaves the lists as they were.
     */
    public void getFileDirs(String filePath) {
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            itemss = new ArrayList<>();
            pathss = new ArrayList<>();
            File f = new File(filePath);
            File[] files = f.listFiles();
            // 添加排序
            sortFiles(files);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                itemss.add(file.getName());
                pathss.add(file.getPath());

            }
        } else {
            MyDialogTool.showSigleDialog(LogioActivity.this, (this.getString(R.string.insert_attachfailed)), this.getString(R.string.text_right), false);
        }
    }

    /**
     * Sorts in place by lastModified descending, so a file modified later lands earlier. Equal
     * times return 0, and Arrays.sort on objects is stable, so such files keep their listing
     * order.
     */
    private void sortFiles(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                } else if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else
                    return -1;
            }
        });
    }

    /**
     * First request: the stored phone and token plus device brand and model. The progress dialog
     * opened here stays up on acceptance, since it is dismissed only after the membership request.
     */
    private void getJson() {
        String phone = Cfg.loadStr(this, "phone", "");
        String deng = Cfg.loadStr(this, "loginToken", "");
        DialogUtil.getInstance().showProgressDialog(this, getResources().getString(R.string.loading));
        RequestParams requestParams = new RequestParams();
        requestParams.put("phoneNumber", phone);
        requestParams.put("loginToken", deng);
        requestParams.put("mobileInfo", "品牌:" + android.os.Build.BRAND + "," + "型号:" + android.os.Build.MODEL);
        XutilsTool.login_Post("https://api.example/Paperai/Paperailogin", requestParams, new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject = JSON.parseObject(result.toString());
                Boolean flag = jsonObject.getBoolean("flag");


                // On acceptance the server's phone, uid and token replace the stored ones, and
                // that returned uid is what the membership request sends.
                if (flag) {
                    JSONObject jsonObject1 = JSON.parseObject(jsonObject.getJSONObject("object").toString());
                    // 调用JSON.parseObject方法将JSON对象转换为Java对象
                    PhoneBean phoneBean = JSON.parseObject(jsonObject1.toString(), PhoneBean.class);
                    Cfg.saveStr(getApplicationContext(), "phone", phoneBean.getPhoneNumber());
                    Cfg.saveStr(getApplicationContext(), "uid", phoneBean.getUid() + "");
                    Cfg.saveStr(getApplicationContext(), "loginToken", phoneBean.getLoginToken());
                    Cfg.saveStr(getApplicationContext(), "denglu", "1");
                    int uid = phoneBean.getUid();
                    getJsons(uid);
                } else {
                    // A rejection shows the server's msg, if any, and lands on MainActivity logged
                    // out.
                    DialogUtil.getInstance().dismissProgressDialog();
                    ShowToast(jsonObject.getString("msg"));
                    Intent intent = new Intent(LogioActivity.this, MainActivity.class);
                    startActivity(intent);
                    Cfg.saveBool(getApplicationContext(), "login", false);
                    finish();
                }
            }

            @Override
            public void onFailure(Object result) {
                // A network failure ends the same way as a rejection, without a message.
                DialogUtil.getInstance().dismissProgressDialog();
                Intent intent = new Intent(LogioActivity.this, MainActivity.class);
                startActivity(intent);
                Cfg.saveBool(getApplicationContext(), "login", false);
                finish();
            }
        }));
    }

    /**
     * Returns "" for a null context; otherwise reads the versionName of this app's own package
     * from PackageManager.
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
     * Membership request: posts the uid, isVip as 0, and, when pathss has an entry, that file's
     * name as eraseCount. On success it stores the returned expiry, recharge data and today's
     * date, then writes an empty file named by the returned eraseCount; on failure it hands the
     * same uid to getJsones.
     */
    private void getJsons(int uid) {

        RequestParams requestParams = new RequestParams();
        //  获取会员信息
        String ndhy = Cfg.loadStr(getApplication(), "ndhy", "");
        String isVip = Cfg.loadStr(getApplication(), "isVip", "");
        String rechargeTime = Cfg.loadStr(getApplication(), "rechargeTime", "");
        int vare = Cfg.loadInt(getApplication(), "totalRechargeCounts", 0);
        requestParams.put("isVip", 0);
        requestParams.put("uid", uid);
        if (pathss != null) {
            if (!(pathss.size() == 0)) {
                // Only the newest entry counts, and its name rather than its content carries the
                // number: a newest file named "3" sends eraseCount 3.
                requestParams.put("eraseCount", Integer.parseInt((new File(pathss.get(0).toString())).getName()));
            }
        }
        XutilsTool.login_Post("https://api.example/Paperai/Paperaiupdate", requestParams, new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
                JSONObject jsonObject = JSON.parseObject(result.toString());
                JSONObject jsonArray = JSON.parseObject(jsonObject.getJSONObject("object").toString());
                //调用JSON.parseObject方法将JSON对象转换为Java对象
                PhoneBean phoneBean = JSON.parseObject(jsonArray.toString(), PhoneBean.class);
                Cfg.saveStr(getApplicationContext(), "ndhy", phoneBean.getExpireTime());
                // The expiry goes under both keys; onCreate checks "ndhys" together with LogonTime
                // to decide whether the next launch can skip the network.
                Cfg.saveStr(getApplicationContext(), "ndhys", phoneBean.getExpireTime());
                Cfg.saveStr(getApplicationContext(), "rechargeTime", phoneBean.getRechargeTime());
                Cfg.saveBool(getApplicationContext(), "login", true);
                Cfg.saveInt(getApplicationContext(), "totalRechargeCount", phoneBean.getTotalRechargeCount());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                long timestamp = System.currentTimeMillis();
                String dates = formatter.format(new Date(timestamp));
                // Written in the same yyyy-MM-dd pattern that onCreate parses, so this restarts
                // the 10-day window.
                Cfg.saveStr(getApplicationContext(), "LogonTime", dates);
                String filePaths = PATH + GSBDOWNs + File.separator;
                File ds = new File(filePaths);
                // mkdir creates only the last folder, so this relies on PATH itself already
                // existing.
                if (!ds.exists()) {
                    ds.mkdir();
                }
                int eraseCount = phoneBean.getEraseCount();
                String eras = String.valueOf(eraseCount);
                // Opening a FileOutputStream creates or truncates the file, so the result is an
                // empty file whose name alone holds the count, such as "5" for eraseCount 5.
                File file = new File(ds, eras);
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                    outputStream.flush();
                    outputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(LogioActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
                // One retry; getJsones does not retry again, so a second failure ends logged out.
                getJsones(uid);
            }
        }));
    }

    /**
     * Same request and success handling as getJsons; it differs only in onFailure, which stops and
     * goes to MainActivity with login false.
     */
    private void getJsones(int uid) {
        RequestParams requestParams = new RequestParams();
        //  获取会员信息
        String ndhy = Cfg.loadStr(getApplication(), "ndhy", "");
        String isVip = Cfg.loadStr(getApplication(), "isVip", "");
        String rechargeTime = Cfg.loadStr(getApplication(), "rechargeTime", "");
        int vare = Cfg.loadInt(getApplication(), "totalRechargeCounts", 0);
        requestParams.put("isVip", 0);
        requestParams.put("uid", uid);
        if (pathss != null) {
            if (!(pathss.size() == 0)) {
                requestParams.put("eraseCount", Integer.parseInt((new File(pathss.get(0).toString())).getName()));
            }
        }
        XutilsTool.login_Post("https://api.example/Paperai/Paperaiupdate", requestParams, new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
                JSONObject jsonObject = JSON.parseObject(result.toString());

                JSONObject jsonArray = JSON.parseObject(jsonObject.getJSONObject("object").toString());
                //调用JSON.parseObject方法将JSON对象转换为Java对象
                PhoneBean phoneBean = JSON.parseObject(jsonArray.toString(), PhoneBean.class);
                Cfg.saveStr(getApplicationContext(), "ndhy", phoneBean.getExpireTime());
                Cfg.saveStr(getApplicationContext(), "ndhys", phoneBean.getExpireTime());
                Cfg.saveInt(getApplicationContext(),"totalRechargeCount",phoneBean.getTotalRechargeCount());
                Cfg.saveStr(getApplicationContext(), "rechargeTime", phoneBean.getRechargeTime());
                Cfg.saveBool(getApplicationContext(), "login", true);
                //获取当前日期
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                long timestamp = System.currentTimeMillis();
                String dates = formatter.format(new Date(timestamp));
                Cfg.saveStr(getApplicationContext(), "LogonTime", dates);

                String filePaths = PATH + GSBDOWNs + File.separator;
                File ds = new File(filePaths);
                if (!ds.exists()) {
                    ds.mkdir();
                }
                int eraseCount = phoneBean.getEraseCount();
                String eras = String.valueOf(eraseCount);
                File file = new File(ds, eras);
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                    outputStream.flush();
                    outputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(LogioActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
                Intent intent = new Intent(LogioActivity.this, MainActivity.class);
                startActivity(intent);
                Cfg.saveBool(getApplicationContext(), "login", false);
                finish();
            }
        }));
    }

    public void ShowToast(String msg) {
        // 只有非空字符串才弹出toast
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(LogioActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 格式化时间戳
     */
    public static String formatTimestamp(long timestamp, String format) {
        // A new SimpleDateFormat per call keeps that non-thread-safe class unshared; it uses the
        // default locale and time zone, so "yyyy-MM-dd" gives the local calendar date of the
        // timestamp.
        return new SimpleDateFormat(format).format(new Date(timestamp));
    }
}
