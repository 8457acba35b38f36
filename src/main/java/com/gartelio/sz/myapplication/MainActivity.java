/*
 * Runs the app's two-page home screen: a consent dialog on first launch, then a ViewPager with an
 * apply page and a more page, a version check and a token fetch, plus the handling of image-picker
 * results before opening the next screen. initView reads two stored flags; they decide whether
 * startDialog runs or the pager is built at once, and enterApp builds the same pager once the user
 * agrees. onActivityResult gets picked images, copies them if needed, and then checks dated folder
 * listings (filled by the getFileDir* helpers) and stored login and expiry values. Those checks
 * decide whether to open SelectImageActivity or show an out-of-quota dialog.
 */
package com.gartelio.sz.myapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.gartelio.sz.BaseActivity;
import com.gartelio.sz.R;
import com.gartelio.sz.fragment.ApplysFragment;
import com.gartelio.sz.fragment.MoreFragment;
import com.gartelio.sz.http.RequestDate;
import com.gartelio.sz.http.RequestListener;
import com.gartelio.sz.http.RequestParams;
import com.gartelio.sz.http.XutilsTool;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.DialogUtil;
import com.gartelio.sz.utils.FileUtil;
import com.gartelio.sz.utils.MyDialogTool;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Handles clicks on the bottom tab layouts itself, so onClick must tell the views apart by id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both roots are built once, when the class loads, from the application context, so
     * MyApplication must already have a context by then; PATH is the parent of the Picture folder
     * used by onActivityResult.
     */
    public static final String PATH =  MyApplication.getContext().getExternalFilesDir(null)+ "/sjcc/";
    public static final String PATHs =  MyApplication.getContext().getExternalFilesDir(null)+ "/szyy/";

    public static final String RootName = "/sjcc/";
    public static final String TUPIAN = "Picture";
    public static final String GSBDOWN = "Download";
    /**
     * mFragment holds the pages in the order the pager shows them: index 0 is ApplysFragment and
     * index 1 is MoreFragment; onActivityResult casts by these indexes.
     */
    private ViewPager mViewPager;
    private List<Fragment> mFragment = new ArrayList<>();
    private FragmentPagerAdapter mFragmentPagerAdapter;
    private TextView tv_first, tv_pdf, tv_fouth, tv_five,tv_six;
    private ImageView iv_six, iv_first, iv_five, iv_fouth,iv_pdf;
    private RelativeLayout relativeLayout1, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout2;
    private AlertDialog dialog;
    private AppBarConfiguration appBarConfiguration;

    /**
     * Each name list and its path list hold the same entries, index for index; getFileDirs,
     * getFileDires and getFileDirss each fill their own pair.
     */
    private List<String> items = new ArrayList<>();
    private List<String> paths = new ArrayList<>();
    private List<String> itemses=null;
    private List<String> pathses=null;    private List<String> itemsss=null;
    private List<String> pathsss=null;

    /**
     * The files picked in the last FILE_RESULT_PHOTOs result, passed on to SelectImageActivity; a
     * LinkedHashSet keeps the pick order and drops repeats.
     */
    private HashSet<String> filelists;
    /**
     * Relative path of the downloadable package, taken from the version response and later
     * appended to the download host by MyDialogCallBack.
     */
    private String filePath;
    private ArrayList<String> list ;
    /**
     * Mode string sent back by the picker; "bcachu" makes onActivityResult copy the images into
     * the Picture folder and skip the quota checks when not logged in.
     */
    private String cachu;
    /**
     * Request codes: FILE_RESULT_PHOTO sends one image to ZoomImageActivity, FILE_RESULT_PHOTOs
     * runs the quota and copy flow; screens opened from here use 2000, which equals SIGN_REQUESTs.
     */
    public static final int FILE_RESULT_PHOTO = 4;
    public static final int FILE_RESULT_PHOTOs = 10;
    public static final int SIGN_REQUESTs = 2000;
    private String rootPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // All setup happens in initView, so anything that needs the pager must run after this
        // call.
        initView();

    }


    /**
     * Builds a JSON string with a fresh random UUID as "account", a fixed masked "phoneNumber" and
     * the given token. It sleeps for 500 ms first, so calling it blocks the caller's thread; if
     * the sleep is interrupted or a put fails, it returns an empty string.
     */
    public static String getPhoneNumber(String token) {
        String phone;
        try {
            Log.i("ImageUtils", "一键登录换号");
            Thread.sleep(500);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account", UUID.randomUUID().toString());
            jsonObject.put("phoneNumber", "***********");
            jsonObject.put("token", token);
            phone = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            phone = "";
        }
        return phone;
    }

    /**
     * Binds the tab views and then picks one of three paths from stored flags: agreement stored
     * and SDK flag set builds the pager; agreement stored but SDK flag not set first saves the
     * flag and calls initSDK, then builds the same pager; no agreement shows the consent dialog
     * and builds nothing until enterApp.
     */
    private void initView() {
        mViewPager = findViewById(R.id.tab_viewpager);
        tv_first =  findViewById(R.id.tv_first);
        tv_fouth =  findViewById(R.id.tv_fouth);
        tv_five =  findViewById(R.id.tv_five);
        tv_six =  findViewById(R.id.tv_six);
        tv_pdf =  findViewById(R.id.tv_PDF);

        // Page 0 is selected at start, so its label and icon begin highlighted; onPageSelected
        // takes over after the first page change.
        tv_six.setTextColor(getResources().getColor(R.color.textcolor4));

        iv_first =  findViewById(R.id.iv_first);
        iv_six =  findViewById(R.id.iv_six);
        iv_fouth =  findViewById(R.id.iv_fouth);
        iv_five =  findViewById(R.id.iv_five);
        iv_pdf =  findViewById(R.id.iv_PDF);
        relativeLayout1 =  findViewById(R.id.relayout1);
        relativeLayout4 =  findViewById(R.id.relayout4);
        relativeLayout5 =  findViewById(R.id.relayout5);
        relativeLayout6 =  findViewById(R.id.relayout6);
        relativeLayout2 =  findViewById(R.id.relayout2);
        relativeLayout1.setOnClickListener(this);
        relativeLayout2.setOnClickListener(this);
        relativeLayout4.setOnClickListener(this);
        relativeLayout5.setOnClickListener(this);
        relativeLayout6.setOnClickListener(this);
        iv_five.setBackgroundResource(R.mipmap.app_qm);
        iv_six.setBackgroundResource(R.mipmap.app_first_parse);
        iv_first.setBackgroundResource(R.mipmap.app_apply);
        iv_fouth.setBackgroundResource(R.mipmap.app_more);
        iv_pdf.setBackgroundResource(R.mipmap.app_apply);
        // "yhxy" is written only by enterApp, so this is true only after the user has agreed in
        // the consent dialog once.
        String agreement = Cfg.loadStr(this,"yhxy","");
        if (agreement.equals("yhxy")){
            // startFinish writes "ssss" here, so a user who declined and later agrees from a fresh
            // dialog goes through enterApp, which saves "initSDK" again.
            String sdkState = Cfg.loadStr(getApplicationContext(),"initSDK","");
            if (sdkState.equals("initSDK")){
                ApplysFragment applysFragment;
                MoreFragment moreFragment;
                moreFragment = new MoreFragment();
                applysFragment = new ApplysFragment();
                mFragment.add(applysFragment);
                mFragment.add(moreFragment);
                // The adapter reads mFragment live, so the count and items follow whatever that
                // list holds when the pager asks.
                mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return mFragment.get(position);
                    }

                    @Override
                    public int getCount() {
                        return mFragment.size();
                    }

                    @Override
                    public int getItemPosition(Object object) {
                        // POSITION_NONE makes ViewPager treat every page as changed on
                        // notifyDataSetChanged, so it rebuilds the pages instead of reusing them.
                        return POSITION_NONE;
                    }
                };

                mViewPager.setAdapter(mFragmentPagerAdapter);
                mViewPager.addOnPageChangeListener(pageChangeListener);
                // ViewPager raises limits below 1 to 1, so the neighbouring page is still kept
                // alive.
                mViewPager.setOffscreenPageLimit(0);
                // A "back" extra with the value "back" opens on page 1; any other value or no
                // extra opens on page 0.
                String backexit = getIntent().getStringExtra("back");
                if (backexit!=null){
                    if (backexit.equals("back")){
                        mViewPager.setCurrentItem(1);
                    }else {
                        mViewPager.setCurrentItem(0);
                    }
                }else {
                    mViewPager.setCurrentItem(0);
                }
                // Both network calls start only once the pager exists, in each of the three setup
                // paths.
                initAccessTokenWithAkSk();
                check_version();
            }else {
                // Saves the flag before initSDK runs, so a later launch takes the first branch and
                // skips SDK setup.
                Cfg.saveStr(getApplicationContext(),"initSDK","initSDK");
                MyApplication.getInstance().initSDK();
                ApplysFragment applysFragment;
                MoreFragment moreFragment;
                moreFragment = new MoreFragment();
                applysFragment = new ApplysFragment();
                mFragment.add(applysFragment);
                mFragment.add(moreFragment);
                mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return mFragment.get(position);
                    }

                    @Override
                    public int getCount() {
                        return mFragment.size();
                    }

                    @Override
                    public int getItemPosition(Object object) {
                        return POSITION_NONE;
                    }
                };

                mViewPager.setAdapter(mFragmentPagerAdapter);
                mViewPager.addOnPageChangeListener(pageChangeListener);
                mViewPager.setOffscreenPageLimit(0);
                String backexit = getIntent().getStringExtra("back");
                if (backexit!=null){
                    if (backexit.equals("back")){
                        mViewPager.setCurrentItem(1);
                    }else {
                        mViewPager.setCurrentItem(0);
                    }
                }else {
                    mViewPager.setCurrentItem(0);
                }
                initAccessTokenWithAkSk();
                check_version();
            }
        }else {
            // With no stored agreement the pager stays without an adapter until enterApp runs.
            startDialog();
        }
    }

    /**
     * Fetches the app info, compares its Android version with the installed versionName and shows
     * the update dialog when the remote one is newer. The dialog shows only when the two strings
     * differ and compareVerson(remote, local) returns true.
     */
    private void check_version() {
        String local_version = getVersionName(this);
        String url_version = "https://app.example/Paperai/getAPPMessages";
        XutilsTool.Get(url_version, null, new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object msg) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(msg.toString());
                // filePath is stored before the flag is checked, so it is set whenever the
                // response has an "object", even when no update dialog follows.
                filePath = jsonObject.getJSONObject("object").getString("filePath");
                if(jsonObject.getString("flag").equals("true")){
                    String remote_version = jsonObject.getJSONObject("object").getString("softVersionAndroidNO");
                    String message = String.format(MainActivity.this.getString(R.string.update_tip),remote_version);
                    // The string test skips the compare call when both are the same version text.
                    if(!local_version.equals(remote_version)) {
                       if(compareVerson(remote_version,local_version)) {
                            MyDialogTool.showCustomDialog(MainActivity.this, message, false, new MyDialogCallBack(true));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Object error) {
                // A failed request clears the stored login flag, which onActivityResult reads to
                // choose its quota path.
                Cfg.saveBool(getApplicationContext(),"login",false);
            }
        }));
    }

    /**
     * Update dialog callback: cancelling does nothing, and confirming opens DownloadActivity3 for
     * the package at filePath.
     */
    class MyDialogCallBack implements MyDialogTool.DialogCallBack{
        boolean isDown;
        public MyDialogCallBack(boolean isDown){
            this.isDown = isDown;
        }
        @Override
        public void setOnCancelListener() {

        }
        @Override
        public void setOnConfrimListener() {

            // DownloadActivity3 gets the full URL, a fixed file name "paperAI.apk", the mime tag
            // "apk" and the target folder name "reader".
            Intent intent = new Intent(MainActivity.this, DownloadActivity3.class);
            intent.putExtra("url", "https://app.example/"+filePath);
            intent.putExtra("filename", "paperAI.apk");
            intent.putExtra("mime", "apk");
            intent.putExtra("location_folder", "reader");
            startActivity(intent);
        }
    };





        /**
         * Returns the installed package's versionName, or "" when the context is null.
         */
        public static String getVersionName(Context context){
            if(context == null){
                return "";
            }
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return packageInfo.versionName;
        }




    /**
     * 获取所需的权限
     */
    private void initPermissiones() {
        // Asks for three media-read permissions through XXPermissions; a grant needs no action,
        // and a denial runs the default handler and then shows a toast asking the user to enable
        // them in settings.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_AUDIO")
                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        Toast.makeText(MainActivity.this, "功能无法正常使用，请到设置界面开启媒体和文件的相关权限后进行操作", Toast.LENGTH_SHORT).show();
                    }
                });

    }








    /**
     * Shows the first-launch consent dialog. It cannot be cancelled by back or outside taps, so
     * the only ways out are the agree button (enterApp) and the cancel button (startFinish).
     */
    private void startDialog() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Cancelable is set after show(); it still takes effect on the showing dialog.
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        if (window != null) {
            // The content view is put on the dialog window, so the buttons are found through
            // window.findViewById, not the activity.
            window.setContentView(R.layout.dialog_intimates);// 为确认框设置内容
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning flags replaces any flags the window already had with FLAG_DIM_BEHIND
            // alone, so together with dimAmount 0.5 the screen behind is half-darkened.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.5f;
            window.setAttributes(layoutParams);
            TextView tv_1 = window.findViewById(R.id.tv_1);
            TextView tvCancel = window.findViewById(R.id.tv_cancel);
            TextView tvAgree = window.findViewById(R.id.tv_agree);
            // Lambdas route the two buttons to the only exits from the dialog.
            tvCancel.setOnClickListener(v -> startFinish());
            tvAgree.setOnClickListener(v -> enterApp());
            // This plain-text setText is replaced by the spannable text set at the end of this
            // block.
            tv_1.setText("感谢您选择试卷擦除专家APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，可通过人工客服或发邮件至service@mail.example与我们联系。您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String content = "感谢您选择试卷擦除专家APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，可通过人工客服或发邮件至service@mail.example与我们联系。您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!";
            spannableStringBuilder.append(content);

            ClickableSpan clickableSpan = new ClickableSpan() {//字体点击事件
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(MainActivity.this, WebActivity5.class);//进入隐私政策
                    intent.putExtra("url","http://www.policy.example/privacy-policy.html");
                    intent.putExtra("title","隐私政策");
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.blue));
                    ds.setUnderlineText(false);//去除下滑线
                }
            };
            ClickableSpan clickableSpan1 = new ClickableSpan() {//字体点击事件
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(MainActivity.this, WebActivity5.class);//进入用户协议
                    intent.putExtra("url","file:///android_asset/yhxy.htm");
                    intent.putExtra("title","用户协议");
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.blue));
                    ds.setUnderlineText(false);//去除下滑线
                }
            };
            // The span ranges are fixed character offsets into content, one for each of the two
            // bracketed titles. Any edit to the text before them shifts the clickable regions, so
            // the offsets must be recounted together with the text.
            spannableStringBuilder.setSpan(clickableSpan,65,71,0);
            spannableStringBuilder.setSpan(clickableSpan1,72,78,0);
            // Without LinkMovementMethod the TextView does not send taps to ClickableSpan.onClick.
            tv_1.setMovementMethod(LinkMovementMethod.getInstance());//使文字链接可点击
            tv_1.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Runs when the user agrees: builds the same two-page pager as initView, sets both stored
     * flags so later launches skip the dialog, and starts the token and version requests.
     */
    private void enterApp() {
        // The dialog field was set by startDialog, which is the only way this method is reached.
        dialog.cancel();
        ApplysFragment applysFragment;
        MoreFragment moreFragment;
        moreFragment = new MoreFragment();
        applysFragment = new ApplysFragment();
        mFragment.add(applysFragment);
        mFragment.add(moreFragment);

        mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };

        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setCurrentItem(0);
        // The flag order matters only on later launches: initView reads "yhxy" first and then
        // "initSDK", and both are set here.
        Cfg.saveStr(getApplicationContext(),"initSDK","initSDK");
        MyApplication.getInstance().initSDK();
        Cfg.saveStr(getApplicationContext(),"yhxy","yhxy");
        initAccessTokenWithAkSk();
        check_version();
    }

    /**
     * Declining marks the SDK flag with a value other than "initSDK" and closes the activity;
     * "yhxy" is not saved, so the dialog shows again next launch.
     */
    private void startFinish() {
        Cfg.saveStr(getApplicationContext(),"initSDK","ssss");
        dialog.cancel();
        finish();
    }

    /**
     * Only page selection matters; on every selected page all tabs are reset and then the selected
     * one is highlighted.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The reset must run before the highlight, or the selected tab would be greyed again.
            changeTextViewColor();
            changeSelectedTabState(position);
        }
    };
    /**
     * Puts every tab icon back to its unselected image and every label to grey.
     */
    private void changeTextViewColor() {

        iv_first.setBackgroundResource(R.mipmap.app_apply);
        iv_pdf.setBackgroundResource(R.mipmap.app_apply);
        iv_fouth.setBackgroundResource(R.mipmap.app_more);
        iv_five.setBackgroundResource(R.mipmap.app_qm);
        iv_six.setBackgroundResource(R.mipmap.app_first);

        tv_first.setTextColor(getResources().getColor(R.color.textcolor_gray));
        tv_pdf.setTextColor(getResources().getColor(R.color.textcolor_gray));
        tv_fouth.setTextColor(getResources().getColor(R.color.textcolor_gray));
        tv_five.setTextColor(getResources().getColor(R.color.textcolor_gray));
        tv_six.setTextColor(getResources().getColor(R.color.textcolor_gray));
    }

    /**
     * Highlights the tab for the given page: 0 uses the six views, 1 uses the fouth views; any
     * other position leaves all tabs grey.
     */
    private void changeSelectedTabState(int position) {
        switch (position) {
            case 0:
                tv_six.setTextColor(getResources().getColor(R.color.textcolor4));
                iv_six.setBackgroundResource(R.mipmap.app_first_parse);

                break;
            case 1:
                tv_fouth.setTextColor(getResources().getColor(R.color.textcolor4));
                iv_fouth.setBackgroundResource(R.mipmap.app_more_parse);
                break;
        }
    }





    /**
     * Lists pathd into itemses and pathses, newest first; when storage is missing or read-only it
     * does nothing and keeps the old lists.
     */
    public void getFileDires(String pathd) {
        boolean available = FileUtil.checkSDCardAvailable();
        boolean readOnly = FileUtil.isSdCardReadOnly();
        if (available && !readOnly){
            itemses = new ArrayList<String>();
            pathses = new ArrayList<String>();
            File file = new File(pathd);
            File[] listFiles = file.listFiles();
            sortFiles(listFiles);
            for (int i = 0; i < listFiles.length; i++) {
                File file1 = listFiles[i];
                itemses.add(file1.getName());
                pathses.add(file1.getPath());
            }
        }
    }
    /**
     * Lists pathd into items and paths, newest first, making new lists on each call. When storage
     * is missing or read-only it shows an error dialog and keeps the previous lists, which
     * onActivityResult then reads.
     */
    public void getFileDirs(String pathd) {
        boolean available = FileUtil.checkSDCardAvailable();
        boolean readOnly = FileUtil.isSdCardReadOnly();
        if (available && !readOnly){
            items = new ArrayList<String>();
            paths = new ArrayList<String>();
            File file = new File(pathd);
            File[] listFiles = file.listFiles();
            sortFiles(listFiles);
            for (int i = 0; i < listFiles.length; i++) {
                File file1 = listFiles[i];
                items.add(file1.getName());
                paths.add(file1.getPath());
            }
        }else {
            MyDialogTool.showSigleDialog(this, getString(R.string.insert_attachfailed),
                    getString(R.string.text_right), false);
        }
    }

    /**
     * 根据时间排序
     */
    private void sortFiles(File[] files) {
        // Sorts in place by last-modified time, newest first, so index 0 of each listing is the
        // most recently changed file.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                // Compares explicitly rather than subtracting the longs, so a large time gap
                // cannot overflow an int result.
                long t1 = file1.lastModified();
                long t2 = file2.lastModified();
                if (t1 < t2) {
                    return 1;
                } else if (t1 == t2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }


    /**
     * Only relayout4 and relayout6 switch pages; the other registered layouts have no branch and
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.relayout4){
            mViewPager.setCurrentItem(1);
        }else if (v.getId()==R.id.relayout6){
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back only while no fragment is on the back stack; otherwise super pops the stack
        // as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                long mCurTime = System.currentTimeMillis();
                // Two back presses within 2000 ms close the activity. If the first press sets
                // exitTime and the next comes 1500 ms later, 1500 is not over 2000, so finish()
                // runs; a press 2500 ms later shows the toast again.
                if (mCurTime - exitTime > 2  * 1000) {

                    Toast.makeText(getApplicationContext(), getString(R.string.text_exit),
                            Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                    // Returning here skips super.onKeyDown, so the first press only shows the
                    // toast and resets the timer.
                    return false;
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * it.
     */
    private long exitTime=0;

    /**
     * Requests an OAuth access token with the client-credentials grant and saves it under
     * "bytoken". Success and failure both dismiss the shared progress dialog, so any caller that
     * showed it has it closed either way.
     */
    private void initAccessTokenWithAkSk() {
        RequestParams loginParams = new RequestParams();
        XutilsTool.Postes("https://aip.baidubce.com/oauth/2.0/token?" +
                "grant_type=client_credentials&client_id=YOUR_API_KEY&client_secret=YOUR_SECRET_KEY",loginParams,  new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object msg) throws IllegalAccessException {

                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(msg.toString());
                String tokens = jsonObject.getString("access_token");
                // A response without "access_token" saves null under the key.
                Cfg.saveStr(getApplication(),"bytoken",tokens);
                DialogUtil.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Object msg) {

                DialogUtil.getInstance().dismissProgressDialog();
            }
        }));
    }

    /**
     * First refreshes the apply page's file list from its download folder on every result. Result
     * code 191 also reloads the more page. Then it branches on the request code: FILE_RESULT_PHOTO
     * sends the first picked image to ZoomImageActivity, and FILE_RESULT_PHOTOs runs the copy and
     * quota flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getItem returns the fragment stored in mFragment, so index 0 is always the
        // ApplysFragment added at setup.
        ApplysFragment applyWorkFragment = ((ApplysFragment) mFragmentPagerAdapter.getItem(0));
        applyWorkFragment.getFileDir(FileUtil.getDownPathss());
        // 191 matches the request code used below when opening OpenmembershipActivity.
        if (resultCode==191){
            MoreFragment fragment =((MoreFragment) mFragmentPagerAdapter.getItem(1));
            fragment.initDate();
        }

        if (requestCode == FILE_RESULT_PHOTO) {
            if (data != null) {
                list = data.getStringArrayListExtra("selectItems");
                Log.e("@!3213213",list.toString());
                Intent selectIntent = new Intent(this, ZoomImageActivity.class);
                // Only the first picked image is passed; "paths" is sent as the string "0".
                selectIntent.putExtra("path", list.get(0));
                selectIntent.putExtra("paths","0");
                    startActivityForResult(selectIntent, 2000);

            }


        } else if (requestCode==FILE_RESULT_PHOTOs){
            // Null data, as on a cancelled picker, skips the whole flow.
            if (data!=null){
                list = data.getStringArrayListExtra("selectItems");
                cachu = data.getStringExtra("cachu");
                Log.e("@!3213213",list.toString());
                // A new set on each result, so files from an earlier pick are not carried over.
                filelists = new LinkedHashSet<>();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd  HH-mm-ss");
                    // Copies go to PATH/Picture/, made under the app's external files folder.
                    String picpath= PATH+"Picture"+File.separator;
                    // mkdirs here creates a directory named .nomedia along with any missing
                    // parents, including the Picture folder; media scanners skip a folder that
                    // holds a .nomedia entry.
                    File noMedia = new File(picpath + "/.nomedia");
                if (!noMedia.exists()) {
                    noMedia.mkdirs();
                }

                File folder = new File(picpath);
                if (!folder.exists()){
                    folder.mkdir();
                }
                // Copy names use fixed GMT+08 time whatever the device zone is.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                // In "bcachu" mode each pick is copied and the copy's path, not the original, goes
                // into filelists; in the other mode the original paths are passed on unchanged.
                if (cachu.equals("bcachu")){
                    for (int i=0;i<list.size();i++){
                        // Timestamps only reach seconds, so the index i keeps names unique within
                        // one batch: three picks in the same second end in -0, -1 and -2.
                        String datetime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                        String dateFilenames = "试卷"+datetime+"-"+i+".jpg";
                        File copy = new File(folder,dateFilenames);
                        filelists.add(copy.toString());
                        File original = new File(list.get(i));
                        // java.nio.file.Files exists only from API 26, so the copy runs only
                        // there; the target path has already been added to filelists on every
                        // level.
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                            Path originalPath = original.toPath();
                            Path copyPath = copy.toPath();
                            try {
                                Files.copy(originalPath,copyPath, StandardCopyOption.REPLACE_EXISTING);
                            } catch (IOException e) {
                                // A failed copy is rethrown unchecked, which ends the result
                                // handling at that point.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }else {
                    for (String picked : list) {
                        filelists.add(picked);
                    }
                }
                // The newest entry of this folder is read below as a usage marker, where a name of
                // "0" means the quota is spent.
                rootPaths = FileUtil.getDownPathess();
                getFileDirs(rootPaths);
                // Logged-in users are checked against the stored end date "ndhy"; users who are
                // not logged in are checked against the bdl folder below.
                if (Cfg.loadBool(getApplicationContext(),"login",false)){
                    String endTimes = Cfg.loadStr(getApplication(),"ndhy","");
                    // With no stored end date the decision rests only on the newest file name; an
                    // empty folder leaves paths empty and nothing opens.
                    if (endTimes==null || endTimes.equals("")){
                        if (paths.size()!=0){
                            File aa = new File(paths.get(0).toString());
                            String bb = aa.getName();
                            // The dialog's cancel callback is the one that navigates: it opens
                            // OpenmembershipActivity for result 191, whose return reloads the more
                            // page.
                            if (bb.equals("0")){
                                MyDialogTool.showCustomDialogsse(MainActivity.this,"擦除次数已经用完，是否需要购买", new MyDialogTool.DialogCallBack() {
                                    @Override
                                    public void setOnCancelListener() {
                                        Intent a = new Intent(MainActivity.this, OpenmembershipActivity.class);
                                        a.putExtra("huiyuan","yd");
                                        startActivityForResult(a,191);
                                    }

                                    @Override
                                    public void setOnConfrimListener() {

                                    }
                                });
                            }else {
                                // The next screen receives the picked files, the fixed "dp" value
                                // "dps" and the current mode; its result also comes back with
                                // request code 2000.
                                Intent selectIntents = new Intent(this, SelectImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("file",filelists);
                                bundle.putSerializable("dp","dps");
                                bundle.putSerializable("cachu",cachu);
                                selectIntents.putExtras(bundle);
                                startActivityForResult(selectIntents, 2000);
                            }
                        }
                    }else {
                        //判断系统时间是不是在结束时间之后
                        SimpleDateFormat simpleDateFormata = new SimpleDateFormat( "yyyy-MM-dd");
                        // Both strings are zero-padded "yyyy-MM-dd", so comparing them as text
                        // gives the same order as the dates; a result of 0 or less means today is
                        // on or before the stored end date.
                        String dateFilenamea = simpleDateFormata.format(new Date(System.currentTimeMillis()));
                        int strings =  dateFilenamea.compareTo(endTimes);
                        // Before or on the end date the quota folder is not checked at all.
                        if (strings<=0){
                            Intent selectIntents = new Intent(this, SelectImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("file",filelists);
                            bundle.putSerializable("dp","dps");
                            bundle.putSerializable("cachu",cachu);
                            selectIntents.putExtras(bundle);
                            startActivityForResult(selectIntents, 2000);
                        }else {
                            // After the end date the check falls back to the same folder marker as
                            // the no-date case.
                            if (paths.size()!=0){
                                File aa = new File(paths.get(0).toString());
                                String bb = aa.getName();
                                if (bb.equals("0")){
                                    MyDialogTool.showCustomDialogsse(MainActivity.this,"擦除次数已经用完，是否需要购买", new MyDialogTool.DialogCallBack() {
                                        @Override
                                        public void setOnCancelListener() {
                                            Intent a = new Intent(MainActivity.this, OpenmembershipActivity.class);
                                            a.putExtra("huiyuan","yd");
                                            startActivityForResult(a,191);
                                        }

                                        @Override
                                        public void setOnConfrimListener() {

                                        }
                                    });
                                }else {
                                    Intent selectIntents = new Intent(this, SelectImageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("file",filelists);
                                    bundle.putSerializable("dp","dps");
                                    bundle.putSerializable("cachu",cachu);
                                    selectIntents.putExtras(bundle);
                                    startActivityForResult(selectIntents, 2000);
                                }
                            }
                        }
                    }
                }else {
                    // Not logged in: "bcachu" picks go straight on with no quota check.
                    if (cachu.equals("bcachu")){
                        Intent selectIntents = new Intent(this, SelectImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("file",filelists);
                        bundle.putSerializable("dp","dps");
                        bundle.putSerializable("cachu",cachu);
                        selectIntents.putExtras(bundle);
                        startActivityForResult(selectIntents, 2000);
                    }else {
                        // The bdl folder listing fills pathsss, and its newest entry is the marker
                        // read on the next line.
                        String pathd = FileUtil.getDownPathessbdl();
                        getFileDirss(pathd);
                            // An empty bdl folder counts as "0".
                            String bb = pathsss.size()!=0 ? new File(pathsss.get(0).toString()).getName() : "0";
                            if (bb.equals("0")){
                                // A stored "denglu" of "1" gets the purchase prompt; any other
                                // value gets the prompt to log in for more uses.
                                String denglu = Cfg.loadStr(getApplication(),"denglu","");
                                if (denglu!=null){
                                    if (denglu.equals("1")){
                                        // Its cancel callback opens PhoneActivity with goumai
                                        // "huiyuan" and closes this activity.
                                        MyDialogTool.showCustomDialogsse(MainActivity.this,"擦除次数已经用完，是否需要购买", new MyDialogTool.DialogCallBack() {
                                            @Override
                                            public void setOnCancelListener() {
                                                Intent a = new Intent(MainActivity.this, PhoneActivity.class);
                                                a.putExtra("goumai","huiyuan");
                                                startActivity(a);
                                                finish();
                                            }

                                            @Override
                                            public void setOnConfrimListener() {

                                            }
                                        });
                                    }else {
                                        // Its cancel callback opens PhoneActivity with goumai
                                        // "denglu" and closes this activity.
                                        MyDialogTool.showCustomDialogsses(MainActivity.this,"擦除次数已用完，登录后会获得5次擦除次数", new MyDialogTool.DialogCallBack() {
                                            @Override
                                            public void setOnCancelListener() {
                                                Intent a = new Intent(MainActivity.this, PhoneActivity.class);
                                               a.putExtra("goumai","denglu");
                                                startActivity(a);
                                                finish();
                                            }

                                            @Override
                                            public void setOnConfrimListener() {

                                            }
                                        });
                                    }
                                }else {
                                    // Same login prompt as the branch above, reached when the
                                    // stored value is null.
                                    MyDialogTool.showCustomDialogsses(MainActivity.this,"擦除次数已用完，登录后会获得5次擦除次数", new MyDialogTool.DialogCallBack() {
                                        @Override
                                        public void setOnCancelListener() {
                                            Intent a = new Intent(MainActivity.this, PhoneActivity.class);
                                            a.putExtra("goumai","denglu");
                                            startActivity(a);
                                            finish();
                                        }

                                        @Override
                                        public void setOnConfrimListener() {

                                        }
                                    });
                                }

                            }else {
                                // A marker other than "0" lets the user go on to the selection
                                // screen.
                                Intent selectIntents = new Intent(this, SelectImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("file",filelists);
                                bundle.putSerializable("dp","dps");
                                bundle.putSerializable("cachu",cachu);
                                selectIntents.putExtras(bundle);
                                startActivityForResult(selectIntents, 2000);
                            }
                    }



                }
            }
        }

    }    public void getFileDirss(String pathd) {
        // Lists pathd into itemsss and pathsss, newest first; when storage is missing or read-only
        // it shows the error dialog and keeps the previous lists.
        boolean available = FileUtil.checkSDCardAvailable();
        boolean readOnly = FileUtil.isSdCardReadOnly();
        if (available && !readOnly){
            itemsss = new ArrayList<String>();
            pathsss = new ArrayList<String>();
            File file = new File(pathd);
            File[] listFiles = file.listFiles();
            sortFiles(listFiles);
            for (int i = 0; i < listFiles.length; i++) {
                File file1 = listFiles[i];
                itemsss.add(file1.getName());
                pathsss.add(file1.getPath());
            }
        }else {
            MyDialogTool.showSigleDialog(this, getString(R.string.insert_attachfailed),
                    getString(R.string.text_right), false);
        }
    }






}
