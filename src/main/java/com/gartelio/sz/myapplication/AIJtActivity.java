/*
 * Lists the files in one folder, newest first, and lets the user add an image from the camera or
 * the gallery and then act on each file. initView and every onActivityResult call getFileDir,
 * which fills the parallel lists items and paths and builds a new MineDirectoryAdapter from them.
 * A tap on a row goes to onItemClick, which shows a menu for documents or for images. The chosen
 * action works on paths.get(position). IntentUri and openFile read the fields filename and mime,
 * which onItemClick sets just before calling IntentUri. Camera and media access go through
 * XXPermissions before either capture screen starts.
 */
package com.gartelio.sz.myapplication;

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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 图片解题
 */

public class AIJtActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private ListView mListView;
    private View view;
    private MineDirectoryAdapter listAdapter;
    private String rootPath;
    /**
     * Built once, when the class first loads, from the app's top-level external files folder. Both
     * rename paths move the file into PATH plus "ajieti/".
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null) + "/szyy/";
    public static final String RootName = "/szyy/";
    /**
     * Request code for the image picker. onActivityResult only forwards a picked image when this
     * code comes back.
     */
    public static final int FILE_RESULT_PHOTO = 4;
    private static String pdfUrl;

    /**
     * Request code shared by the camera screen and the zoom screen. onActivityResult does not
     * branch on it; any return only triggers the list refresh.
     */
    public static final int SIGN_REQUESTs = 2000;
    /**
     * GSBDOWN and TUPIAN hold the same value, so documents and images are renamed into the same
     * folder.
     */
    public static final String GSBDOWN = "ajieti";
    public final static String TUPIAN = "ajieti";

    private static int MAX_WIDTH = 550; //加载时显示图片的宽度（px）
    private static int MAX_HEIGHT = 750; //加载时显示图片的高度（px）

    private TextView toptext;
    private TextView comm_new;
    private PopupWindow mPopupWindow;
    /**
     * Paths returned by the image picker under "selectItems". Only element 0 is used.
     */
    private ArrayList<String> list;
    private TextView qm_phone, tp_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, because initView looks up its views in that
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aijt);
        initView();
        initDate();
    }

    private void initView() {
        ImageView imageBack = findViewById(R.id.imageTitleBack);
        comm_new = findViewById(R.id.comm_new);
        mListView = findViewById(R.id.mListView);
        qm_phone = findViewById(R.id.qm_phone);
        tp_phone = findViewById(R.id.tp_phone);
        qm_phone.setOnClickListener(this);
        tp_phone.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        comm_new.setOnClickListener(this);
        imageBack.setVisibility(View.VISIBLE);
        imageBack.setOnClickListener(this);
        ((TextView) findViewById(R.id.textTitleName)).setText("AI解题");
        // The key defaults to "" when nothing is stored. The folder is then not listed until the
        // first onActivityResult refreshes it.
        String pingb = Cfg.loadStr(AIJtActivity.this, "yhxy", "");
        if (pingb.equals("yhxy")) {
            rootPath = FileUtil.getDownPathsjt();
            getFileDir(rootPath);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The camera and gallery actions can be reached from the qm_phone and tp_phone buttons or
        // from the two entries in the comm_new popup.
        if (id == R.id.comm_new) {
            showPop();
        } else if (id == R.id.imageTitleBack) {
            finish();
        } else if (id == R.id.tp_phone) {
            initPermission();

        } else if (id == R.id.qm_phone) { //拍摄。
            initPermissions();

        }
    }

    /**
     * Builds the popup only on the first call and shows the same instance on later calls. Its two
     * entries start the camera flow and the gallery flow, and each dismisses the popup.
     */
    private void showPop() {
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_chat, null);
            TextView pw_framework_single = contentView.findViewById(R.id.pw_framework_single);
            TextView pw_framework_addchat = contentView.findViewById(R.id.pw_framework_addchat);
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set, even one wrapping a null bitmap, so that touches
            // outside the popup can close it on older platform versions.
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
        // Anchored at the top right of the window. The y offset is 50dp plus the status bar
        // height; at density 3 with a 72px bar that is 150 + 72 = 222px.
        mPopupWindow.showAtLocation(comm_new, Gravity.TOP | Gravity.RIGHT, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics())
                + DisplayUtil.getStatusBarHeight(this));
    }

    //检测权限
    private void initPermission() {

        // When image access is already granted, the picker opens at once with a limit of one
        // image, and the result returns under FILE_RESULT_PHOTO.
        if (XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)) {
            ImagePicker.getInstance()
                    .setTitle("标题")         //设置标题
                    .showCamera(false)        //设置是否显示拍照按钮
                    .showImage(true)         //设置是否展示图片
                    .showVideo(false)        //设置是否展示视频
                    .filterGif(false)        //设置是否过滤gif图片
                    .setMaxCount(1)          //最大选择图片数量
                    .setSingleType(false)     //设置是否只能选择单一类型
                    .setImageLoader(new GlideLoader())
                    .starts(AIJtActivity.this, FILE_RESULT_PHOTO);
        } else {
            // Without the permission, an explanation dialog appears first. Its left button asks
            // for three media permissions and its right button closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View myview = LayoutInflater.from(this).inflate(R.layout.view_mydialogsss, null);
            TextView view_dialog_left = myview.findViewById(R.id.view_dialog_left);
            TextView view_dialog_title1 = myview.findViewById(R.id.view_dialog_title1);
            TextView view_dialog_right = myview.findViewById(R.id.view_dialog_right);
            TextView view_dialog_title = myview.findViewById(R.id.view_dialog_title);

            view_dialog_title1.setText("开启导入照片权限");
            view_dialog_title.setText("为了保持正常使用导入照片功能，需要开启试卷擦除专家的访问媒体权限。请点击“授权”按钮继续使用该功能。");
            AlertDialog mDialog = builder.create();
            mDialog.show();
            // The custom view is set after show(), because the AlertDialog creates its window on
            // show and would not use a view set before that.
            mDialog.setContentView(myview);
            // Back presses and outside taps no longer close the dialog, so only the two buttons
            // do.
            mDialog.setCancelable(false);
            view_dialog_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XXPermissions.with(AIJtActivity.this)
                            // 申请单个或多个权限
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .permission(Permission.READ_MEDIA_AUDIO)
                            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            // 设置权限请求拦截器（局部设置）
                            .interceptor(new PermissionInterceptor())
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> allPermissions, boolean allGranted) {
                                    // The picker opens once image access is granted, whatever
                                    // the answer for the other two permissions.
                                    if (allPermissions.contains(Permission.READ_MEDIA_IMAGES)) {
                                        ImagePicker.getInstance()
                                                .setTitle("标题")         //设置标题
                                                .showCamera(false)        //设置是否显示拍照按钮
                                                .showImage(true)         //设置是否展示图片
                                                .showVideo(false)        //设置是否展示视频
                                                .filterGif(false)        //设置是否过滤gif图片
                                                .setMaxCount(1)          //最大选择图片数量
                                                .setSingleType(false)     //设置是否只能选择单一类型
                                                .setImageLoader(new GlideLoader())
                                                .starts(AIJtActivity.this, FILE_RESULT_PHOTO);
                                    }

                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // The default handler runs first. The toast is then shown for
                                    // any denial, whether or not the user chose never to be asked
                                    // again.
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                    Toast.makeText(AIJtActivity.this, "功能无法正常使用，请到设置界面开启相关权限后进行操作", Toast.LENGTH_SHORT).show();
                                }
                            });

                    // The request runs asynchronously, so the dialog closes right away and does
                    // not wait for the user's answer.
                    mDialog.dismiss();
                }
            });
            view_dialog_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
    }

    /**
     * Asks for camera access and opens the capture screen only when every requested permission is
     * granted. A partial grant does nothing, and a denial shows a toast.
     */
    private void initPermissions() {
        XXPermissions.with(this)
                // 申请单个或多个权限
                .permission(Permission.CAMERA)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(AIJtActivity.this, CaptureJzActivity.class);
                            intent.putExtra("statename", "");
                            // The capture screen returns under SIGN_REQUESTs, and onActivityResult
                            // then rescans the folder so a new file shows up.
                            startActivityForResult(intent, SIGN_REQUESTs);
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        Toast.makeText(AIJtActivity.this, "功能无法正常使用，请到设置界面开启相关权限后进行操作", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The check looks anywhere in the path. For example, "/x/a.pdf" gets the five-entry
        // document menu and "/x/a.jpg" gets the six-entry image menu. position is final, so every
        // callback below works on the row that was tapped.
        if (paths.get(position).contains(".txt") || paths.get(position).contains(".pdf")) {
            MyDialogTool.showCustomDialog(AIJtActivity.this, "文件操作"
                    , new String[]{"WPS个人版查阅", "重命名", "分享", "其它应用打开", getString(R.string.dialog_str_query_delete)},
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int pos, long id) {
                            switch (pos) {
                                case 0:
                                    // These assignments go to the fields filename and mime, which
                                    // IntentUri and openFile read. For "note.pdf" the split on a
                                    // literal dot gives ["note", "pdf"], so mime becomes "pdf".
                                    filename = items.get(position).toString();
                                    String[] ext = filename.split("\\.");
                                    mime = ext[ext.length - 1];
                                    IntentUri(new File(paths.get(position).toString()), mime);

                                    break;
                                case 1:
                                    // Takes the part after the last "/". For example,
                                    // ".../ajieti/note.pdf" gives "note.pdf", offered as "note";
                                    // the new name keeps the file's own ending.
                                    String filename = paths.get(position).substring(paths.get(position).lastIndexOf("/"), paths.get(position).length()).substring(1);
                                    // The ending keeps its dot, so "note.pdf" gives ".pdf" and
                                    // name is "note".
                                    String ending = filename.substring(filename.lastIndexOf("."));
                                    String name = filename.substring(0, filename.length() - ending.length());
                                    MyDialogTool.showFlowDialog(AIJtActivity.this, "重命名", name, new MyDialogTool.DialogCallBack2() {

                                        @Override
                                        public void setOnConfrimListeners(String content) {

                                            File file = new File(paths.get(position).toString());
                                            // This local rootPath hides the field. That is why the
                                            // refresh below writes to AIJtActivity.this.rootPath.
                                            String rootPath = PATH + GSBDOWN + File.separator;
                                            File root_dir = new File(rootPath);
                                            if (!root_dir.exists()) {
                                                root_dir.mkdir();
                                            }
                                            String fileNam = content + ending;
                                            file.renameTo(new File(root_dir, fileNam));
                                            // Rather than editing items and paths in place, the
                                            // folder is rescanned so the list shows the new name
                                            // in sorted order.
                                            AIJtActivity.this.rootPath = FileUtil.getDownPathsjt();
                                            getFileDir(AIJtActivity.this.rootPath);

                                        }

                                        @Override
                                        public void setOnCancelListener() {
                                        }
                                    });
                                    break;
                                case 2:
                                    File file1 = new File(paths.get(position).toString());
                                    if (file1.exists()) {
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(AIJtActivity.this, "com.gartelio.sz.fileprovider", file1));
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        } else {
                                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file1));
                                        }
                                        // The type comes from the text after the last dot in the
                                        // path. For example, "a.pdf" gives "pdf", and MIME maps
                                        // that to a type string.
                                        intent.setType(MIME.getMIMEType(getFileType(paths.get(position))));
                                        // setFlags replaces every flag added before it, including
                                        // the read grant added above. The addFlags after it puts
                                        // the read grant back, so this order matters.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(Intent.createChooser(intent, "分享文件"));
                                    } else {

                                        Toast.makeText(AIJtActivity.this, "分享文件不存在", Toast.LENGTH_SHORT).show();
                                    }
                                    break;

                                case 3:
                                    // Hands the path and its extension to FileUtil to open the
                                    // file in another app.
                                    FileUtil.OpenSystemService(AIJtActivity.this, paths.get(position),
                                            getFileType(paths.get(position)));
                                    break;
                                case 4:
                                    File file = new File(paths.get(position).toString());
                                    MyDialogTool.showCustomDialoges(AIJtActivity.this, "您要删除这个文件吗？", file.getName(), new MyDialogTool.DialogCallBack() {
                                        @Override
                                        public void setOnConfrimListener() {

                                            // The file is deleted, then the entry at the same
                                            // index is removed from both lists so items and paths
                                            // stay aligned. The adapter is notified afterwards.
                                            File delFile = new File(paths.get(position).toString());
                                            delFile.delete();
                                            items.remove(position);
                                            paths.remove(position);
                                            listAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void setOnCancelListener() {

                                        }
                                    });
                                    break;
                                default:

                                    break;
                            }
                        }
                    });


        } else {
            MyDialogTool.showCustomDialog(AIJtActivity.this, "文件操作"
                    , new String[]{"查看", "重命名", "保存相册", "分享", "其它应用打开", getString(R.string.dialog_str_query_delete)},
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, final int pos, long id) {
                            switch (pos) {
                                case 0:
                                    // Opens the image in ImageActivity. The extras are read by
                                    // that screen.
                                    Intent viewIntent = new Intent(AIJtActivity.this,
                                            ImageActivity.class);
                                    viewIntent.putExtra("picurl", paths.get(position));
                                    viewIntent.putExtra("filename", "");
                                    viewIntent.putExtra("type", "view");
                                    viewIntent.putExtra("flag", 0);
                                    viewIntent.putExtra("position", 0);
                                    startActivity(viewIntent);
                                    break;
                                case 1:
                                    String filename = paths.get(position).substring(paths.get(position).lastIndexOf("/"), paths.get(position).length()).substring(1);
                                    // For "photo.jpg" this gives "photo". The confirmed name
                                    // always gets ".jpg" appended below.
                                    String name = filename.split(".jpg")[0];
                                    MyDialogTool.showFlowDialog(AIJtActivity.this, "重命名", name, new MyDialogTool.DialogCallBack2() {

                                        @Override
                                        public void setOnConfrimListeners(String content) {

                                            File file = new File(paths.get(position).toString());
                                            String rootPath = PATH + TUPIAN + File.separator;
                                            File root_dir = new File(rootPath);
                                            if (!root_dir.exists()) {
                                                root_dir.mkdir();
                                            }
                                            String fileNam = content + ".jpg";
                                            file.renameTo(new File(root_dir, fileNam));
                                            AIJtActivity.this.rootPath = FileUtil.getDownPathsjt();
                                            getFileDir(AIJtActivity.this.rootPath);

                                        }

                                        @Override
                                        public void setOnCancelListener() {
                                        }
                                    });
                                    break;
                                case 2:
                                    try {
                                        // Copies the image at this path into the system media
                                        // store, using the path as its title. An unreadable path
                                        // throws FileNotFoundException, which shows the failure
                                        // toast.
                                        MediaStore.Images.Media.insertImage(AIJtActivity.this.getContentResolver(), paths.get(position), paths.get(position), null);
                                        ToastUtils.showToast("保存成功");
                                    } catch (FileNotFoundException e) {
                                        ToastUtils.showToast("保存失败");
                                        e.printStackTrace();
                                    }
                                    break;
                                case 3:
                                    File file1 = new File(paths.get(position).toString());
                                    if (file1.exists()) {
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(AIJtActivity.this, "com.gartelio.sz.fileprovider", file1));
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        } else {
                                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file1));
                                        }
                                        intent.setType(MIME.getMIMEType(getFileType(paths.get(position))));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(Intent.createChooser(intent, "分享文件"));
                                    } else {

                                        Toast.makeText(AIJtActivity.this, "分享文件不存在", Toast.LENGTH_SHORT).show();
                                    }
                                    break;

                                case 4:
                                    FileUtil.OpenSystemService(AIJtActivity.this, paths.get(position),
                                            getFileType(paths.get(position)));
                                    break;
                                case 5:
                                    File file = new File(paths.get(position).toString());
                                    MyDialogTool.showCustomDialoges(AIJtActivity.this, "您要删除这个图片吗？", file.getName(), new MyDialogTool.DialogCallBack() {
                                        @Override
                                        public void setOnConfrimListener() {

                                            File delFile = new File(paths.get(position).toString());
                                            delFile.delete();
                                            items.remove(position);
                                            paths.remove(position);
                                            listAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void setOnCancelListener() {

                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }
    }


    /**
     * Returns the text after the last dot in path, or "" when there is no dot. For example,
     * "/a/b.jpg" gives "jpg" and "/a/b" gives "".
     */
    private String getFileType(String path) {
        int dotIndex = path.lastIndexOf(".");
        String type = "";
        if (dotIndex != -1) {
            type = path.substring(dotIndex + 1, path.length());
        }
        return type;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rescans for every result code and request code, so files written by the capture screen
        // or the zoom screen appear when the user returns.
        rootPath = FileUtil.getDownPathsjt();
        getFileDir(rootPath);

        if (requestCode == FILE_RESULT_PHOTO) {
            // data is null when the picker is closed without a choice, and then nothing more
            // happens.
            if (data != null) {
                list = data.getStringArrayListExtra("selectItems");
                Log.e("@!3213213", list.toString());
                Intent intent = new Intent(AIJtActivity.this, ZoomImageActivity1.class);
                // The picker allows at most one image, so element 0 is the whole selection. The
                // zoom screen returns under SIGN_REQUESTs, which causes another rescan.
                intent.putExtra("path", list.get(0));
                intent.putExtra("paths", "0");
                startActivityForResult(intent, SIGN_REQUESTs);
            }
        }

    }


    /**
     * 获取指定目录下所有文件
     */
    private List<String> items = null;
    private List<String> paths = null;

    /**
     * Rebuilds items and paths from the entries in filePath and gives a new adapter to the list.
     * When the storage check fails it only shows a dialog, and the lists keep their old values.
     */
    public void getFileDir(String filePath) {
        if (!FileUtil.checkSDCardAvailable() || FileUtil.isSdCardReadOnly()) {
            MyDialogTool.showSigleDialog(AIJtActivity.this,
                    getString(R.string.insert_attachfailed),
                    getString(R.string.text_right), false);
        } else if (mListView != null) {
            items = new ArrayList<>();
            paths = new ArrayList<>();
            File f = new File(filePath);
            File[] files = f.listFiles();
            // The sort happens before the copy, so index i in both lists means the i-th newest
            // file.
            sortFiles(files);// 按最后修改日期降序排序
            for (File file : files) {
                items.add(file.getName());
                paths.add(file.getPath());
            }
            //for循环删除文件下的.nomedia
            for (int i = 0; i < items.size(); i++) {
                // A folder can hold only one entry with this name, so the loop stops at the first
                // match.
                if (items.get(i).equals(".nomedia")) {
                    items.remove(i);
                    paths.remove(i);
                    break;
                }
            }
            // An empty folder hides the list view but still gets a new, empty adapter.
            if (paths.size() <= 0) {
                mListView.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
            listAdapter = new MineDirectoryAdapter(AIJtActivity.this, items, paths);
            mListView.setAdapter(listAdapter);
        }
    }


    // 按文件最后修改日期 倒序
    private void sortFiles(File[] f) {
        // Newest first. For modification times 100 and 200, compare(100, 200) returns 1, so the
        // file modified at 200 sorts ahead of the one at 100. Equal times return 0 and keep no set
        // order.
        Arrays.sort(f, new Comparator<File>() {
            @Override
            public int compare(File file, File newFile) {
                if (file.lastModified() < newFile.lastModified()) {
                    return 1;
                } else if (file.lastModified() == newFile.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * mime and filename are set by onItemClick just before IntentUri runs. openFile uses mime to
     * pick the type.
     */
    private String mime;
    private String filename;

    /**
     * filename is read from the field, not taken from file, so the caller must set it first.
     * extension gives the MIME type on the generic path.
     */
    public void IntentUri(File file, String extension) {

        // Documents of the listed office and PDF types go straight to WPS when that package is
        // installed. Every other case goes through a generic ACTION_VIEW intent. extension is
        // taken from the file name in onItemClick.
        if (checkPackage(AIJtActivity.this, "cn.wps.moffice_eng")) {


            // A case-sensitive substring test against each listed ending. For example, "note.PDF"
            // matches ".PDF" and goes to openFile, while "note.txt" matches none and goes to
            // ACTION_VIEW with the type for "txt".
            if (filename.contains(".ofd") || filename.contains(".OFD") || filename.contains(".doc") || filename.contains(".docx") || filename.contains(".DOC") || filename.contains(".DOCX") || filename.contains(".xls") || filename.contains(".XLS") || filename.contains(".xlsx") || filename.contains(".XLSX") || filename.contains(".ppt") || filename.contains(".PPT")
                    || filename.contains(".pdf") || filename.contains(".PDF")) {
                openFile(file.toString());
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);


                // A content Uri with a read grant is used for Android 7 and later, and a file Uri
                // on older versions. The same split appears in the branch below and in openFile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(AIJtActivity.this, "com.gartelio.sz.fileprovider", file);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(contentUri,
                            MIME.getMIMEType(extension));
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file),
                            MIME.getMIMEType(extension));
                }
                // Checking for a handler first shows a toast instead of letting startActivity
                // throw when no app accepts the type.
                if (isIntentHandlerAvailable(intent)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(AIJtActivity.this, R.string.down_error, Toast.LENGTH_SHORT).show();
                }

            }


        } else {
            // Used when the package is not installed. It is the same generic view intent as the
            // non-document branch above.
            Intent intent = new Intent(Intent.ACTION_VIEW);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(AIJtActivity.this, "com.gartelio.sz.fileprovider", file);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri,
                        MIME.getMIMEType(extension));
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file),
                        MIME.getMIMEType(extension));
            }
            if (isIntentHandlerAvailable(intent)) {
                startActivity(intent);
            } else {
                Toast.makeText(AIJtActivity.this, R.string.down_error, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Returns false for a null or empty name. Otherwise it returns true only when the package
     * manager finds the package; the flag also lets it find packages removed with their data kept.
     */
    public static boolean checkPackage(Context context, String pkgName) {
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        try {
            context.getPackageManager()
                    .getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean isIntentHandlerAvailable(Intent intent) {
        final PackageManager packageManager = getPackageManager();
        // MATCH_DEFAULT_ONLY limits the result to activities that take CATEGORY_DEFAULT, which an
        // implicit startActivity requires. The list is therefore empty exactly when startActivity
        // would find no target.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }


    /**
     * Sends filePath to one explicit activity in the package checked by checkPackage, along with
     * the bundle extras for that app to read. The type comes from the field mime, not from
     * filePath.
     */
    public void openFile(String filePath) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("OpenMode", "ReadOnly");
        bundle.putBoolean("SendCloseBroad", false);
        bundle.putString("ThirdPackage", "com.gartelio.xtongda");
        bundle.putBoolean("ClearTrace", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // 选择用WPS加载文档
        intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
        File target_file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(AIJtActivity.this, "com.gartelio.sz.fileprovider", target_file);

            // setFlags replaces the NEW_TASK flag added earlier with the same value, then the read
            // grant is added, so the target can open the content Uri.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri,
                    MIME.getMIMEType(mime));
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(target_file),
                    MIME.getMIMEType(mime));
        }

        intent.putExtras(bundle);
        // When that activity is missing, the exception is caught and the tap does nothing further.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }

    }

    /**
     * Called last in onCreate and has no body, so all setup happens in initView.
     */
    private void initDate() {
    }

}
