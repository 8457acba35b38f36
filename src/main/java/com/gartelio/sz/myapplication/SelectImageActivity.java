/*
 * Lets the user review, reorder, delete and preview a set of image paths passed in through the
 * Intent, then export them as one PDF with a chosen A4 orientation and margin, which is then
 * opened in the bundled pdf.js web viewer. In "dps" mode, unless the "cachu" extra is "bcachu",
 * each image is first sent, one at a time, to a remote handwriting-erase service. The cleaned
 * JPEGs are saved under PATH/Picture and shown in place of the originals, through resultPaths
 * instead of mSelectImages. That erase pass is gated in one of two ways. An unexpired "ndhy" date
 * in Cfg allows every image; otherwise a remaining-use count is read from the name of the newest
 * file in a directory listing, the lowered count is written as a new empty file, and at most that
 * many images are erased. The same entryType and mode test picks the list used by the click,
 * delete and export handlers, so those branches must stay in step with the one in onCreate.
 */
package com.gartelio.sz.myapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartelio.sz.BaseActivity;
import com.gartelio.sz.MyItemTouchHelperCallback;
import com.gartelio.sz.R;
import com.gartelio.sz.adapter.SelectedImageAdapter;
import com.gartelio.sz.http.RequestDate;
import com.gartelio.sz.http.RequestListener;
import com.gartelio.sz.http.RequestParams;
import com.gartelio.sz.http.XutilsTool;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.DialogUtil;
import com.gartelio.sz.utils.FileUtil;
import com.gartelio.sz.utils.MyDialogTool;
import com.gartelio.sz.utils.ReSpinner;
import com.gartelio.sz.utils.TDevice;
import com.gartelio.sz.widget.recyclerview.SpaceGridItemDecoration;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class SelectImageActivity extends BaseActivity implements View.OnClickListener, SelectedImageAdapter.OnItemClickListener {
    private int unusedCounter;
    RecyclerView mSelectedImageRv;
    private SelectedImageAdapter mAdapter;
    /**
     * Image paths taken from the Intent's "file" set; the grid shows and edits this list except in
     * "dps" erase mode, where resultPaths is used instead.
     */
    private List<String> mSelectImages = new ArrayList<>();
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    private static final int A4_WIDTH_PX = 2480;
    private static final int A4_HEIGHT_PX = 3508;
    private static final int MARGIN_PX = 25;
    private File file;
    public static final String GSBDOWN = "Download";
    public static final String GSBDOWNs = "hys";
    public static final String GSBDOWNss = "bdl";
    public static final String RootName = "/sjcc/";
    public static final String TUPIAN = "Picture";
    /**
     * Built once, when the class loads, so MyApplication's context must already exist by then;
     * erased images and exported PDFs both go under PATH + TUPIAN.
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null) + RootName;
    /**
     * Base for the "hys" and "bdl" directories, where the lowered remaining-use count is written
     * as the name of an empty file.
     */
    public static final String PATHs = MyApplication.getContext().getExternalFilesDir(null) + "/szyy/";
    private String rootPath;
    private String rootPaths;
    /**
     * Intent extra "dp"; the value "dps" turns on the handwriting-erase pass.
     */
    private String mode;
    /**
     * Intent extra "cachu"; the value "bcachu" skips erasing, whatever mode holds.
     */
    private String entryType;
private String pdfResultPath;
    private String[] myArray;
    /**
     * Label chosen in the first export spinner; imgToPdf compares it with "A4_纵向" to pick
     * portrait, and any other label gives landscape.
     */
    private String orientation;
    private String[] myArrays;
    /**
     * Set to 5, 3 or 1 by the second spinner; imgToPdf turns these into margins of 40, 15 and 60
     * points.
     */
    private int widthOption;
    /**
     * Count parsed from the newest count file's name before erasing starts; it is also what the
     * erase chain receives as its budget.
     */
    private int remainingUses;
    private static int MAX_WIDTH;
    private static int MAX_HEIGHT;
    private List<String> rootNames=new ArrayList<>();
    /**
     * Paths filled by getFileDirs, newest first; only element 0 is read, as the count for
     * logged-in users.
     */
    private List<String> rootFiles=new ArrayList<>();
    private List<String> hysNames=null;
    private List<String> hysFiles=null;
    private List<String> bdlNames=null;
    /**
     * Same role for users who are not logged in, filled by getFileDirss; it stays null until that
     * method finds storage available.
     */
    private List<String> bdlFiles=null;
    private List<String> unusedNames=null;
    /**
     * Paths of the erased JPEGs in processing order; in "dps" mode the grid, click, delete and
     * export handlers all use this list.
     */
    private List<String> resultPaths=new ArrayList<>();


    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String PDFJS_PREFIX = "file:///android_asset/pdf_js/web/viewer.html?file=";
    /**
     * Last output path given to imgOfPdf; because it is static, every instance of the activity
     * shares it.
     */
    private static String pdfUrl;
    private ReSpinner spinner;
/**
 * remainingUses minus the image count, clamped at 0; for example, 5 uses and 3 images give 2,
 * while 2 uses and 3 images give 0.
 */
private int remainingCount;
    /**
     * Both count directories are listed first, because the "dps" branch below needs rootFiles and
     * bdlFiles. Then the method either shows the originals at once or starts the erase chain,
     * which builds the adapter only when the chain finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectimage);
        mSelectedImageRv = findViewById(R.id.rv_selected_image);
        TextView top_title = findViewById(R.id.textTitleNames);
        ImageView image_back = findViewById(R.id.imageTitleBack);
        TextView comm_new = findViewById(R.id.comm_new);
        comm_new.setOnClickListener(this);
        rootPaths=FileUtil.getDownPathess();
        getFileDirss(FileUtil.getDownPathessbdl());
        getFileDirs(rootPaths);
        image_back.setOnClickListener(this);
        top_title.setText("图片排序");
        // A HashSet keeps no insertion order, so the starting grid order is the set's iteration
        // order; the user can rearrange it by dragging before export.
        HashSet<String> strings = (HashSet<String>) getIntent().getExtras().getSerializable("file");
        for (String imagePath : strings) {
                mSelectImages.add(imagePath);
        }
        mode = getIntent().getExtras().getString("dp");
        entryType=getIntent().getExtras().getString("cachu");
        if (entryType!=null){
           if (entryType.equals("bcachu")){
               // The ItemTouchHelper attached here carries MyItemTouchHelperCallback's touch
               // handling onto the grid, which is what lets the user reorder items before
               // exporting.
               mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
               mSelectedImageRv.setAdapter(mAdapter);
               mAdapter.setItemClickListener(this);
               ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(mAdapter, this));
               touchHelper.attachToRecyclerView(mSelectedImageRv);
               Toast.makeText(this, "可以对图片进行排序，然后点击导出，导出为PDF文件", Toast.LENGTH_SHORT).show();
           }else {
               if (mode!=null){
                   if (mode.equals("dps")){
                       // Logged-in users are checked against the "ndhy" date and then the root
                       // count directory; everyone else goes to the else branch, which uses the
                       // bdl directory.
                       if (Cfg.loadBool(this.getApplicationContext(),"login",false)) {
                  String ndhy=Cfg.loadStr(getApplication(), "ndhy", "");
                  if (ndhy!=null&&!ndhy.equals("")){
                      SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
                      String dates = simpleDateFormat.format(new Date(System.currentTimeMillis()));
      // When ndhy uses the same zero-padded yyyy-MM-dd form, comparing the strings as text orders
      // them by date; today on or before ndhy erases every image with no counting, starting from
      // index 0.
      if (dates.compareTo(ndhy)<=0) {
          eraseHandwritingAndSave(mSelectImages.get(0).toString(),0,0,0,"会员");

      }else{
          // Expired date: fall back to the use count, taken from the name of the newest entry in
          // rootFiles; with an empty listing nothing is erased and no adapter is set.
          if (rootFiles.size()!=0){
              // A newest file named "0" means no uses are left, so only a toast is shown.
              if (new File(rootFiles.get(0).toString()).getName().equals("0")){

                  Toast.makeText(SelectImageActivity.this,"使用次数已用完，请到我的页面进行充值",Toast.LENGTH_SHORT).show();
              }else {
                  File file = new File(rootFiles.get(0).toString());
                  // The lowered count goes into a new empty file under PATHs/hys/; mkdir creates
                  // only this last directory level, so PATHs itself must already exist.
                  String hysPath = SelectImageActivity.PATHs +SelectImageActivity.GSBDOWNs  + File.separator;
                  File hysa=new File(hysPath);
                  if (!hysa.exists()) {
                      hysa.mkdir();
                  }
                  if (!file.getName().equals("0")) {
                      // 剩余次数以文件名记录
                      remainingUses = Integer.parseInt(file.getName());
                      // The count is lowered for the whole batch up front, before any image is
                      // erased; the name must be a decimal integer, or parseInt throws.
                      remainingCount=remainingUses-mSelectImages.size();
                      if (remainingCount<0){
                          remainingCount=0;
                      }
                      String formattedValue = String.valueOf(remainingCount);
        // Opening a FileOutputStream creates the empty file; its name alone carries the new count.
        File hysFile = new File(hysa, formattedValue);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(hysFile);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The old count is passed in so that the erase chain stops after remainingUses images.
        eraseHandwritingAndSave(mSelectImages.get(0).toString(), 0,remainingUses,0,"次数");
                  }
              }
          }

      }
                      } else{
                          // Logged in but with no "ndhy" value: the same count handling as the
                          // expired-date branch above.
                          if (rootFiles.size()!=0) {
                              if (new File(rootFiles.get(0).toString()).getName().equals("0")){

                                  Toast.makeText(SelectImageActivity.this,"使用次数已用完，请到我的页面进行充值",Toast.LENGTH_SHORT).show();
                              }else {
                                  File file = new File(rootFiles.get(0).toString());
                                  String hysPath = SelectImageActivity.PATHs +SelectImageActivity.GSBDOWNs  + File.separator;
                                  File hysa=new File(hysPath);
                                  if (!hysa.exists()) {
                                      hysa.mkdir();
                                  }
                                  if (!file.getName().equals("0")) {
                                      remainingUses = Integer.parseInt(file.getName());
                                      remainingCount=remainingUses-mSelectImages.size();
                                      if (remainingCount<0){
                                          remainingCount=0;
                                      }
                                      String formattedValue = String.valueOf(remainingCount);
        File hysFile = new File(hysa, formattedValue);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(hysFile);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        eraseHandwritingAndSave(mSelectImages.get(0).toString(), 0,remainingUses,0,"次数");
                                  }
                              }
                          }
                      }
}else{
                          // Not logged in: the same handling, except that the count comes from
                          // bdlFiles and the new count file is written under PATHs/bdl/.
                          if (bdlFiles.size()!=0) {
                              if (new File(bdlFiles.get(0).toString()).getName().equals("0")){

                                  Toast.makeText(SelectImageActivity.this,"使用次数已用完，请到我的页面进行充值",Toast.LENGTH_SHORT).show();
                              }else {
                                  File file = new File(bdlFiles.get(0).toString());
                                  String hysPath = SelectImageActivity.PATHs +SelectImageActivity.GSBDOWNss  + File.separator;
                                  File hysa=new File(hysPath);
                                  if (!hysa.exists()) {
                                      hysa.mkdir();
                                  }
                                  if (!file.getName().equals("0")) {
                                      remainingUses = Integer.parseInt(file.getName());
                                      remainingCount=remainingUses-mSelectImages.size();
                                      if (remainingCount<0){
                                          remainingCount=0;
                                      }
                                      String formattedValue = String.valueOf(remainingCount);
        File hysFile = new File(hysa, formattedValue);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(hysFile);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        eraseHandwritingAndSave(mSelectImages.get(0).toString(), 0,remainingUses,0,"次数");
                                  }
                              }
                          }
                      }
                   }else{
                       // Any mode other than "dps" shows the originals at once, without erasing.
                       mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
                       mSelectedImageRv.setAdapter(mAdapter);
                       mAdapter.setItemClickListener(this);
                       ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(mAdapter, this));
                       touchHelper.attachToRecyclerView(mSelectedImageRv);
                       Toast.makeText(this, "可以对图片进行排序，然后点击导出，导出为PDF文件", Toast.LENGTH_SHORT).show();
                   }
               }else {

                   mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
                   mSelectedImageRv.setAdapter(mAdapter);
                   mAdapter.setItemClickListener(this);
                   ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(mAdapter, this));
                   touchHelper.attachToRecyclerView(mSelectedImageRv);
                   Toast.makeText(this, "可以对图片进行排序，然后点击导出，导出为PDF文件", Toast.LENGTH_SHORT).show();
               }

           }
        }
      else {

           mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
           mSelectedImageRv.setAdapter(mAdapter);
           mAdapter.setItemClickListener(this);
           ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(mAdapter, this));
           touchHelper.attachToRecyclerView(mSelectedImageRv);
           Toast.makeText(this, "可以对图片进行排序，然后点击导出，导出为PDF文件", Toast.LENGTH_SHORT).show();
       }

        // A two-column vertical grid with 1dp spacing is set on every path, including the erase
        // path, whose adapter only arrives later.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
    }

    /**
     * Fills bdlNames and bdlFiles from the given directory, newest first. When external storage is
     * missing or read-only, it shows a dialog and leaves both lists null.
     */
    public void getFileDirss(String filePaths){
        // 遍历文件夹下的所有文件
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            bdlNames=new ArrayList<>();
            bdlFiles=new ArrayList<>();
            File fileD = new File(filePaths);
            File[] files = fileD.listFiles();
            sortFiles(files);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                bdlNames.add(file.getName());
                bdlFiles.add(file.getPath());
            }
        } else {
            MyDialogTool.showSigleDialog(SelectImageActivity.this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
        }
    }
    /**
     * Builds decode options whose inSampleSize shrinks each side by that factor; for example, 2
     * gives half the width and height, a quarter of the pixels. System.gc() runs first to free
     * memory before a large decode.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;

        options.inSampleSize = inSampleSize;
        return options;
    }
    /**
     * Works like getFileDirss but fills the hys lists, and shows no dialog when storage is
     * unavailable.
     */
    public void getFileDires(String filePath){
        // 遍历文件夹下的所有文件
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            hysNames=new ArrayList<>();
            hysFiles=new ArrayList<>();
            File fileDir = new File(filePath);
            File[] files = fileDir.listFiles();
            sortFiles(files);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                hysNames.add(file.getName());
               hysFiles.add(file.getPath());
            }
        }
    }
    /**
     * Works like getFileDirss but fills rootNames and rootFiles; onCreate reads only
     * rootFiles.get(0), the newest entry.
     */
    public void getFileDirs(String filesPath){
        // 遍历文件夹下的所有文件
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            rootNames=new ArrayList<>();
            rootFiles=new ArrayList<>();
            File fileDirs = new File(filesPath);
            File[] files = fileDirs.listFiles();
            sortFiles(files);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                rootNames.add(file.getName());
                rootFiles.add(file.getPath());
            }
        } else {
            MyDialogTool.showSigleDialog(SelectImageActivity.this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
        }
    }
    /**
     * Sorts the array in place, newest lastModified first: the comparator returns 1 when o1 is
     * older, so files stamped 100 and 200 end up in the order 200, 100.
     */
    private void sortFiles(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                } else if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }
    /**
     * Erases one image through the remote service, then calls itself for index + 1 from the
     * response callback, so requests run one after another and resultPaths stays in input order.
     * In "会员" mode it goes through every image. Otherwise remainingUses drops by one per image and
     * the chain stops once it reaches 1; for example, 2 uses and 3 images erase only indexes 0 and
     * 1. The dlhy argument is only passed along.
     */
    private void eraseHandwritingAndSave(String imagePath, int index, int remainingUses, int dlhy,String flag) {
        // The progress dialog is posted to the UI thread from a helper thread, so it appears
        // asynchronously; each call in the chain posts it again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.getInstance ().showProgressDialog(SelectImageActivity.this,getResources().getString(R.string.loading));

                    }
                });
            }
        }).start();
        // The whole file is sent as the raw octet-stream request body; readfile returns null if
        // reading fails.
        byte[] bytes = readfile(imagePath);
        Map<String, String> headersS = new HashMap<>();
        headersS.put("x-ti-app-id", "YOUR_APP_ID");
        headersS.put("x-ti-secret-code", "YOUR_SECRET_CODE");
        headersS.put("Content-Type", "application/octet-stream");
        Map<String, String> maps = new HashMap<>();
        RequestParams requestParams = new RequestParams();

        try {
            XutilsTool.Postses("https://api.textin.com/ai/service/v1/handwritten_erase", bytes, new RequestDate(new RequestListener() {

                @Override
                public void onSuccess(Object object) {
                    // The response JSON nests the edited picture as Base64 text in its
                    // result.image field.
                    String result = JSON.parseObject(object.toString()).getString("result");
                    String image = JSON.parseObject(result).getString("image");
                    byte[] decodedString = Base64.decode(image, Base64.NO_WRAP);
// 将解码后的字节数组转换为Bitmap
                    Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    String picPath = (PATH + TUPIAN  + File.separator);
                    // Calling mkdirs on this path also creates the Picture directory and any
                    // missing parent directories.
                    File noMedia = new File(picPath + "/.nomedia");

                    if (!noMedia.exists()) {
                        noMedia.mkdirs();
                    }
                    File picDir = new File(picPath);
                    if (!picDir.exists()) {
                        picDir.mkdir();
                    }
                    // The name uses a GMT+08 time stamp to the second plus the index, so two
                    // images erased within the same second still get different names.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss");
                    TimeZone timeZone = TimeZone.getTimeZone("GMT+08");
                    formatter.setTimeZone(timeZone);
                    Date curDate = new Date(System.currentTimeMillis());
                    String timestamp = formatter.format(curDate);
                    String fileName = "试卷" + timestamp + "-" + index + ".jpg";
                    // The file is stored in the field rather than a local, so the write and the
                    // resultPaths entry below both refer to this same file.
                    SelectImageActivity.this.file = new File(picDir, fileName);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        // The image is saved as a JPEG at quality 100, whatever format the service
                        // returned.
                        decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The path is added even when writing failed, because the catch blocks above
                    // only log.
                    resultPaths.add(file.toString());
                    // The chain continues while images remain; after the last one, the grid
                    // switches to resultPaths and the progress dialog closes.
                    if (flag.equals("会员")){
                        if (mSelectImages.size() > index + 1) {
                            eraseHandwritingAndSave(mSelectImages.get(index + 1).toString(),index + 1,0,dlhy,flag);
                        }else {


                        mAdapter = new SelectedImageAdapter(SelectImageActivity.this, resultPaths, R.layout.selected_image_item);
                        mSelectedImageRv.setAdapter(mAdapter);
                        mAdapter.setItemClickListener(SelectImageActivity.this);
                        ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(mAdapter, SelectImageActivity.this));
                        touchHelper.attachToRecyclerView(mSelectedImageRv);
                        Toast.makeText(SelectImageActivity.this, "可以对图片进行排序，然后点击导出，导出为PDF文件", Toast.LENGTH_SHORT).show();
                        DialogUtil.getInstance ().dismissProgressDialog();
                        }
                    }else {
                        // With more than one use left, the next image is erased with one use
                        // fewer.
                        if (remainingUses > 1) {
                            int nextRemainingUses=remainingUses-1;
                            if (mSelectImages.size() > index + 1) {


                              eraseHandwritingAndSave(mSelectImages.get(index + 1).toString(), index + 1,nextRemainingUses,dlhy,flag);
                            }else {


                                        mAdapter = new SelectedImageAdapter(SelectImageActivity.this, resultPaths, R.layout.selected_image_item);
                                        mSelectedImageRv.setAdapter(mAdapter);
                                        mAdapter.setItemClickListener(SelectImageActivity.this);
                                        ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(mAdapter, SelectImageActivity.this));
                                        touchHelper.attachToRecyclerView(mSelectedImageRv);
                                        Toast.makeText(SelectImageActivity.this, "可以对图片进行排序，然后点击导出，导出为PDF文件", Toast.LENGTH_SHORT).show();
                                        DialogUtil.getInstance ().dismissProgressDialog();
                            }
                        }else {
                            // Uses ran out before the images did: the grid shows what was erased
                            // so far, and the toast says the uses are spent.
                            mAdapter = new SelectedImageAdapter(SelectImageActivity.this, resultPaths, R.layout.selected_image_item);
                            mSelectedImageRv.setAdapter(mAdapter);
                            mAdapter.setItemClickListener(SelectImageActivity.this);
                            ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(mAdapter, SelectImageActivity.this));
                            touchHelper.attachToRecyclerView(mSelectedImageRv);
                            Toast.makeText(SelectImageActivity.this, "使用次数已用完，请到我的页面进行充值", Toast.LENGTH_SHORT).show();
                            DialogUtil.getInstance ().dismissProgressDialog();
                        }}


                }

                @Override
                public void onFailure(Object object) {
                    Log.e("ewqedfadfasdsa",object.toString());
                    DialogUtil.getInstance ().dismissProgressDialog();
                }
            }));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reads the whole file with one read() call sized by available(), which for a local
     * FileInputStream is the remaining length. Returns null when the file cannot be opened or
     * read.
     */
    public static byte[] readfile(String file) {
        byte[] bytes = null;
        try {
            InputStream in = new FileInputStream(file);
            bytes = new byte[in.available()];//读取文件的内容长度

            in.read(bytes);
            in.close();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return bytes;
    }
    // 将Bitmap转换为Base64编码的字符串
    public String bitmapToBase64(Bitmap bitmap) {
        // PNG is lossless, so the quality value of 100 has no effect; NO_WRAP produces a single
        // line with no newlines.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos); // 压缩为PNG格式
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }
    /**
     * Returns a new bitmap with the same size and config, drawn from the file through a color
     * filter; the file on disk is left unchanged.
     */
    public Bitmap adjustBrightnessAndSaturation(String imagePath, float brightness, float saturation) {
        // 从文件路径解析Bitmap对象
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);

        // 创建一个ColorMatrix对象
        ColorMatrix colorMatrix = new ColorMatrix();

        // 设置饱和度
        colorMatrix.setSaturation(saturation);

        // 调整亮度
        colorMatrix.setScale(brightness, brightness, brightness, 1);
        // 创建一个Paint对象，并设置ColorMatrixColorFilter
        Paint paint = new Paint();
        // The filter scales R, G and B by brightness and leaves alpha at 1, so a brightness of 1.2
        // turns a channel value of 100 into 120, clipped at 255.
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // 应用变换后的ColorMatrix和Paint对象到Bitmap上
        Bitmap resultBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(originalBitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Returns the raw file bytes as Base64 on a single line; returns null for a null or empty
     * path, or when reading throws.
     */
    public static String imageToBase64(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        String base64String = null;
        try {
            InputStream inputStream = new FileInputStream(imagePath);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            base64String = Base64.encodeToString(buffer, Base64.NO_WRAP);
            inputStream.close();
        } catch (Exception e) {
            Log.e("EWQEQWEWQEWQE", e.toString());
            e.printStackTrace();
        }
        return base64String;
    }
    /**
     * The back arrow finishes the activity; comm_new opens the export settings dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageTitleBack) {
            finish();
        } else if (v.getId() == R.id.comm_new) {

            showCustomDialog(this);


        }
    }

    /**
     * Opens ImagesActivity for the tapped item with request code 111. The path comes from
     * resultPaths in "dps" mode, unless entryType is "bcachu", and from mSelectImages otherwise,
     * matching the list the grid shows.
     */
    @Override
    public void onItemClick(int position) {

        if (entryType!=null){

            if (entryType.equals("bcachu")){
                Intent intent = new Intent(this,ImagesActivity.class);
                intent.putExtra("picurl",mSelectImages.get(position));
                intent.putExtra("filename","");
                intent.putExtra("type","view");
                intent.putExtra("flag",0);
                intent.putExtra("position",position);
                startActivityForResult(intent,111);

            }else{
                if (mode!=null){
                    if (mode.equals("dps")){
                        Intent intent = new Intent(this,ImagesActivity.class);
                        intent.putExtra("picurl",resultPaths.get(position));
                        intent.putExtra("filename","");
                        intent.putExtra("type","view");
                        intent.putExtra("flag",0);
                        intent.putExtra("position",position);
                        startActivityForResult(intent,111);

                    }else{
                        Intent intent = new Intent(this,ImagesActivity.class);
                        intent.putExtra("picurl",mSelectImages.get(position));
                        intent.putExtra("filename","");
                        intent.putExtra("type","view");
                        intent.putExtra("flag",0);
                        intent.putExtra("position",position);
                        startActivityForResult(intent,111);

                    }

                }else{
                    Intent intent = new Intent(this,ImagesActivity.class);
                    intent.putExtra("picurl",mSelectImages.get(position));
                    intent.putExtra("filename","");
                    intent.putExtra("type","view");
                    intent.putExtra("flag",0);
                    intent.putExtra("position",position);
                    startActivityForResult(intent,111);

                }

           }

        }else{
            Intent intent = new Intent(this,ImagesActivity.class);
            intent.putExtra("picurl",mSelectImages.get(position));
            intent.putExtra("filename","");
            intent.putExtra("type","view");
            intent.putExtra("flag",0);
            intent.putExtra("position",position);
            startActivityForResult(intent,111);

        }
    }

    /**
     * Removes the item from the same list that onItemClick reads, then calls notifyDataSetChanged
     * to redraw the grid.
     */
    @Override
    public void onDeletClick(int position) {

        if (entryType!=null) {
            if (entryType.equals("bcachu")) {
                mSelectImages.remove(position);
                mAdapter.notifyDataSetChanged();
            } else {

                if (mode != null) {
                    if (mode.equals("dps")) {
                        resultPaths.remove(position);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mSelectImages.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    mSelectImages.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }

        }else{

            mSelectImages.remove(position);
            mAdapter.notifyDataSetChanged();
        }

    }

/**
 * Wraps imgToPdf: returns outputPath when a file was written, and "" when imgToPdf returns null or
 * an IOException occurs. The caller opens the viewer only when the result equals the path it
 * passed. aspectRatio is passed as both page arguments, and imgToPdf reads only the second.
 */
public String imgOfPdf(String outputPath, List<String> imagePaths,String aspectRatio,int measerType) {
    try {
        Log.d("测试输出pdf文件路径", outputPath);
        this.pdfUrl=outputPath;
        File pdf = imgToPdf(imagePaths, outputPath,aspectRatio,aspectRatio,measerType);
        if (pdf == null) {
            return "";
        }
        // The PDF already exists at this point, so createNewFile leaves it as it is.
        pdf.createNewFile();
    } catch (IOException e) {
        e.printStackTrace();
        return  "";
    }
    return this.pdfUrl;
}
    /**
     * Builds a non-cancelable dialog with an orientation spinner and a margin spinner, whose
     * listeners write orientation and widthOption. The confirm button reads those fields, writes
     * the PDF and, on success, opens it and finishes this activity.
     */
    public void showCustomDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_schedule, null);

        // 在自定义布局中初始化组件
        ReSpinner spinner = dialogView.findViewById(R.id.tv_value);
        ReSpinner spinners = dialogView.findViewById(R.id.tv_values);
        Button create = dialogView.findViewById(R.id.button2);
        Button cancel = dialogView.findViewById(R.id.button1);

        myArray = new String[]{"A4_纵向","A4_横向"};
        // getDropDownView inflates simple_spinner_items for every row without calling super, so
        // the dropdown resource set below does not shape these rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_layout, myArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.simple_spinner_items, parent, false);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setText(myArray[position]);
                return view;
            }
        };
        myArrays = new String[]{"适中","窄","宽"};
        ArrayAdapter<String> adapters = new ArrayAdapter<String>(context, R.layout.spinner_layout, myArrays) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.simple_spinner_items, parent, false);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setText(myArrays[position]);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());

        adapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinners.setAdapter(adapters);
        spinners.setOnItemSelectedListener(new SpinnerSelectedListeners());


        AlertDialog myDialog = builder.create();
        myDialog.setView(dialogView);
        myDialog.setCancelable(false);

        myDialog.show();

