/*
 * Handles sign-in by phone number and SMS code. At start-up it lists two download directories,
 * newest file first, into name and path lists. Tapping the get-code view validates the number and
 * requests an SMS code, sending the newest file's name as an integer count, then runs a 60-second
 * countdown that blocks repeat requests. Submit checks the inputs and the policy checkbox, then
 * either signs in locally or posts the login. On success it stores account values through Cfg,
 * writes an empty marker file named by a count and opens the next screen based on the goumai
 * extra.
 */
package com.gartelio.sz.myapplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartelio.sz.BaseActivity;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText newpass, phoneInput, confirm, name, yzm_codes;
    private TextView toptext, submit, getCodeView;
    private MyCountDownTimer myCountDownTimer;//计时器

    /**
     * Computed once, when the class is first loaded, from the application context's external files
     * directory, so that context must exist before anything touches this class; sign-in markers
     * are written under PATH + GSBDOWNs.
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null) + "/szyy/";
    public static final String GSBDOWN = "hy";
    public static final String GSBDOWNs = "hys";
    public static final String GSBDOWNes = "bdl";

    private List<String> itemss = null;

    /**
     * Filled by getFileDirs in the same sorted order as itemss, so index i in both lists refers to
     * the same file.
     */
    private List<String> pathss = null;

    private List<String> itemsss = null;

    /**
     * Paths of the getFileDirss listing, newest first; stays null when storage is unavailable, and
     * the get-code handler checks for that before reading element 0.
     */
    private List<String> pathsss = null;

    /**
     * Taken from the launching intent's "goumai" extra and may be null; after a successful server
     * login it decides between the main screen and the membership screen.
     */
    private String goumai;

    private String realCode;
    private CheckBox privacyPolicyCheckBox;
    private TextView privacyPolicyLink;
    private TextView userAgreementLink;


    /**
     * 全屏显示：showStatusBar 为 false 时隐藏状态栏，showNavigation 为 false 时隐藏导航栏
     */
    public void setFullscreen(boolean showStatusBar, boolean showNavigation) {
        // Both branches keep the layout extended under the status and navigation bars; only the
        // false branch adds SYSTEM_UI_FLAG_FULLSCREEN, so showStatusBar=true leaves the status bar
        // visible.
        int uiOptions = showStatusBar
                ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Hiding the navigation bar is a separate flag OR-ed in, so the two arguments combine
        // freely; e.g. (false, false) hides both bars.
        if (!showNavigation) {
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        setNavigationStatusColor(Color.TRANSPARENT);
    }

    public void setNavigationStatusColor(int color) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the bar colours below to take effect;
        // the navigation bar is always set to white whatever color is passed, and only the status
        // bar uses the argument.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(Color.WHITE);
        getWindow().setStatusBarColor(color);
    }

    // 设置Android状态栏的字体颜色，状态栏为亮色的时候字体和图标是黑色，状态栏为暗色的时候字体和图标为白色
    // activity 当前需要修改的Activity
    // dark  改变状态栏的 颜色  true:状态栏字体和图标为暗色,false:状态栏字体和图标为亮色
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // setSystemUiVisibility replaces the whole flag set rather than adding to it, so
            // calling this discards flags set earlier, such as those from setFullscreen.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // The layout must be inflated before setFullscreen and the findViewById calls below, since
        // they act on the window's decor view and its children.
        setContentView(R.layout.activity_phone);
        setFullscreen(true, true);
        // Both listings run before any click handler is attached, so pathsss is already final when
        // the get-code view becomes tappable.
        getFileDirs(FileUtil.getDownPathess());
        getFileDirss(FileUtil.getDownPathessbdl());
        TextView qt = findViewById(R.id.qt);
        ImageView back = findViewById(R.id.back);

        privacyPolicyCheckBox = findViewById(R.id.privacyPolicyCheckBox);
        privacyPolicyLink = findViewById(R.id.privacyPolicyLink);
        userAgreementLink = findViewById(R.id.userAgreementLink);
        back.setOnClickListener(this);
        qt.setOnClickListener(this);
        privacyPolicyLink.setOnClickListener(this);
        userAgreementLink.setOnClickListener(this);

        yzm_codes = findViewById(R.id.yzm_codes);
        phoneInput = findViewById(R.id.et_find_oldpsw);
        submit = findViewById(R.id.textView8);
        getCodeView = findViewById(R.id.code);
        getCodeView.setOnClickListener(this);

        submit.setOnClickListener(this);
        // 60000 ms in 1000 ms steps gives roughly sixty ticks of the get-code label before it
        // resets.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);//实例化记时器
        goumai = getIntent().getStringExtra("goumai");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // getCodeView after the activity is gone.
        myCountDownTimer.cancel();
    }

    /**
     * Same as getFileDirs but fills itemsss and pathsss; when storage is missing or read-only it
     * shows a dialog and leaves both lists null.
     */
    public void getFileDirss(String filePath) {
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            itemsss = new ArrayList<String>();
            pathsss = new ArrayList<String>();
            File f = new File(filePath);
            // listFiles returns files in no fixed order, so sortFiles reorders the array in place
            // before names and paths are copied.
            File[] files = f.listFiles();
            sortFiles(files);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                itemsss.add(file.getName());
                pathsss.add(file.getPath());

            }
        } else {
            MyDialogTool.showSigleDialog(this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
        }
    }

    public void getFileDirs(String filePath) {
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            itemss = new ArrayList<String>();
            pathss = new ArrayList<String>();
            File f = new File(filePath);
            File[] files = f.listFiles();

            sortFiles(files);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                itemss.add(file.getName());
                pathss.add(file.getPath());

            }
        } else {
            MyDialogTool.showSigleDialog(this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
        }
    }

    // 按修改时间从新到旧排序
    private void sortFiles(File[] files) {
        // The comparator turns the signed difference into -1, 0 or 1 instead of returning the long
        // cast to int; e.g. f1 at 2000 and f2 at 1000 give diff 1000, so -1 and f1 sorts first,
        // giving newest-first order.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff < 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Submit checks, in order, an empty phone, an empty code and the policy checkbox, and
        // shows a toast and stops at the first one that fails.
        if (view.getId() == R.id.textView8) {
            String phone = phoneInput.getText().toString().trim();
            String yzm = yzm_codes.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ShowToast("手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(yzm)) {
                ShowToast("短信验证码不能为空");
                return;
            }
            if (privacyPolicyCheckBox.isChecked()) {
                // 测试账号（设置 testPhone、testCode，默认为空）不经服务器登录
                if (phone.equals(Cfg.loadStr(getApplicationContext(), "testPhone", ""))
                        && yzm.equals(Cfg.loadStr(getApplicationContext(), "testCode", ""))) {
                    // This local branch only matches the values stored under testPhone and
                    // testCode, and repeats the success steps of a server login without any
                    // request.
                    Cfg.saveStr(getApplicationContext(), "phone", phone);//存储当前的手机号
                    final String path = PATH + GSBDOWNs + File.separator;
                    final File filePath = new File(path);
                    //如果文件夹不存在
                    if (!filePath.exists()) {
                        //创建该文件夹
                        filePath.mkdir();
                    }
                    //创建以次数命名的空文件
                    final String fileName = String.valueOf(10);
                    File file = new File(filePath, fileName);

                    try {
                        // Opening and closing the stream is what creates the empty file; mkdir
                        // above creates only the last directory level, so if PATH itself is
                        // missing this throws FileNotFoundException, which is printed and sign-in
                        // continues.
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Cfg.saveStr(getApplicationContext(), "denglu", "1");
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
                    String nowDate = formatter.format(new Date(System.currentTimeMillis()));
                    Cfg.saveStr(getApplicationContext(), "LogonTime", nowDate);
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    // The login flag is saved after startActivity but before finish, in the same
                    // order as the main-screen cases of the server path.
                    Cfg.saveBool(getApplicationContext(), "login", true);
                    finish();
                } else {
                    // The third argument is what goes out as verificationCode; the second is not
                    // sent.
                    getJson(phone, yzm, yzm);
                }
            } else {
                this.ShowToast("必须勾选隐私政策和用户协议后才可以登录");
            }
        } else if (view.getId() == R.id.code) {
            if (phoneInput.getText().toString().trim().isEmpty()) {
                this.ShowToast("手机号不能为空");
            } else {
                // The count sent with the code request comes from the newest file in the
                // getFileDirss listing: a file named "3" sends 3, while a null or empty listing
                // sends 0.
                if (pathsss != null) {
                    if (pathsss.size() != 0) {
                        // Integer.parseInt on the file name throws NumberFormatException unless
                        // the name is a plain integer.
                        final File file = new File(pathsss.get(0).toString());
                        if (file.getName() != null) {
                            // The empty check above trims the input but this format check does
                            // not, so leading or trailing spaces make it fail.
                            if (isValidPhoneNumber(phoneInput.getText().toString())) {
                                getsmsNoCode(phoneInput.getText().toString(), Integer.parseInt(file.getName()));
                            } else {
                                Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {

                        if (isValidPhoneNumber(phoneInput.getText().toString())) {
                            getsmsNoCode(phoneInput.getText().toString(), 0);
                        } else {
                            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (isValidPhoneNumber(phoneInput.getText().toString())) {
                        getsmsNoCode(phoneInput.getText().toString(), 0);
                    } else {
                        Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (view.getId() == R.id.back) {
            // Back goes to MainActivity with a "back" extra and closes this screen instead of just
            // popping the task.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("back", "back");
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.privacyPolicyLink) {
            // 打开隐私政策链接的逻辑
            Intent intent = new Intent(this, WebActivity5.class);
            String url = "http://www.policy.example/privacy-policy.html";
            intent.putExtra("url", url);
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        } else if (view.getId() == R.id.userAgreementLink) {
            // 打开用户协议链接的逻辑
            Intent intent = new Intent(this, WebActivity5.class);
            String url = "file:///android_asset/yhxy.htm";
            intent.putExtra("url", url);
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the down action of the back key is handled, so the release event does not launch
        // MainActivity a second time; the event still passes to super afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//返回键按下
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("back", "back");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /*校验手机号格式*/
    public static boolean isValidPhoneNumber(String phone) {
        // Accepts exactly 11 digits starting with 1 and a second digit from 3 to 9; a number
        // starting 12, or one with 10 digits, is rejected.
        String pattern = "^1[3456789]\\d{9}$";
        return phone.matches(pattern);
    }

    /**
     * 将时间戳按指定格式转化为字符串
     */
    public static String formatTimestamp(long timestamp, String format) {
        // Uses the default locale; an invalid format pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format).format(new Date(timestamp));
    }

    public void ShowToast(String toast) {
        // Empty or null messages are skipped, so a server reply without "msg" shows nothing.
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        }
    }

    private void getJson(String phone, String yzm, String code) {
        // The progress dialog shown here is dismissed in both onSuccess and onFailure.
        DialogUtil.getInstance().showProgressDialog(this, getResources().getString(R.string.loading));
        RequestParams entity = new RequestParams();
        entity.put("phoneNumber", phone);
        entity.put("verificationCode", code);
        // Device brand and model are sent as one comma-separated string alongside the number and
        // code.
        entity.put("mobileInfo", "品牌:" + android.os.Build.BRAND + "," + "型号:" + android.os.Build.MODEL);
        XutilsTool.login_Post("https://api.service.example/app/login", entity, new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
                // The response must contain a "flag" entry; getBoolean returns a Boolean that is
                // unboxed here, and on true the "object" entry is mapped onto PhoneBean with
                // fastjson.
                JSONObject json = JSON.parseObject(result.toString());
                boolean flag = json.getBoolean("flag");
                if (flag) {
                    JSONObject jsonObject = json.getJSONObject("object");
                    PhoneBean logonBean = JSON.parseObject(jsonObject.toString(), PhoneBean.class);
                    Cfg.saveStr(getApplicationContext(), "phone", logonBean.getPhoneNumber());//存储当前的手机号
                    Cfg.saveStr(getApplicationContext(), "loginToken", logonBean.getLoginToken());//loginToken存储
                    Cfg.saveStr(getApplicationContext(), "uid", logonBean.getUid() + "");//uid存储
                    // The expire time is stored under both ndhy and ndhys; an empty or null value
                    // here is what later sends a "huiyuan" buyer to the membership screen.
                    Cfg.saveStr(getApplicationContext(), "ndhy", logonBean.getExpireTime());//到期时间
                    Cfg.saveStr(getApplicationContext(), "ndhys", logonBean.getExpireTime());//到期时间

                    Cfg.saveInt(getApplicationContext(), "totalRechargeCount", logonBean.getTotalRechargeCount());
                    Cfg.saveStr(getApplicationContext(), "rechargeTime", logonBean.getRechargeTime());
                    Cfg.saveStr(getApplicationContext(), "denglu", "1");

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
                    String nowDate = formatter.format(new Date(System.currentTimeMillis()));
                    Cfg.saveStr(getApplicationContext(), "LogonTime",nowDate);

                    final String path = PATH + GSBDOWNs + File.separator;
                    final File filePath = new File(path);
                    //如果文件夹不存在
                    if (!filePath.exists()) {
                        //创建该文件夹
                        filePath.mkdir();
                    }
                    //创建以次数命名的空文件
                    final String fileName = String.valueOf(logonBean.getEraseCount());
                    // The marker file is named after the server's erase count, e.g. a count of 4
                    // creates an empty file "4" under PATH + GSBDOWNs.
                    File ffile = new File(filePath, fileName);

                    try {
                        FileOutputStream fos = new FileOutputStream(ffile);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    /*
                     *根据有无返回到期时间判断是否已开通会员
                     *“goumai”值为“huiyuan”且未开通时跳转开通会员页面
                     */
                    if (goumai != null) {
                        // Null and empty expire times are treated alike as no membership.
                        if (logonBean.getExpireTime() == null || logonBean.getExpireTime().equals("")) {
                            if (goumai.equals("huiyuan")) {
                                Cfg.saveBool(getApplicationContext(), "login", true);
                                final Intent intent = new Intent(PhoneActivity.this, OpenmembershipActivity.class);
                                intent.putExtra("huiyuan", "yj");
                                intent.putExtra("goumai", "huiyuan");
                                // Unlike the other branches this one does not finish, so the
                                // result for request code 191 comes back to this activity.
                                startActivityForResult(intent, 191);
                            } else {
                                final Intent intent = new Intent(PhoneActivity.this, MainActivity.class);
                                startActivity(intent);
                                Cfg.saveBool(getApplicationContext(), "login", true);
                                finish();
                            }

                        } else {
                            final Intent intent = new Intent(PhoneActivity.this, MainActivity.class);
                            startActivity(intent);
                            Cfg.saveBool(getApplicationContext(), "login", true);
                            finish();
                        }
                    } else {
                        //直接登录
                        final Intent intent = new Intent(PhoneActivity.this, MainActivity.class);
                        startActivity(intent);
                        Cfg.saveBool(getApplicationContext(), "login", true);
                        finish();
                    }
                } else {
                    // A false flag leaves the user on this screen with the server's message as a
                    // toast.
                    ShowToast(json.getString("msg"));
                }
            }

            @Override
            public void onFailure(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
            }
        }));
    }

    /**
     * Sends the phone number with a GET; success is ignored and failure only dismisses any
     * progress dialog.
     */
    public void getPaperai(String phone) {
        RequestParams entity = new RequestParams();
        entity.put("phoneNumber", phone);

        RequestGet("https://api.service.example/app/ifsLogin", entity, new RequestListener() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
            }
        });
    }

    public void getsmsNoCode(String phone, int code) {
        String version = getVersionName(this);
        RequestParams entity = new RequestParams();
        entity.put("phoneNumber", phone);
        // The count parsed from the newest listed file name, or 0, goes out as eraseCount together
        // with the app version name.
        entity.put("eraseCount", code);
        entity.put("version", version);
        RequestGet("https://api.service.example/app/getverification", entity, new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
                JSONObject json = JSON.parseObject(result.toString());
                boolean flag = json.getBoolean("flag");
                if (flag) {
                    // Only a true flag starts the countdown, which locks the get-code view until
                    // onFinish; a false flag shows the server message and leaves the view
                    // clickable.
                    myCountDownTimer.start();
                    yzm_codes.requestFocus();
                } else {
                    ShowToast(json.getString("msg"));
                }
            }

            @Override
            public void onFailure(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
            }
        });
    }

    /*
     * 获取当前应用的版本号
     *
     * */
    public static String getVersionName(Context context) {
        // A null context yields an empty version string instead of a lookup.
        if (context == null) return "";
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Flag 0 asks the package manager for basic package info, which includes versionName.
            info = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    public void RequestGet(String url, RequestParams entity, RequestListener requestListener) {
        // Wraps the listener in RequestDate so both GET calls here share the same response
        // handling as the login POST.
        XutilsTool.Get(url, entity, new RequestDate(requestListener));
    }

    /**
     * Drives the get-code label: each tick shows the whole seconds left and blocks clicks, and
     * finishing restores the text and clicks.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeView.setClickable(false);
            // Integer division drops the remainder, e.g. 59500 ms left shows "59秒".
            getCodeView.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            getCodeView.setText("重新获取");
            getCodeView.setClickable(true);
        }
    }

    public static Boolean confirm(String number) {
        // Accepts any string of 9 to 20 characters; since "." excludes line terminators, a string
        // containing a newline fails.
        String regex = "^.{9,20}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }
}
