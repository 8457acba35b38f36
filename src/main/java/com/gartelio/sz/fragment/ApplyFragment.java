/*
 * Lists the files of a download folder, newest first, and lets the user act on each one through
 * dialogs: open, rename, share, open with another app, save to the gallery, or delete.
 * onCreateView reuses one inflated view and wires the click listeners. It loads the list only when
 * a stored "yhxy" flag matches and storage permission is already held. The lists items and paths
 * run in parallel, so index i names the same file in both, and every menu action reads or edits
 * both by the clicked position. Runtime permission requests gate the image picker and the capture
 * screen, and any returning activity result reloads the list from folder().
 */
package com.gartelio.sz.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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
import androidx.fragment.app.Fragment;

import com.gartelio.sz.R;
import com.gartelio.sz.adapter.MineDirectoryAdapter;
import com.gartelio.sz.myapplication.CaptureJzActivity;
import com.gartelio.sz.myapplication.ImageActivity;
import com.gartelio.sz.myapplication.MyApplication;
import com.gartelio.sz.myapplication.SignActivity;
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
 * Acts as the click listener for its own buttons and as the item listener for the list, so onClick
 * and onItemClick receive every user action this screen handles.
 */
public class ApplyFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request code passed to the image picker. onActivityResult does not compare request codes, so
     * this value does not decide whether the list reloads.
     */
    public static final int FILE_RESULT_PHOTO = 4;
    public static final String RootName = "/szyy/";
    /**
     * Built once, when the class is first loaded, from the application context. MyApplication must
     * therefore have its context ready before this class is touched.
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null) + RootName;
    /**
     * Kept across onCreateView calls so the same inflated layout is returned each time the
     * fragment's view is recreated.
     */
    private View view;
    private static String pdfUrl;
    private static int MAX_WIDTH = 550;
    private static int MAX_HEIGHT = 750;
    protected ListView mListView;
    /**
     * Display names, aligned by index with paths below. Both lists are replaced together in
     * getFileDir and shortened together on delete.
     */
    protected List<String> items = null;
    protected List<String> paths = null;
    public static final String TUPIAN = "Picture";
    public static final String GSBDOWN="Download";
    private PopupWindow mPopupWindow;
    private TextView toptext, comm_new, tp_phone, qm_phone;
    private String rootPath;
    protected MineDirectoryAdapter listAdapter;
    /**
     * Request code for the capture screen. That screen is started from the fragment, so its result
     * comes back to this fragment's onActivityResult.
     */
    public static final int SIGN_REQUESTs = 2000;
    /**
     * Set by the document "open" action just before IntentUri runs. openFile reads it later to
     * build the MIME type.
     */
    private String mime;
    /**
     * The clicked item's display name. IntentUri checks it for office extensions, so it must be
     * set before IntentUri is called.
     */
    private String filename;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls reuse the cached view and its children.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sapplication, container, false);
        }
        // A view may have only one parent. If the cached view is still attached to its old
        // container, adding it to the new one throws IllegalStateException, so it is detached
        // first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Runs on every view creation, not just the first. Listeners are set again and the list is
        // reloaded each time.
        initView(inflater, container);
        initDate();
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView(LayoutInflater inflater, ViewGroup container) {
        ImageView titleBack = view.findViewById(R.id.imageTitleBack);
        comm_new = view.findViewById(R.id.comm_new);
        mListView = view.findViewById(R.id.mListView);
        qm_phone = view.findViewById(R.id.qm_phone);
        tp_phone = view.findViewById(R.id.tp_phone);

        qm_phone.setOnClickListener(this);
        tp_phone.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        comm_new.setOnClickListener(this);


        titleBack.setVisibility(View.GONE);
        TextView titleName = view.findViewById(R.id.textTitleName);
        titleName.setText("文件签名");
        // The list loads only when the stored "yhxy" string equals "yhxy" (the default "" fails)
        // and the storage group is already granted. Otherwise the list stays empty until
        // onActivityResult reloads it.
        if(Cfg.loadStr(getActivity(), "yhxy", "").equals("yhxy")){
            if(XXPermissions.isGranted(getActivity(), Permission.Group.STORAGE)){
                // Reads FileUtil.getDownPaths() directly rather than folder(). An override of
                // folder() therefore changes only the reloads after a rename or an activity
                // result, not this first load.
                rootPath = FileUtil.getDownPaths();
                getFileDir(rootPath);
            }
        }
    }

    public void getFileDir(String filePath) {
        // Lists files only when storage is mounted and writable. Otherwise it shows a one-button
        // dialog and leaves the current list untouched.
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            // mListView is null until initView has run, so an early call does nothing.
            if (mListView != null) {
                // Fresh lists on every call. The old adapter keeps the old lists, which is why a
                // new adapter is built and set below.
                items = new ArrayList<>();
                paths = new ArrayList<>();
                File file = new File(filePath);
                File[] files = file.listFiles();
                // Sorts newest first before names and paths are copied, so both lists share the
                // same order.
                sortFiles(files);
                for (int i = 0; i < files.length; i++) {
                    File entry = files[i];
                    items.add(entry.getName());
                    paths.add(entry.getPath());
                }
                // Drops the first ".nomedia" entry from both lists at the same index, keeping them
                // aligned. The break stops the loop because removal shifts later indices. Example:
                // [a.pdf, .nomedia, b.png] becomes [a.pdf, b.png].
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).equals(".nomedia")) {
                        items.remove(i);
                        paths.remove(i);
                        break;
                    }
                }
                // Hides the list entirely when the folder has no visible entries.
                if (paths.size() <= 0) {
                    mListView.setVisibility(View.GONE);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                }
                // The adapter holds these same list objects. Delete edits them in place and calls
                // notifyDataSetChanged instead of rebuilding.
                listAdapter = new MineDirectoryAdapter(getActivity(), items, paths);
                mListView.setAdapter(listAdapter);
            }
        } else {
            MyDialogTool.showSigleDialog(getActivity(), getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
        }
    }

    /**
     * The folder that the list shows and the menu renames into: szyy/Picture here; ApplysFragment
     * shows sjcc/Picture.
     */
    protected String folder() {
        return FileUtil.getDownPaths();
    }

    /**
     * 排序文件
     *
     * @param files
     */
    private void sortFiles(File[] files) {
        // Orders by lastModified, descending. If o1 is older it returns 1, so o1 goes after o2.
        // Example: times 100 and 200 sort as 200, 100. Equal times return 0, and Arrays.sort on
        // objects is stable, so ties keep their listFiles order.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                }
                return o1.lastModified() == o2.lastModified() ? 0 : -1;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // comm_new opens the popup menu and tp_phone picks a single image. qm_phone starts the
        // sign screen without a result, so returning from it does not reload the list.
        if (v.getId() == R.id.comm_new) {
            showPop();
        } else if (v.getId() == R.id.tp_phone) {
            initPermission(1, FILE_RESULT_PHOTO);
        } else if (v.getId() == R.id.qm_phone) {
            startActivity(new Intent(getActivity(), SignActivity.class));
        }
    }

    private void initDate() {
    }

    /**
     * 自定义PopupWindow
     */
    private void showPop() {
        // The popup and its two listeners are built once on first use. Later calls only show it
        // again.
        if (mPopupWindow == null) {
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_chat, null);
            TextView singleButton = popView.findViewById(R.id.pw_framework_single);
            TextView addChatButton = popView.findViewById(R.id.pw_framework_addchat);
            mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Focusable and outside-touchable let a touch outside dismiss the popup. On older
            // platform versions that dismissal also needs a non-null background, which the
            // bitmap-less BitmapDrawable below supplies without drawing anything.
            mPopupWindow.setFocusable(true);
            /**
             * 通常会要求，再给定一个背景，不给的话，默认是黑色的，不好看呀
             */
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));
            singleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses right away while the permission request runs asynchronously.
                    // initPermissions dismisses again on grant, and that second call is harmless.
                    initPermissions();
                    mPopupWindow.dismiss();
                }
            });
            addChatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPermission(1, FILE_RESULT_PHOTO);
                    mPopupWindow.dismiss();
                }
            });


        }
        // Converts 50dp to pixels for the title bar height. The popup's y offset adds the status
        // bar height, placing it at the top right just below the title. Example: at density 3,
        // 50dp is 150px; with a 72px status bar, yDis is 222.
        int xDis = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int yDis = DisplayUtil.getStatusBarHeight(getActivity()) + xDis; // title的高度
        mPopupWindow.showAtLocation(comm_new, Gravity.TOP | Gravity.RIGHT, 0, yDis);
    }


    /**
     * 动态权限申请后选择图片
     */
    protected void initPermission(int maxCount, int requestCode) {
        // Asks for the camera and the storage group in one request. The callback fires later,
        // after the user answers the system dialogs.
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        Toast.makeText(getActivity(), "功能无法正常使用，请到设置界面开启相关权限后进行操作", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The picker starts only when every requested permission was granted; a
                        // partial grant shows nothing. It is started with the activity and the given
                        // request code.
                        if (all) {
                            //设置禁用显示照相机
                            ImagePicker.getInstance()
                                    .setTitle("标题")//设置标题
                                    .showCamera(false)//设置是否显示拍照按钮
                                    .showImage(true)//设置是否展示图片
                                    .showVideo(false)//设置是否展示视频
                                    .filterGif(false)//设置是否过滤gif图片
                                    .setMaxCount(maxCount)//设置最大选择图片数目
                                    .setSingleType(false)//设置是否只能选择单一类型
                                    .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                    .start(getActivity(), requestCode);//FILE_RESULT_PHOTO为Intent调用的requestCode
                        }
                    }
                });
    }

    /**
     * Same permissions as initPermission, in the other order. A full grant opens the capture
     * screen instead of the picker.
     */
    private void initPermissions() {
        XXPermissions.with(getActivity())
                .permission(Permission.Group.STORAGE)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        Toast.makeText(getActivity(), "功能无法正常使用，请到设置界面开启相关权限后进行操作", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The capture screen gets an empty "statename" extra. It is started
                            // for a result from the fragment, so returning from it triggers the
                            // list reload in onActivityResult.
                            Intent intent = new Intent(getActivity(), CaptureJzActivity.class);
                            intent.putExtra("statename", "");
                            startActivityForResult(intent, SIGN_REQUESTs);
                            mPopupWindow.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (paths.get(position).contains(".docx") || paths.get(position).contains(".pdf")) {
            // Menu order fixes the switch indices: 0 open, 1 rename, 2 share, 3 open with another
            // app, 4 delete.
            String[] sItems = {"WPS个人版查阅", "重命名", "分享", "其它应用打开", getString(R.string.dialog_str_query_delete)};
            MyDialogTool.showCustomDialog(getActivity(), "文件操作", sItems, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int which, long l) {
                    switch (which) {
                        case 0:
                            // Sets the filename and mime fields before IntentUri, which reads
                            // both. The mime is the text after the last dot, so "a.b.pdf" gives
                            // "pdf".
                            filename = items.get(position);
                            String[] split = filename.split("\\.");
                            mime = split[split.length - 1];
                            File file01 = new File(paths.get(position).toString());
                            IntentUri(file01, mime);
                            break;
                        case 1:
                            // The cut keeps the leading "/", which substring(1) then drops;
                            // "plan.pdf" is offered as "plan" and keeps its ".pdf".
                            String fileName = paths.get(position).substring(paths.get(position).lastIndexOf("/"), paths.get(position).length());
                            // ending starts at the last dot. For "/plan.pdf", ending is ".pdf" and
                            // baseName is "plan".
                            String ending = fileName.substring(fileName.lastIndexOf("."));
                            String baseName = fileName.substring(1, fileName.length() - ending.length());

                            MyDialogTool.showFlowDialog(getActivity(), "重命名", baseName, new MyDialogTool.DialogCallBack2() {
                                @Override
                                public void setOnConfrimListeners(String et) {
                                    // The renamed file lands in folder() with its own ending,
                                    // whatever its old folder was; folder() has made the folder
                                    // already.
                                    File file = new File(paths.get(position));
                                    String path = folder() + File.separator;
                                    File dir = new File(path);
                                    if (!dir.exists()) {
                                        dir.mkdir();
                                    }
                                    // The typed text is used as is and gets the old ending
                                    // appended. Typing "plan.pdf" for a PDF therefore yields
                                    // "plan.pdf.pdf".
                                    String filewj = et + ending;
                                    // The result of renameTo is not checked. The list is reloaded
                                    // either way, so a move that did not happen simply shows the
                                    // old name again.
                                    file.renameTo(new File(dir, filewj));
                                    // rootPath is updated to folder() before reloading, so later
                                    // reloads read the same folder.
                                    rootPath = folder();
                                    getFileDir(rootPath);
                                }

                                @Override
                                public void setOnCancelListener() {

                                }
                            });

                            break;
                        case 2:
                            File fileShare = new File(paths.get(position));
                            if (fileShare.exists()) {
                                Intent i = new Intent(Intent.ACTION_SEND);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), "com.gartelio.sz.fileprovider", fileShare));
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileShare));
                                }
                                // 设置发送的文件类型
                                i.setType(MIME.getMIMEType(getFileType(paths.get(position))));
                                // setFlags replaces every flag added earlier, including the read
                                // grant. That is why the grant is added again on the next line.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // Wraps the send intent in a chooser titled "分享文件", so the user
                                // picks the target app each time.
                                startActivity(Intent.createChooser(i, "分享文件"));
                            } else {
                                Toast.makeText(getActivity(), "分享文件不存在", Toast.LENGTH_SHORT).show();
                            }

                            break;
                        case 3:
                            // Hands the path and its extension from getFileType to the shared
                            // utility that opens the file in another app.
                            FileUtil.OpenSystemService(getActivity(),paths.get(position),getFileType(paths.get(position)));

                            break;
                        case 4:
                            // The confirm dialog shows the file name. On confirm, the entry is
                            // removed from both lists at the captured position before the file is
                            // deleted, and the adapter is notified instead of the folder being
                            // reloaded.
                            MyDialogTool.showCustomDialoges(getActivity(), "您要删除这个文件吗？", new File(paths.get(position).toString()).getName(), new MyDialogTool.DialogCallBack() {
                                @Override
                                public void setOnConfrimListener() {
                                    File file1 = new File(paths.get(position));
                                    items.remove(position);
                                    paths.remove(position);
                                    file1.delete();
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
            // Adding "保存相册" at index 2 shifts share, open-with and delete to indices 3, 4 and 5 in
            // the switch below.
            String[] sItems = {"查看", "重命名", "保存相册", "分享", "其它应用打开", getString(R.string.dialog_str_query_delete)};
            MyDialogTool.showCustomDialog(getActivity(), "文件操作", sItems, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int which, long l) {
                    switch (which) {
                        case 0:
                            // Passes the full path as "picurl" and fixed view-mode extras. The
                            // viewer's position is always 0, whatever the list position.
                            Intent intent = new Intent(getActivity(), ImageActivity.class);//图片的查看
                            intent.putExtra("picurl", paths.get(position));
                            intent.putExtra("filename", "");
                            intent.putExtra("type", "view");
                            intent.putExtra("flag", 0);
                            intent.putExtra("position", 0);
                            startActivity(intent);

                            break;
                        case 1:
                            // Same name split as the document rename: "/photo.png" gives ending
                            // ".png" and baseName "photo".
                            String fileName = paths.get(position).substring(paths.get(position).lastIndexOf("/"), paths.get(position).length());
                            String ending = fileName.substring(fileName.lastIndexOf("."));
                            String baseName = fileName.substring(1, fileName.length() - ending.length());

                            MyDialogTool.showFlowDialog(getActivity(), "重命名", baseName, new MyDialogTool.DialogCallBack2() {
                                @Override
                                public void setOnConfrimListeners(String et) {
                                    // This is the same move as the document rename, keeping the
                                    // file's own ending (a saved answer is a .txt); the list is
                                    // then reloaded from folder().
                                    File file = new File(paths.get(position));
                                    String path = folder() + File.separator;
                                    File dir = new File(path);
                                    if (!dir.exists()) {
                                        dir.mkdir();
                                    }
                                    String filewj = et + ending;
                                    file.renameTo(new File(dir, filewj));
                                    rootPath = folder();
                                    getFileDir(rootPath);
                                }

                                @Override
                                public void setOnCancelListener() {

                                }
                            });

                            break;
                        case 2:
                            try {
                                //保存到系统相册
                                MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), paths.get(position), paths.get(position), null);
                                ToastUtils.showToast("保存成功");
                            } catch (FileNotFoundException e) {
                                ToastUtils.showToast("保存失败");
                                e.printStackTrace();
                            }

                            break;
                        case 3:
                            // Same share flow as the document menu: content Uri with a read grant
                            // on API 24 and above, file Uri below, and the grant re-added after
                            // setFlags.
                            File file = new File(paths.get(position));
                            if (file.exists()) {
                                Intent i = new Intent(Intent.ACTION_SEND);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), "com.gartelio.sz.fileprovider", file));
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                }
                                // 设置发送的文件类型
                                i.setType(MIME.getMIMEType(getFileType(paths.get(position))));
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(i, "分享文件"));
                            } else {
                                Toast.makeText(getActivity(), "分享文件不存在", Toast.LENGTH_SHORT).show();
                            }

                            break;
                        case 4:
                            // Same open-with-another-app call as the document menu's index 3.
                            FileUtil.OpenSystemService(getActivity(),paths.get(position),getFileType(paths.get(position)));

                            break;
                        case 5:
                            // Same delete flow as the document menu, with wording about a picture.
                            // The lists are edited in place and the adapter notified.
                            MyDialogTool.showCustomDialoges(getActivity(), "您要删除这个图片吗？", new File(paths.get(position).toString()).getName(), new MyDialogTool.DialogCallBack() {
                                @Override
                                public void setOnConfrimListener() {
                                    File file1 = new File(paths.get(position));
                                    items.remove(position);
                                    paths.remove(position);
                                    file1.delete();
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
     * 获取文件的后缀
     *
     * @return 返回文件后缀
     */
    private String getFileType(String fileName) {
        // Returns the text after the last dot, or "" when there is none. "/x/a.tar.gz" gives "gz",
        // and "/x/README" gives "". MIME.getMIMEType receives this value when sharing.
        String type = "";
        int start = fileName.lastIndexOf(".");
        if (start != -1) {
            type = fileName.substring(start + 1, fileName.length());
            return type;
        } else {
            return type;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean granted = XXPermissions.isGranted(getActivity(), Permission.Group.STORAGE);
        if(granted){
            rootPath = folder();
            getFileDir(rootPath);
        }
    }

    /**
     * 点击调起系统应用
     *
     * @param file
     */
    public void IntentUri(File file, String mime) {
        // Checks whether the office app package is installed. If it is, names containing a listed
        // office extension go to openFile; everything else uses a generic view intent.
        boolean aPackage = checkPackage(getActivity(), "cn.wps.moffice_eng");
        if (aPackage) {//存在就判断格式打开第三方和WPS

            /**主要目标是WPS  先看WPS的格式*/
            if (filename.contains(".ofd") || filename.contains(".OFD") ||
                    filename.contains(".doc") || filename.contains(".docx") ||
                    filename.contains(".DOC") || filename.contains(".DOCX") ||
                    filename.contains(".xls") || filename.contains(".XLS") ||
                    filename.contains(".xlsx") || filename.contains(".XLSX") ||
                    filename.contains(".ppt") || filename.contains(".PPT") ||
                    filename.contains(".pdf") || filename.contains(".PDF")) {
                // openFile targets that app's class directly and reads the mime field set by the
                // caller.
                openFile(file.toString());
            } else {
                //此时解决其他格式的问题
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                // On API 24 and above, the file is shared as a content Uri with a temporary read
                // grant; older versions use a file Uri. addFlags comes after setFlags so the grant
                // is not overwritten.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getActivity(), "com.gartelio.sz.fileprovider", file);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // 给目标文件一个临时的授权
                    intent.setDataAndType(uri, MIME.getMIMEType(mime));
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file), MIME.getMIMEType(mime));
                }

                // Checks for a handler before starting. That avoids ActivityNotFoundException and
                // shows the down_error toast when nothing can open the type.
                if (isIntentHandlerAvailable(intent)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), R.string.down_error, Toast.LENGTH_SHORT).show();
                }
            }
        } else {

            //否则直接用第三方的  进行打开其他格式
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Without the office app, every type takes the same generic view-intent path as the
            // non-office branch above.
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getActivity(), "com.gartelio.sz.fileprovider", file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 给目标文件一个临时的授权
                intent.setDataAndType(uri, MIME.getMIMEType(mime));
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), MIME.getMIMEType(mime));
            }

            // Same handler check as above before starting the generic viewer.
            if (isIntentHandlerAvailable(intent)) {
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), R.string.down_error, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 判断有无安装此软件
     *
     * @param context     为上下文
     * @param packageName 为应用包名
     * @return 存在返回true
     */
    public static boolean checkPackage(Context context, String packageName) {
        // A null or empty name returns false without a lookup.
        ApplicationInfo packageInfo;
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which is
            // caught below and turned into false. GET_UNINSTALLED_PACKAGES also matches apps
            // removed with their data kept.
            packageInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        //返回true
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 检测特定的Intent是否可用
     */
    private boolean isIntentHandlerAvailable(Intent intent) {

        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which an
        // implicit startActivity requires. A non-empty result means startActivity will find a
        // target.
        return (getActivity()).getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * @param path 路径
     */
    public void openFile(String path) {
        // Builds an explicit intent for a fixed class in the office app, so the system does not
        // show a chooser. Option keys such as read-only mode travel in the bundle.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("OpenMode", "ReadOnly");
        bundle.putBoolean("SendCloseBroad", false);
        bundle.putString("ThirdPackage", "com.gartelio.xtongda");
        bundle.putBoolean("ClearTrace", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");

        File file = new File(path);
        file.exists();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.gartelio.sz.fileprovider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 给目标文件一个临时的授权
            intent.setDataAndType(uri, MIME.getMIMEType(mime));
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), MIME.getMIMEType(mime));
        }
        intent.putExtras(bundle);
        // A missing target class is caught and ignored, so in that case nothing opens and no
        // message is shown.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }


}