// 取消按钮点击时的监听器
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

// 确定按钮点击时的监听器
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The PDF is written next to the erased images, named with a GMT+08 stamp to the
                // second.
                String pdfPath = SelectImageActivity.PATH + SelectImageActivity.TUPIAN + File.separator;
                File picDir = new File(pdfPath);
                if (!picDir.exists()) {
                    //如果不存在创建
                    picDir.mkdir();
                }
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss");
                TimeZone timeZone = TimeZone.getTimeZone("GMT+08");
                formatter.setTimeZone(timeZone);
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String timestamp = formatter.format(curDate);
                String fileName = "试卷" + timestamp + ".pdf";
                File pdf = new File(picDir, fileName);
                String filePath = pdf.getPath();
                // Same list choice as onItemClick: resultPaths in "dps" mode, otherwise
                // mSelectImages.
                if (entryType!=null){
                    if (entryType.equals("bcachu")){
                        pdfResultPath= imgOfPdf(filePath, mSelectImages,orientation,widthOption);
                    }else {
                        if (mode != null) {
                            if (mode.equals("dps")) {
                                pdfResultPath = imgOfPdf(filePath, resultPaths, orientation, widthOption);
                            } else {
                                pdfResultPath = imgOfPdf(filePath, mSelectImages, orientation, widthOption);
                            }
                        } else {
                            pdfResultPath = imgOfPdf(filePath, mSelectImages, orientation, widthOption);
                        }
                    }
                }else{
                    pdfResultPath = imgOfPdf(filePath, mSelectImages, orientation, widthOption);
                }
                if (pdfResultPath.equals(filePath)) {
                    // The pdf.js viewer page in the assets receives the local file URL as its file
                    // query parameter.
                    String url=PDFJS_PREFIX+"file://"+filePath;


                    Intent intent = new Intent(SelectImageActivity.this, WebActivity4.class);
                    intent.putExtra("url",url);
                    intent.putExtra("path", filePath);
                    intent.putExtra("title","查看试卷PDF");
                    startActivity(intent);
                    finish();
                }

                // The dialog is dismissed whether or not the export succeeded; on success the
                // activity is already finishing.
                myDialog.dismiss();
            }
        });

    }
    /**
     * Decodes each path at full size; paths that fail to decode are skipped, so the result can be
     * shorter than the input.
     */
    private List<Bitmap> loadBitmapsFromPaths(List<String> paths) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
    }
    /**
     * Writes one image per A4 page, each stretched to fill the page inside a margin set by
     * measerType, and returns the file, or null on failure. With 5, or any value other than 1 and
     * 3, the margin is 40, so a portrait 595 x 842 point page holds a 515 x 762 image at (40, 40);
     * 3 gives a margin of 15 and 1 gives 60.
     */
    public File imgToPdf(List<String> paths, String destinationPath, String pageType, String type,int measerType) {
        if (paths.isEmpty()) {
            // iText cannot close a document without pages (every page deleted, or none erased): no PDF.
            Toast.makeText(this, "没有可导出的图片", Toast.LENGTH_SHORT).show();
            return null;
        }
        int margin;
        if (measerType==3){
            // MAX_WIDTH and MAX_HEIGHT get the same A4 point size on every branch; only the margin
            // varies.
            MAX_WIDTH=595;
            MAX_HEIGHT=842;
            margin = 15 ;
        }else{

        if (measerType==1){
            MAX_WIDTH=595;
            MAX_HEIGHT=842;
            margin = 60 ;
        }else{
            MAX_WIDTH=595;
            MAX_HEIGHT=842;
            margin = 40 ;
        }
        }
        Document document = new Document(PageSize.A4);
        // type must match the first spinner's portrait label exactly; any other value gives
        // landscape.
        if (type.equals("A4_纵向")) {
            setPageSizeShu(document);
        }else{
            setPageSizeHen(document);
        }
        FileOutputStream destinationStream = null;
        try {
            destinationStream = new FileOutputStream(destinationPath);
            PdfWriter.getInstance(document, destinationStream);
            document.open();
            for (int i = 0; i < paths.size(); i++) {

                Image imageToAdd = Image.getInstance(paths.get(i));
                // scaleAbsolute sets width and height independently, so each image is stretched to
                // the box rather than keeping its aspect ratio.
                imageToAdd.scaleAbsolute(document.getPageSize().getWidth() - margin * 2,
                        document.getPageSize().getHeight() - margin * 2);
                imageToAdd.setAbsolutePosition(margin, margin);
                // newPage is ignored while the current page is still empty, so the first image
                // lands on page one and each later image starts a new page.
                document.newPage();
                document.add(imageToAdd);
            }
        } catch (Exception e) {

            // Any failure returns null; the finally block still closes the document and the
            // stream.
            Log.d("{}图片合成失败:{}", destinationPath + e.getMessage() + e);
            return null;
        } finally {
            document.close();

            if (destinationStream != null) {
                try {
                    destinationStream.flush();
                    destinationStream.close();
                } catch (IOException e) {
                    Log.d("关闭文档失败。。。","");
                }
            }
        }
        File file = new File(destinationPath);
        if (!file.exists()) {
            file.deleteOnExit();
            return null;

        }
        return file;
    }

    /**
     * Scales the bitmap uniformly to fit the page minus the document margins and returns it as a
     * PNG-backed iText Image. For example, a 515 x 762 area and a 1030 x 2000 bitmap give min(0.5,
     * 0.381) = 0.381, about 392 x 762.
     */
    private static Image scaleImageToFitPage(String imagePath, Document document) throws IOException, DocumentException {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        float maxWidth = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
        float maxHeight = document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin();
        float scaleMin = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scaleMin), (int) (bitmap.getHeight() * scaleMin), false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Image.getInstance(byteArray);

    }
    /**
     * Landscape A4: the Rectangle is built with A4's height as its width, giving 842 x 595 points.
     */
    public static void setPageSizeHen(Document document){
        Rectangle pageSize = new Rectangle(PageSize.A4.getHeight(), PageSize.A4.getWidth());
        pageSize.rotate();
        document.setPageSize(pageSize);
    }

    /**
     * Portrait A4: 595 x 842 points, built from A4's own width and height.
     */
    public static void setPageSizeShu(Document document){
        Rectangle pageSize = new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight());
        pageSize.rotate();
        document.setPageSize(pageSize);
    }

    /**
     * Stores the chosen orientation label in the orientation field for imgToPdf.
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            orientation=myArray[position];
            Log.e("type1212",orientation);

        }
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }  class SpinnerSelectedListeners implements AdapterView.OnItemSelectedListener {
        /**
         * Maps the margin label to the measerType code that imgToPdf reads: 5, 3 or 1.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String s = myArrays[position];
          if (s.equals("适中")){
              widthOption=5;
          }else if (s.equals("窄")){
              widthOption=3;
          }else if (s.equals("宽")){
              widthOption=1;
          }

        }
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Refreshes the grid whenever ImagesActivity returns any Intent, whatever the request or
     * result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            mAdapter.notifyDataSetChanged();
        }
    }
}
