/*
 * Runs a back-camera screen that takes photos, compresses each one, and collects the compressed
 * paths for an image-selection screen. onCreate waits for the CameraX provider, and start then
 * binds a 4:3 preview and a capture use case to this activity's lifecycle. Each shutter tap saves
 * a JPEG to internal storage and passes it to Luban. When compression succeeds, a preview animates
 * away and the compressed path joins capturedPaths, whose size drives the badge. Tapping the top
 * view scans a folder through the getFileDir helpers and checks stored login and date values, then
 * either forwards capturedPaths to SelectImageActivity or shows a purchase or login dialog.
 */
package com.gartelio.sz.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.util.concurrent.ListenableFuture;
import com.gartelio.sz.R;
import com.gartelio.sz.TimeUtils;
import com.gartelio.sz.myapplication.MyApplication;
import com.gartelio.sz.myapplication.OpenmembershipActivity;
import com.gartelio.sz.myapplication.PhoneActivity;
import com.gartelio.sz.myapplication.SelectImageActivity;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.FileUtil;
import com.gartelio.sz.utils.MyDialogTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as its own click listener for the shutter and the top view. imgFile and capturedPaths are
 * shared between captureImage and its asynchronous callbacks, all of which run on the main thread.
 */
public class CameraActivity extends AppCompatActivity implements View.OnClickListener  {

