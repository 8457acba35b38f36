/*
 * Lists the files of the folder returned by FileUtil.getDownPaths, newest first, and offers
 * per-file actions (view, rename, share, save, open elsewhere, delete) through dialogs. initView
 * fills the list only when the stored "yhxy" value equals "yhxy". Image import and camera capture
 * first go through permission checks and then start other activities for a result, and
 * onActivityResult reloads the list. items and paths are parallel lists rebuilt by getFileDir and
 * indexed by the tapped position in every menu callback. filename and mime are set by the document
 * menu before IntentUri and openFile read them.
 */
package com.gartelio.sz.myapplication;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gartelio.sz.BaseActivity;
import com.gartelio.sz.PermissionInterceptor;
import com.gartelio.sz.R;
import com.gartelio.sz.adapter.MineDirectoryAdapter;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.DisplayUtil;
import com.gartelio.sz.utils.FileUtil;
import com.gartelio.sz.utils.GlideLoader;
import com.gartelio.sz.utils.MIME;
import com.gartelio.sz.utils.MyDialogTool;
import com.gartelio.sz.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ApplyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Appended to the app's external files directory to form PATH; the leading and trailing
     * slashes let TUPIAN be added directly after it.
     */
    public static final String RootName = "/szyy/";//根目录
    public static final String GSBDOWN = "Download";
    public static final String TUPIAN = "Picture";

    /**
     * Built once when the class is initialized, so MyApplication.getContext() must already return
     * a context by then. Rename targets are PATH + TUPIAN + separator.
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null) + RootName;
    private TextView qm_phone, tp_phone;
    /**
     * Request code for CaptureJzActivity and ZoomImageActivitys. onActivityResult does not test
     * for it, because it reloads the list after any result.
     */
    public static final int SIGN_REQUESTs = 2000;
    /**
     * Request code given to ImagePicker; onActivityResult matches it before reading "selectItems"
     * from the returned intent.
     */
    public static final int FILE_RESULT_PHOTO = 4;
    private View view;
    private ArrayList<String> list;
    private String rootPath;
    private ListView mListView;
    private static int MAX_WIDTH = 550;
    private static int MAX_HEIGHT = 750;
    private TextView comm_new;
    private PopupWindow mPopupWindow;
    /**
     * Set in case 0 of the document menu and read afterwards by IntentUri, which tests its
     * extension.
     */
    private String filename;
    /**
     * Extension text without the dot, such as "pdf". openFile also reads it, so it holds whatever
     * the last document-menu open stored.
     */
    private String mime;

    /**
     * Names shown in the list. Index i here and index i in paths describe the same file;
     * getFileDir rebuilds both together and delete removes from both. Both stay null until
     * getFileDir has run.
     */
    private List<String> items = null;
    private List<String> paths = null;
    private static String pdfUrl;
    private TextView toptext;
    private MineDirectoryAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sapplication);
        initView();
        initDate();
    }


    /**
     * Binds views and click handlers, sets the title, and lists the download folder only when the
     * stored agreement flag is present.
     */
    private void initView() {
        ImageView imageTitleBack = findViewById(R.id.imageTitleBack);
        comm_new = findViewById(R.id.comm_new);
        mListView = findViewById(R.id.mListView);
        qm_phone = findViewById(R.id.qm_phone);
        tp_phone = findViewById(R.id.tp_phone);

        qm_phone.setOnClickListener(this);
        tp_phone.setOnClickListener(this);
        mListView.setOnItemClickListener(this);


        comm_new.setOnClickListener(this);
        imageTitleBack.setVisibility(View.VISIBLE);
        imageTitleBack.setOnClickListener(this);
        TextView mTitle = findViewById(R.id.textTitleName);

        mTitle.setText("文件签名");

        // With any other stored value the list gets no adapter here. items and paths stay null
        // until onActivityResult loads them.
        String yhxy = Cfg.loadStr(this, "yhxy", "");
        if (yhxy.equals("yhxy")) {
            rootPath = FileUtil.getDownPaths();
            getFileDir(rootPath);
        }

    }

    private void initDate() {


    }


    /**
     * Dispatches clicks on the title-bar menu button, the back button, the image-import button and
     * the custom-signature button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comm_new) {//右侧弹出菜单
            showPop();
        } else if (v.getId() == R.id.imageTitleBack) {//返回按钮

            finish();

        } else if (v.getId() == R.id.tp_phone) {//导入图片

            initPermission();
        } else if (v.getId() == R.id.qm_phone) {//自定义签名

            Intent intent = new Intent(this, SignActivity.class);
            startActivity(intent);

        }
    }


    /**
     * Builds the popup on first use and reuses it afterwards. Its first entry starts camera
     * capture through initPermissions and its second starts image import through initPermission;
     * both close the popup.
     */
    private void showPop() {
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_chat, null);
            TextView pw_framework_single = view.findViewById(R.id.pw_framework_single);
            TextView pw_framework_addchat = view.findViewById(R.id.pw_framework_addchat);
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set so the focusable, outside-touchable popup can be closed
            // by touching outside it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            pw_framework_single.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPermissions();
                    mPopupWindow.dismiss();
                }
            });
            pw_framework_addchat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPermission();
                    mPopupWindow.dismiss();
                }
            });
        }

        // Anchored top-right, pushed down by 50dp converted to pixels plus the status bar height.
        // For example, at density 3 with a 72px status bar that is 150 + 72 = 222px from the top.
        mPopupWindow.showAtLocation(comm_new, Gravity.RIGHT | Gravity.TOP, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()) + DisplayUtil.getStatusBarHeight(this));
    }


    /**
     * When image access is already granted, opens the picker for one image with FILE_RESULT_PHOTO.
     * Otherwise it shows an explanation dialog whose left button requests the media permissions
     * and then opens the same picker.
     */
    private void initPermission() {
        if (XXPermissions.isGranted(ApplyActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {

            ImagePicker.getInstance()
                    .setTitle("标题")//设置标题
                    .showCamera(false)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频
                    .filterGif(false)//设置是否过滤gif图片
                    .setMaxCount(1)//设置最大选择图片数目
                    .setSingleType(false)//设置图片视频不能同时选择
                    .setImageLoader(new GlideLoader())//设置自定义图片加载器
                    .starts(ApplyActivity.this, FILE_RESULT_PHOTO);
        } else {


            //用dialog显示
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View mview = LayoutInflater.from(this).inflate(R.layout.view_mydialogsss, null);
            TextView qx_sure = mview.findViewById(R.id.view_dialog_left);
            TextView view_dialog_title1 = mview.findViewById(R.id.view_dialog_title1);
            TextView qx_cancle = mview.findViewById(R.id.view_dialog_right);
            TextView view_dialog_title = mview.findViewById(R.id.view_dialog_title);
            view_dialog_title1.setText("开启导入照片权限");
            view_dialog_title.setText("为了保持正常使用导入照片功能，需要开启试卷擦除专家的访问媒体权限。请点击“授权”按钮继续使用该功能。");

            AlertDialog mDialog = builder.create();
            mDialog.show();
            // The custom view is set after show() so that it replaces the dialog's default
            // content.
            mDialog.setContentView(mview);
            // Back presses and outside taps do not close the dialog; only its two buttons do.
            mDialog.setCancelable(false);

            qx_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests three media permissions at once. The result arrives later in the
                    // callback, after the dialog below has already been closed.
                    XXPermissions.with(ApplyActivity.this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES)
                            .permission(Manifest.permission.READ_MEDIA_AUDIO)
                            .permission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    // The picker opens once image access is granted, whatever
                                    // the answer for the other two media permissions.
                                    if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                                        ImagePicker.getInstance()
                                                .setTitle("标题")//设置标题
                                                .showCamera(false)//设置是否显示拍照按钮
                                                .showImage(true)//设置是否展示图片
                                                .showVideo(false)//设置是否展示视频
                                                .filterGif(false)//设置是否过滤gif图片
                                                .setMaxCount(1)//设置最大选择图片数目
                                                .setSingleType(false)//设置图片视频不能同时选择
                                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                                .starts(ApplyActivity.this, FILE_RESULT_PHOTO);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // Runs the library's default denial handling before the toast.
                                    OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                    Toast.makeText(ApplyActivity.this, "功能无法正常使用，请到设置界面开启相关权限后进行操作", Toast.LENGTH_SHORT).show();
                                }
                            });
                    // Closes the dialog as soon as the request is issued, without waiting for the
                    // permission answer.
                    mDialog.dismiss();
                }
            });

            qx_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mDialog.dismiss();
                }
            });


        }


    }


    /**
     * Requests the camera permission. Only when every requested permission is granted does it
     * start CaptureJzActivity, with an empty "statename", for SIGN_REQUESTs.
     */
    private void initPermissions() {

        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            Intent intent = new Intent(ApplyActivity.this, CaptureJzActivity.class);
                            intent.putExtra("statename", "");
                            startActivityForResult(intent, SIGN_REQUESTs);
                            mPopupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        Toast.makeText(ApplyActivity.this, "功能无法正常使用，请到设置界面开启相关权限后进行操作", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Chooses the menu by a substring test on the full path: a path containing ".docx" or ".pdf"
     * anywhere gets the document menu and every other file gets the image menu. position is
     * captured and later used to index the current items and paths.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (paths.get(position).contains(".docx") || paths.get(position).contains(".pdf")) {


            // Menu entry order matches switch cases 0 to 4 below.
            String[] menuItem = new String[]{"WPS个人版查阅", "重命名", "分享", "其它应用打开", getString(R.string.dialog_str_query_delete)};
            MyDialogTool.showCustomDialog(this, "文件操作", menuItem, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                    switch (pos) {
                        case 0:
                            // Takes the text after the last dot of the shown name. For example,
                            // "a.b.pdf" splits into ["a","b","pdf"], so mime becomes "pdf".
                            filename = items.get(position);
                            String[] result = filename.split("\\.");
                            mime = result[result.length - 1];
                            IntentUri(new File(paths.get(position)), mime);
                            break;
                        case 1:
                            // Takes the text after the last "/" and cuts off its ending, e.g.
                            // ".../Picture/a.pdf" gives "a"; the new name keeps that ending.
                            final String fileName = paths.get(position).substring(paths.get(position).lastIndexOf("/"), paths.get(position).length());
                            // fileName still starts with "/", so the name is cut from index 1. For
                            // "/a.pdf", ending is ".pdf" and the name spans 1 to 6 - 4 = 2, giving
                            // "a".
                            final String ending = fileName.substring(fileName.lastIndexOf("."));
                            final String name = fileName.substring(1, fileName.length() - ending.length());
                            MyDialogTool.showFlowDialog(ApplyActivity.this, "重命名", name, new MyDialogTool.DialogCallBack2() {
                                @Override
                                public void setOnConfrimListeners(String ts) {
                                    File oldName = new File(paths.get(position));

                                    // The target folder is always PATH + "Picture/", whatever
                                    // folder the file came from, so the file is moved there under
                                    // the new name.
                                    String path = PATH + TUPIAN + File.separator;
                                    File dir = new File(path);
                                    if (!dir.exists()) {
                                        // mkdir creates only the last level, so PATH itself must
                                        // already exist for the folder to be made.
                                        dir.mkdir();
                                    }
                                    // The new name keeps the old ending, ".docx" or ".pdf".
                                    String newName = ts + ending;
                                    // The result of renameTo is ignored; the reload below of the
                                    // listed folder shows what is actually on disk.
                                    oldName.renameTo(new File(dir, newName));

                                    // Rebuilds items, paths and the adapter so positions match the
                                    // folder after the rename.
                                    rootPath = FileUtil.getDownPaths();
                                    getFileDir(rootPath);
                                }

                                @Override
                                public void setOnCancelListener() {

                                }
                            });

                            break;
                        case 2:
                            // Shares the file through the system chooser only if it still exists
                            // on disk.
                            File file = new File(paths.get(position));

                            if (file.exists()) {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                //判断SDK版本是否大于7.0
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    //通过FileProvider创建一个content类型的Uri
                                    Uri contentUri = FileProvider.getUriForFile(ApplyActivity.this, "com.gartelio.sz.fileprovider", file);
                                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                }
                                // The MIME type comes from the extension after the last dot, via
                                // getFileType and MIME.getMIMEType.
                                share.setType(MIME.getMIMEType(getFileType(paths.get(position))));//此处可发送多种文件
                                // setFlags replaces every flag set so far, including the read
                                // grant added above, which is why the next line adds the grant
                                // again.
                                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(share, "分享文件"));
                            } else {
                                Toast.makeText(ApplyActivity.this, "分享文件不存在", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 3:
                            // Hands the path and its extension to FileUtil.OpenSystemService.
                            FileUtil.OpenSystemService(ApplyActivity.this, paths.get(position), getFileType(paths.get(position)));
                            break;
                        case 4:
                            // The confirmation dialog shows the file's name; nothing is deleted
                            // until it is confirmed.
                            File deleteFile = new File(paths.get(position).toString());
                            MyDialogTool.showCustomDialoges(ApplyActivity.this, "您要删除这个文件吗？", deleteFile.getName(), new MyDialogTool.DialogCallBack() {
                                @Override
                                public void setOnConfrimListener() {
                                    File file = new File(paths.get(position));
                                    // Deletes the file, then removes the same index from both
                                    // lists so they stay aligned, and refreshes the adapter that
                                    // getFileDir built from these list objects.
                                    file.delete();
                                    items.remove(position);
                                    paths.remove(position);
                                    listAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void setOnCancelListener() {

                                }
                            });


                            break;

                    }
                }
            });
        } else {
            // Menu entry order matches switch cases 0 to 5 below.
            String[] menuItem = new String[]{"查看", "重命名", "保存相册", "分享", "其它应用打开", getString(R.string.dialog_str_query_delete)};
            MyDialogTool.showCustomDialog(this, "文件操作", menuItem, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                    switch (pos) {
                        case 0:

                            // Opens the image at this path in ImageActivity in "view" mode with an
                            // empty filename and index 0.
                            Intent intent = new Intent(ApplyActivity.this, ImageActivity.class);
                            intent.putExtra("picurl", paths.get(position));
                            intent.putExtra("filename", "");
                            intent.putExtra("type", "view");
                            intent.putExtra("flag", 0);
                            intent.putExtra("position", 0);

                            startActivity(intent);
                            break;
                        case 1:

                            // Cut at ".jpg", e.g. ".../b.jpg" gives "b". Other extensions stay
                            // in the prefilled name.
                            final String name = paths.get(position).substring(paths.get(position).lastIndexOf("/"), paths.get(position).length()).substring(1).split(".jpg")[0];
                            MyDialogTool.showFlowDialog(ApplyActivity.this, "重命名", name, new MyDialogTool.DialogCallBack2() {
                                @Override
                                public void setOnConfrimListeners(String ts) {
                                    File oldName = new File(paths.get(position));

                                    String path = PATH + TUPIAN + File.separator;
                                    File dir = new File(path);
                                    if (!dir.exists()) {
                                        dir.mkdir();
                                    }
                                    // The new name always gets ".jpg", whatever the old extension
                                    // was.
                                    String newName = ts + ".jpg";
                                    oldName.renameTo(new File(dir, newName));

                                    rootPath = FileUtil.getDownPaths();
                                    getFileDir(rootPath);
                                }

                                @Override
                                public void setOnCancelListener() {

                                }
                            });
                            break;
                        case 2:
                            try {
                                // Adds the image at this path to the system media store, with the
                                // path as its title. The call throws FileNotFoundException when
                                // the file cannot be read, which leads to the failure toast.
                                MediaStore.Images.Media.insertImage(getContentResolver(), paths.get(position), paths.get(position), null);
                                ToastUtils.showToast("保存成功");

                            } catch (FileNotFoundException e) {
                                ToastUtils.showToast("保存失败");
                                e.printStackTrace();
                            }

                            break;
                        case 3:
                            // Same sharing steps as in the document menu.
                            File file = new File(paths.get(position));

                            if (file.exists()) {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                //判断SDK版本是否大于7.0
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    //通过FileProvider创建一个content类型的Uri
                                    Uri contentUri = FileProvider.getUriForFile(ApplyActivity.this, "com.gartelio.sz.fileprovider", file);
                                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                }
                                share.setType(MIME.getMIMEType(getFileType(paths.get(position))));//此处可发送多种文件
                                // Replaces all earlier flags, so the read grant is added again on
                                // the next line.
                                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(share, "分享文件"));
                            } else {
                                Toast.makeText(ApplyActivity.this, "分享文件不存在", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 4:
                            // Hands the path and its extension to FileUtil.OpenSystemService.
                            FileUtil.OpenSystemService(ApplyActivity.this, paths.get(position), getFileType(paths.get(position)));
                            break;
                        case 5:

                            File imageFile = new File(paths.get(position).toString());
                            MyDialogTool.showCustomDialoges(ApplyActivity.this, "您要删除这个图片吗？", imageFile.getName(), new MyDialogTool.DialogCallBack() {
                                @Override
                                public void setOnConfrimListener() {
                                    // On confirm the file is deleted and the same index is removed
                                    // from both lists, keeping them aligned.
                                    String path = paths.get(position).toString();
                                    File file = new File(path);
                                    file.delete();
                                    items.remove(position);
                                    paths.remove(position);
                                    listAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void setOnCancelListener() {

                                }
                            });
                            break;

                    }
                }
            });

        }

    }

    /**
     * Returns the text after the last dot, or "" when there is none. For example, "x/a.tar.gz"
     * gives "gz" and "x/readme" gives "".
     */
    private String getFileType(String path) {
        String extension = "";
        int i = path.lastIndexOf(".");
        if (i != -1) {
            extension = path.substring(i + 1, path.length());
        }
        return extension;
    }

    /**
     * Reloads the list after every returned activity, so files made by the capture or zoom screens
     * appear. For a picker result it also opens the chosen image in ZoomImageActivitys, whose own
     * result comes back here and reloads the list again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        rootPath = FileUtil.getDownPaths();
        getFileDir(rootPath);
        //第二个界面传回来的数据
        if (requestCode == FILE_RESULT_PHOTO && data != null) {   //图片/视频
            // The picker was limited to one image, so only the first entry of "selectItems" is
            // used.
            list = data.getStringArrayListExtra("selectItems");
            Log.e("@!3213213", list.toString());

            Intent intent = new Intent(this, ZoomImageActivitys.class);

            intent.putExtra("path", list.get(0));
            intent.putExtra("paths", "0");
            // Passes "0" as "paths" and waits for SIGN_REQUESTs so the list reloads when that
            // screen returns.
            startActivityForResult(intent, SIGN_REQUESTs);

        }

    }


    /**
     * Shows a one-button dialog and stops when storage is missing or read-only. Otherwise it
     * rebuilds items and paths from filePath, newest first without ".nomedia", hides the list when
     * it is empty, and installs a new adapter.
     */
    public void getFileDir(String filePath) {
        boolean useSD = FileUtil.checkSDCardAvailable();
        boolean readOnly = FileUtil.isSdCardReadOnly();
        if (!useSD || readOnly) {
            MyDialogTool.showSigleDialog(ApplyActivity.this
                    , getString(R.string.insert_attachfailed)
                    , getString(R.string.text_right)
                    , false);
            return;
        }
        if (mListView != null) {
            items = new ArrayList<String>();
            paths = new ArrayList<String>();
            // The folder must exist: listFiles returns null for a path that is not a readable
            // directory, and the code below reads files.length.
            File[] files = new File(filePath).listFiles();
            sortFiles(files);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                items.add(file.getName());
                paths.add(file.getPath());

            }
            // Stops after the first match, so removing by index cannot skip an entry during the
            // loop.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(".nomedia")) {
                    items.remove(i);
                    paths.remove(i);
                    break;
                }
            }

            // An empty folder hides the ListView instead of showing an empty list.
            if (paths.size() <= 0) {
                mListView.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
            listAdapter = new MineDirectoryAdapter(this, items, paths);

            mListView.setAdapter(listAdapter);

        }
    }

    // 按修改时间倒序排列，最新的在前
    private void sortFiles(File[] files) {
        // Compares by sign instead of returning the long difference as an int, so large gaps
        // between times cannot overflow. For f1 at 100 and f2 at 200, diff is -100, the comparator
        // returns 1, and f2 comes first.
        Arrays.sort(files, new Comparator<File>() {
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

    /**
     * When the package checked by checkPackage is installed and filename holds one of the listed
     * extensions, the file goes to openFile. Otherwise it opens with a generic ACTION_VIEW intent
     * typed by mime, after checking that some activity can handle it.
     */
    public void IntentUri(File file, String mime) {
        if (checkPackage(ApplyActivity.this, "cn.wps.moffice_eng")) {


            // Plain substring tests on the name; ".doc" also matches any name containing ".docx".
            if (filename.contains(".ofd") || filename.contains(".OFD") || filename.contains(".doc") || filename.contains(".docx") || filename.contains(".DOC") || filename.contains(".DOCX") || filename.contains(".xls") || filename.contains(".XLS") || filename.contains(".xlsx") || filename.contains(".XLSX") || filename.contains(".ppt") || filename.contains(".PPT") || filename.contains(".pdf") || filename.contains(".PDF")) {

                openFile(file.toString());
            } else {

                //设置intent的Action属性
                Intent intent = new Intent(Intent.ACTION_VIEW);
                //判断SDK版本是否大于7.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    Uri contentUri = FileProvider.getUriForFile(ApplyActivity.this, "com.gartelio.sz.fileprovider", file);
                    //设置intent的data和Type属性
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //Granting Temporary Permissions to a URI7.0新增的
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // From API 24 on, a FileProvider content URI with a read grant is used; older
                    // versions get a file URI.
                    intent.setDataAndType(contentUri, MIME.getMIMEType(mime));
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file), MIME.getMIMEType(mime));
                }
                if (isIntentHandlerAvailable(intent)) {
                    startActivity(intent);
                } else {

                    Toast.makeText(ApplyActivity.this, R.string.down_error, Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            //设置intent的Action属性
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //判断SDK版本是否大于7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                Uri contentUri = FileProvider.getUriForFile(ApplyActivity.this, "com.gartelio.sz.fileprovider", file);
                //设置intent的data和Type属性
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //Granting Temporary Permissions to a URI7.0新增的
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, MIME.getMIMEType(mime));
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), MIME.getMIMEType(mime));
            }
            // Shows the down_error toast instead of starting when no activity accepts the intent.
            if (isIntentHandlerAvailable(intent)) {
                startActivity(intent);

            } else {
                Toast.makeText(ApplyActivity.this, R.string.down_error, Toast.LENGTH_SHORT).show();

            }
        }
    }


    /**
     * Returns true only when the package manager finds application info for a non-empty package
     * name. The flag lets the lookup also match packages uninstalled with their data kept.
     */
    public static boolean checkPackage(Context context, String pkgName) {
// 如果没有包名或者包名结构不对是无法通过的
        if (pkgName != null && !"".equals(pkgName)) {
            try {
                // 注意这个地方： getApplicationInfo()
                context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;

    }

    // this method is use for check any app to handle specific action and category type
    private boolean isIntentHandlerAvailable(Intent intent) {
        final PackageManager packageManager = getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which
        // startActivity needs for an implicit intent.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Opens the file with an explicit component in the checked package, passing read-only and
     * clear-trace options as extras. The MIME type comes from the mime field set earlier in the
     * document menu.
     */
    public void openFile(String filePath) {
        Intent intent = new Intent();

        Bundle options = new Bundle();

        //第三方应用包名
        options.putString("ThirdPackage", "com.gartelio.xtongda");
        //不需要完成打开后的广播
        options.putBoolean("SendCloseBroad", false);
        options.putString("OpenMode", "ReadOnly");
        //是否需要清除痕迹
        options.putBoolean("ClearTrace", true);


        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // Targets one named activity, so a missing component ends up in the
        // ActivityNotFoundException caught below.
        intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");


        File file = new File(filePath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            Uri contentUri = FileProvider.getUriForFile(ApplyActivity.this, "com.gartelio.sz.fileprovider", file);
            //设置intent的data和Type属性
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //Granting Temporary Permissions to a URI7.0新增的
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, MIME.getMIMEType(mime));
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), MIME.getMIMEType(mime));
        }

        // The option keys are added as intent extras for the receiving activity to read.
        intent.putExtras(options);

        try {
            // If the component cannot be found, the exception is caught and nothing is shown to
            // the user.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

}