    PreviewView previewView;
    ImageView captureButton;
    /**
     * Only start sets this, so captureImage depends on the provider future having completed first.
     */
    private ImageCapture imageCapture;
    private ImageView captureImageView,tup;
    /**
     * Holds the raw output file of the latest capture. Each capture overwrites it, and the Luban
     * load and the Glide thumbnail read this field later from callbacks, so both see whichever
     * capture was started last.
     */
    private File imgFile;
    private RelativeLayout today_topview;
    private CircleTextView righttext;
    /**
     * Kept in a field so the listener lambda can call get(). That call does not block because the
     * listener fires only once the future is done.
     */
    private ListenableFuture<ProcessCameraProvider> processCameraProviderListenableFuture;
    /** The shutter sound, one for the screen's life, released in onDestroy. */
    private final MediaActionSound sound = new MediaActionSound();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mains);

        previewView = findViewById(R.id.previewView);
        captureButton = findViewById(R.id.take_photo_button);
        righttext=findViewById(R.id.topview_message_count);
        today_topview=findViewById(R.id.today_topview);
        tup=findViewById(R.id.tup);
        // The badge and the top view stay hidden until the first compressed photo finishes its
        // animation.
        righttext.setVisibility(View.GONE);
        today_topview.setVisibility(View.GONE);
        captureImageView = findViewById(R.id.captureImageView);
        captureButton.setOnClickListener(this);
        today_topview.setOnClickListener(this);
        // The provider arrives asynchronously. The listener runs on the main executor, so start
        // binds the use cases on the UI thread.
        processCameraProviderListenableFuture = ProcessCameraProvider.getInstance(this);
        processCameraProviderListenableFuture.addListener(() -> {
            try {
                // Set up the view finder use case to display camera preview
                start(processCameraProviderListenableFuture.get());
            } catch (ExecutionException | InterruptedException e) {
                // A failed provider lookup is rethrown unchecked on the main thread, so the screen
                // stops instead of running without a camera.
                throw new RuntimeException(e);
            }
        }, ContextCompat.getMainExecutor(this));


    }
    private void start(ProcessCameraProvider cameraProvider) {
        // Clears earlier bindings so a repeated call to start rebinds from scratch.
        cameraProvider.unbindAll();

        // choose back camera
        CameraSelector select_camera = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

        // build common use cases
        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build();
        // Without a surface provider, the bound preview has nowhere to draw.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // build specific use cases
        ImageCapture.Builder image_capture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(AspectRatio.RATIO_4_3);
        // Kept in a field because captureImage calls takePicture on it later. The lifecycle
        // binding lets CameraX open and close the camera with this activity, which is why
        // onDestroy has no camera release.
        imageCapture = image_capture.build();
        //     binding to lifecycle
        cameraProvider.bindToLifecycle(this,select_camera,preview,imageCapture);
    }
    /**
     * Returns the shared DCIM directory and creates it with mkdir when absent. The mkdir result is
     * not checked, so the returned File may still not exist.
     */
    private File getImageDir(){
        String dir_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
        File directory = new File(dir_path);
        if(!directory.exists()){
            directory.mkdir();
        }
        return directory;
    }
    private List<String> pathList = new ArrayList<>();
    /**
     * Holds the compressed paths of this session's photos, in capture order, and its size drives the
     * badge count.
     */
    private HashSet<String> capturedPaths = new LinkedHashSet<>();


    @Override
    public void onClick(View view) {
        if(view.getId() ==R.id.take_photo_button)
        {

            captureImage();
        }

        // This is the gate for leaving to the selection screen. The newest entry of a scanned
        // folder decides the outcome: a name other than "0" forwards capturedPaths, and "0" opens
        // the used-up dialog.
        if(view.getId() ==R.id.today_topview) {
            // rootFilePaths is rebuilt on every tap and sorted newest first, so index 0 below is
            // the most recently modified entry.
            rootPaths= FileUtil.getDownPathess();
            getFileDirs(rootPaths);
            // Logged-in users are judged by the stored ndhy day and the download folder, others by
            // the bdl folder.
            Boolean login=Cfg.loadBool(getApplicationContext(),"login",false);
            if(login)
            {
                String ndhy = Cfg.loadStr(getApplication(), "ndhy", "");
                // A null or empty ndhy skips the date check and goes straight to the folder check
                // in the else branch.
                if(ndhy!=null&&!ndhy.equals(""))
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String curDate= sdf.format(new Date(System.currentTimeMillis())) ;//获取当前时间
                    // Both values are zero-padded yyyy-MM-dd strings, so compareTo orders them as
                    // calendar days. A result of zero or less means today is on or before the ndhy
                    // day.
                    int i = curDate.compareTo(ndhy);

                    // Up to and including the ndhy day, the folder is not consulted at all.
                    if(i<=0)
                    {
                        Intent intent = new Intent(CameraActivity.this, SelectImageActivity.class);
                        Bundle bundle = new Bundle();
                        // The LinkedHashSet travels as a Serializable extra and keeps capture
                        // order. The other two extras are fixed marker strings.
                        bundle.putSerializable("file",capturedPaths);
                        bundle.putSerializable("dp","dps");
                        bundle.putSerializable("cachu","cachu");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 131);

                        // Finishing right after the launch removes the camera from the back stack
                        // beneath the selection screen.
                        finish();
                    }else
                    {
                        // Past the ndhy day, an empty download folder matches neither branch, so
                        // the tap does nothing. A newest entry named "0" opens the used-up dialog
                        // instead.
                        if (rootFilePaths.size() != 0) {
                            if(!new File(rootFilePaths.get(0).toString()).getName().equals("0"))
                            {
                                Intent intent = new Intent(CameraActivity.this, SelectImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("file",capturedPaths);
                                bundle.putSerializable("dp","dps");
                                bundle.putSerializable("cachu","cachu");
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 131);

                                finish();

                            }else
                            {
                                // Only the cancel callback acts: it opens OpenmembershipActivity
                                // with huiyuan set to yd and closes the camera. The confirm
                                // callback is empty.
                                MyDialogTool.showCustomDialogsse(CameraActivity.this, "擦除次数已经用完，是否需要购买", new MyDialogTool.DialogCallBack() {
                                    @Override
                                    public void setOnConfrimListener() {
                                    }
                                    @Override
                                    public void setOnCancelListener() {
                                        //会员
                                        Intent intents = new Intent(CameraActivity.this,
                                                OpenmembershipActivity.class);
                                        intents.putExtra("huiyuan","yd");
                                        startActivityForResult(intents, 191);
                                        finish();

                                    }
                                });
                            }
                        }
                    }

                }else {
                    // Runs the same folder check as the expired-date path, here reached when ndhy
                    // is blank. An empty folder again leads to no action.
                    if (rootFilePaths.size() != 0) {
                        if(!new File(rootFilePaths.get(0).toString()).getName().equals("0"))
                        {
                            Intent intent = new Intent(CameraActivity.this, SelectImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("file",capturedPaths);
                            bundle.putSerializable("dp","dps");
                            bundle.putSerializable("cachu","cachu");
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 131);

                            finish();

                        }else
                        {
                            MyDialogTool.showCustomDialogsse(CameraActivity.this, "擦除次数已经用完，是否需要购买", new MyDialogTool.DialogCallBack() {
                                @Override
                                public void setOnConfrimListener() {
                                }
                                @Override
                                public void setOnCancelListener() {
                                    //会员
                                    Intent intents = new Intent(CameraActivity.this,
                                            OpenmembershipActivity.class);
                                    intents.putExtra("huiyuan","yd");
                                    startActivityForResult(intents, 191);
                                    finish();
                                }
                            });
                        }
                    }

                }

            }else
            {
                // Fills bdlFilePaths from the bdl download path. The condition below reads index 0
                // only after confirming the list is non-empty.
                getFileDirss(FileUtil.getDownPathessbdl());
                // An empty bdl folder counts as "0".
                if(bdlFilePaths.size() != 0 && !new File(bdlFilePaths.get(0).toString()).getName().equals("0"))
                {
                    Intent intent = new Intent(CameraActivity.this, SelectImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file",capturedPaths);
                    bundle.putSerializable("dp","dps");
                    bundle.putSerializable("cachu","cachu");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 131);

                    finish();

                }else
                {
                    // A denglu value of "1" picks the purchase dialog. Any other value, or null,
                    // picks the login dialog. Both dialogs lead to PhoneActivity, each with a
                    // different goumai extra.
                    String vip = Cfg.loadStr(getApplication(), "denglu", "");
                    if(vip!=null)
                    {
                        if(vip.equals("1")){
                            MyDialogTool.showCustomDialogsse(CameraActivity.this, "擦除次数已经用完，是否需要购买", new MyDialogTool.DialogCallBack() {
                                @Override
                                public void setOnConfrimListener() {
                                }
                                @Override
                                public void setOnCancelListener() {
                                    //会员
                                    Intent intents = new Intent(CameraActivity.this,
                                            PhoneActivity.class);
                                    intents.putExtra("goumai","huiyuan");
                                    startActivity(intents);
                                    finish();


                                }
                            });

                        }else  {
                            // This uses a different dialog helper from the purchase branch. Its
                            // cancel callback sends goumai set to denglu.
                            MyDialogTool.showCustomDialogsses(CameraActivity.this, "擦除次数已用完，登录后会获赠5次擦除次数", new MyDialogTool.DialogCallBack() {
                                @Override
                                public void setOnConfrimListener() {

                                }

                                @Override
                                public void setOnCancelListener() {
                                    Intent intents = new Intent(CameraActivity.this,
                                            PhoneActivity.class);
                                    intents.putExtra("goumai","denglu");
                                    startActivity(intents);
                                    finish();

                                }
                            });
                        }

                    }else
                    {
                        MyDialogTool.showCustomDialogsses(CameraActivity.this, "擦除次数已用完，登录后会获赠5次擦除次数", new MyDialogTool.DialogCallBack() {
                            @Override
                            public void setOnConfrimListener() {

                            }

                            @Override
                            public void setOnCancelListener() {
                                Intent intents = new Intent(CameraActivity.this,
                                        PhoneActivity.class);
                                intents.putExtra("goumai","denglu");
                                startActivity(intents);
                                finish();

                            }
                        });
                    }



                }

            }
        }
    }


    /**
     * Name and path lists for the three scanned folders, index-aligned and newest first. Each
     * stays null until its scanner first runs with writable storage.
     */
    private List<String> rootFileNames, rootFilePaths;
    private List<String> downFileNames, downFilePaths;
    private List<String> bdlFileNames, bdlFilePaths;
   private String rootPaths,tups;
    public static final String RootName = "/sjcc/";
    /**
     * Built once at class initialisation from MyApplication.getContext(), so that context must
     * exist before CameraActivity first loads. The trailing separator lets folder names be
     * appended directly.
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null) + RootName;
    public static final String GSBDOWNss = "bdl";
    public static final String GSBDOWN = "Download";  //手机下载文件夹
    public static final String TUPIAN = "Pictures";

    /**
     * Rebuilds the bdl lists from rootPath, sorted newest first. When storage is missing or
     * read-only, it shows a dialog and leaves the previous lists, possibly null, in place.
     */
    public void getFileDirss(String rootPath) {
        String filePath = rootPath;
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            bdlFileNames = new ArrayList<>();
            bdlFilePaths = new ArrayList<>();
            File root = new File(filePath);
            File[] files = root.listFiles();
            sortFiles(files);
            for (File file : files) {
                bdlFileNames.add(file.getName());
                bdlFilePaths.add(file.getPath());
            }
        } else {
            MyDialogTool.showSigleDialog(this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
            return;
        }
    }


    /**
     * Performs the same scan as getFileDirss but fills the download lists, and it shows no dialog
     * when storage is unavailable.
     */
    public void getFileDires(String rootPath) {
        String filePath = rootPath;
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            downFileNames = new ArrayList<>();
            downFilePaths = new ArrayList<>();
            File root = new File(filePath);
            File[] files = root.listFiles();
            sortFiles(files);
            for (File file : files) {
                downFileNames.add(file.getName());
                downFilePaths.add(file.getPath());
            }
        }

    }

    /**
     * Performs the same scan for the root lists that the logged-in path reads.
     */
    public void getFileDirs(String rootPath) {
        String filePath = rootPath;
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            rootFileNames = new ArrayList<>();
            rootFilePaths = new ArrayList<>();
            File root = new File(filePath);
            // listFiles returns null when rootPath is not a readable directory, and both sortFiles
            // and the loop below require a non-null array.
            File[] files = root.listFiles();
            sortFiles(files);
            for (File file : files) {
                rootFileNames.add(file.getName());
                rootFilePaths.add(file.getPath());
            }
        } else {
            MyDialogTool.showSigleDialog(this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
            return;
        }
    }

    /**
     * Sorts in place by lastModified, newest first: for times 100 and 200, compare returns 1 and
     * places the 200 file ahead. Equal times return 0, and Arrays.sort on objects is stable, so
     * ties keep listFiles order.
     */
    private void sortFiles(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                // 根据文件最后修改时间排序
                if (file1.lastModified() < file2.lastModified()) {
                    //最新
                    return 1;
                } else if (file1.lastModified() == file2.lastModified()) {
                    return 0;
                } else {
                    // 最后
                    return -1;
                }
            }
        });
    }


 private void captureImage() {
        // Builds the name from TimeUtils on the current millis plus a fixed suffix, inside
        // app-private storage. Two taps that format to the same string write to the same file.
        String img_path = getFilesDir().getAbsolutePath().toString() + "/" + TimeUtils.getDateToStringLeo(System.currentTimeMillis()+"") + "_atmancarm.jpg";

        // The sound plays before takePicture, so it is heard even when the capture then fails.
        sound.play(MediaActionSound.SHUTTER_CLICK);
        imgFile = new File(img_path);
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(imgFile).build();
        // Callbacks run on the main executor, so the view updates inside them need no thread
        // switch.
        imageCapture.takePicture(outputFileOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        String tupian = Environment.DIRECTORY_PICTURES; //存放图片的固定文件夹
                        // PATH already ends in a separator, which gives the sjcc folder's Pictures
                        // subfolder.
                        String picturesDir = PATH + tupian + File.separator;
                        File file = new File(picturesDir);
                        if (!file.exists()) {//个人定义存放路径重命名的文件夹名字
                            // mkdir creates only the last level, so the sjcc parent must already
                            // exist for it to succeed.
                            file.mkdir();
                        }
                        // Compression runs asynchronously, and only its onSuccess records the
                        // photo. A capture therefore counts toward capturedPaths only once Luban
                        // delivers a file.
                        Luban.with(CameraActivity.this)
                                .load(imgFile.toString())//传人要压缩的图片列表
                                .ignoreBy(100)//忽略不压缩图片的大小
                                .setTargetDir(picturesDir)//设置压缩后文件存储位置
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // 压缩开始前调用
                                    }

                                    @Override
                                    public void onSuccess(final File file) {
                                        // 压缩成功后调用，返回压缩后的图片文件

                                        captureImageView.setVisibility(View.VISIBLE);
                                        // Decodes the compressed file at full size for the sliding
                                        // preview.
                                        Bitmap bi = BitmapFactory.decodeFile(file.toString());
                                        captureImageView.setImageBitmap(bi);


                                        // Each offset runs from 0 to 1 of the parent size, so the
                                        // preview moves one full parent width right and one parent
                                        // height down. setFillAfter keeps it at that end position.
                                        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                                                Animation.RELATIVE_TO_PARENT, 1f ,
                                                Animation.RELATIVE_TO_PARENT, 0f,
                                                Animation.RELATIVE_TO_PARENT, 1f);
                                        translateAnimation.setDuration(1000);
                                        //让动画保持在结束的位置
                                        translateAnimation.setFillAfter(true);
                                        // All bookkeeping waits for the animation to end, about
                                        // 1000 ms after it starts.
                                        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                today_topview.setVisibility(View.VISIBLE);
                                                captureImageView.setVisibility(View.INVISIBLE);
                                                // The set ignores a repeated path. For a third
                                                // distinct photo, the size, and so the badge,
                                                // becomes 3.
                                                capturedPaths.add(file.toString());
                                                // The thumbnail loads the raw imgFile, not the
                                                // compressed file. Both caches are off, so each load
                                                // reads the file from disk, and a failed load shows
                                                // default_photo_o.
                                                Glide.with(CameraActivity.this)// Context or Fragment or Activity:
                                                        .load(imgFile.toString())  // path, InputStream
                                                        .centerCrop()
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE )
                                                        .skipMemoryCache(true)
                                                        .error(R.mipmap.default_photo_o)
                                                        .into(tup);
                                                righttext.setVisibility(View.VISIBLE);
                                                righttext.setBackgroundColor(getResources().getColor(R.color.red));
                                                righttext.setNotifiText(capturedPaths.size());

                                                FileInputStream fis = null;
                                                try {
                                                    fis = new FileInputStream(file);
                                                    // For a freshly opened local file stream,
                                                    // available() reports its byte count. For example,
                                                    // 51200 bytes logs as 50.0 kb.
                                                    int size = fis.available();
                                                    Log.e("qwewqewqewqeqwe","鲁班压缩 size--->:byte:" + size + "    kb:" + (size / 1024.0f));
                                                    fis.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                        captureImageView.startAnimation(translateAnimation);


                                    }

                                    // When compression fails, a toast says so and no path is
                                    // added to capturedPaths.
                                    @Override
                                    public void onError(Throwable e) {
                                        // 当压缩过程出现问题时调用
                                        Toast.makeText(CameraActivity.this, "Error: "+e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }).launch();    //启动压缩




                    }


                    @Override
                    public void onError(@NonNull ImageCaptureException error) {
                        // A failed capture stops here: no compression runs and capturedPaths stays
                        // unchanged.
                        Toast.makeText(CameraActivity.this, "Error: "+error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, since nothing can play the shutter once the screen is
        // gone.
        sound.release();
    }



}
