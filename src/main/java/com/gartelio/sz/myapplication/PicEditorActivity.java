/*
 * Hosts a photo editor. It loads a picture handed over through the launching Intent, may stamp a
 * centered trial watermark on it, and gives it to DrawView as the base image. Toolbar clicks
 * switch DrawView between signature, doodle, arrow, text and mosaic draw types, while two color
 * groups and a seek bar feed pen, arrow and text settings into the same view. A grid built from
 * the download folder places saved images as stickers, or opens SignActivity through its first
 * cell, and that activity's result rebuilds the grid. Saving asks DrawView for its bitmap, writes
 * the bitmap last received through gettongyis as a JPEG and returns the file name to the caller.
 */
package com.gartelio.sz.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartelio.sz.ColorGroup;
import com.gartelio.sz.DrawView;
import com.gartelio.sz.PictureEditor;
import com.gartelio.sz.R;
import com.gartelio.sz.adapter.BookAdapter;
import com.gartelio.sz.bean.DrawType;
import com.gartelio.sz.gpufilter.helper.MagicFilterType;
import com.gartelio.sz.sign.BitmapUtils;
import com.gartelio.sz.sign.SignActivity;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.DisplayUtil;
import com.gartelio.sz.utils.FileUtil;
import com.gartelio.sz.utils.MyDialogTool;
import com.gartelio.sz.utils.ToastUtils;
import com.gartelio.sz.view.BitmapStickerIcon;
import com.gartelio.sz.view.DeleteIconEvent;
import com.gartelio.sz.view.FlipHorizontallyEvent;
import com.gartelio.sz.view.ImageSticker;
import com.gartelio.sz.view.Sticker;
import com.gartelio.sz.view.StickerIconEvent;
import com.gartelio.sz.view.TextSticker;
import com.gartelio.sz.view.ZoomIconEvent;
import com.gartelio.sz.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import zhou.colorpalette.ColorSelectDialog;

/**
 * Registers itself as the click, grid-item, color-group and DrawView callback listener, so each of
 * those events lands in one of the methods below.
 */
public class PicEditorActivity extends Activity implements View.OnClickListener, DrawView.DrawViewss, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "PicEditorActivity";

    RelativeLayout bar_btn_left;
    TextView bar_txt_right;
    private DrawView drawView;
    private String path;
    RelativeLayout qm, relative_bottom, relative_bottom12, relative_bottoms;
    private LoadingDialog loadingDialog;
    private TextView qm_wc, qm_qx, qm_wc1, qm_qx1, qm_wc12, qm_qx12,qmk1,
            lastBtn, textBtn, mosaicBtn,jiantou,qianz;
    RelativeLayout eeeee;
    private final int upload_type = 99;
    private FrameLayout sourceFrame;
    private Bitmap camera_path,camera_pathes;
    private final int picface_type = 100;
    private EditText edittext1;
    private GridView gridView;
    private AlertDialog dialog;
    private final MagicFilterType[] types = new MagicFilterType[]{
            MagicFilterType.NONE, MagicFilterType.SUNRISE, MagicFilterType.SUNSET, MagicFilterType.BLACKCAT,
            MagicFilterType.SKINWHITEN, MagicFilterType.HEALTHY, MagicFilterType.SWEETS, MagicFilterType.ROMANCE,
            MagicFilterType.SAKURA, MagicFilterType.WARM, MagicFilterType.ANTIQUE, MagicFilterType.NOSTALGIA,
            MagicFilterType.CALM, MagicFilterType.LATTE, MagicFilterType.TENDER
    };
    // 模式
    private boolean isDrawMode = false;
    /**
     * With isDrawMode above, isTextMode, isMosaicMode, isjiantou and isqianz record which tool
     * button is on; each turn-on branch in onClick clears the other four, so at most one of them
     * is true after any click.
     */
    private boolean isTextMode = false;
    private boolean isMosaicMode = false;
    private boolean isyanse = false;
    private boolean isjiantou = false;
    private boolean isqianz = false;
    // 画笔粗细
    private int width = 5;
    private TextView drawBtn;
    private ColorGroup mColorGroup,mColorGroup2;
    private SeekBar seekBar1;
    /**
     * Color used for new text stickers and applied to any text sticker the user taps; mColorGroup2
     * and the color picker dialog update it.
     */
    int lastColor = Color.BLACK;
    private int color_2 = Color.RED;
    private List<String> items = null;
    private List<String> paths = null;
    private List<String> itemses = null;
    private List<String> pathses = null;
    /**
     * Request code that ties the grid's first-cell launch of SignActivity to the branch in
     * onActivityResult.
     */
    public static final int SIGN_REQUEST = 1000;
    //数据展示框参数
    private int screenWidth;
    private int screenHeight;
    /**
     * Width of the delete icon, read in initData and subtracted from screenWidth to give stickers
     * their width limit, so it is zero until initData runs.
     */
    private int stickerIconWidth;
    private String realCode;
    private String strUrl;
    //图片地址
    public static final String filePaths= MyApplication.getContext().getExternalFilesDir(null) + "/PictureTest/";
    /**
     * These paths are evaluated once when the class loads, so MyApplication.getContext() must
     * already return a context by then; PATH plus TUPIAN is the folder saveImageToGallery writes
     * to.
     */
    public static final String PATH= MyApplication.getContext().getExternalFilesDir(null) + "/sjcc/";
    public static final String RootName = "/szyy/";
    public static final String GSBDOWN = Environment.DIRECTORY_DOWNLOADS;
    public static final String GSBDOWNs = "hys";

        public static final String TUPIAN = "Picture";
    //根目录
    private String rootPaths ;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    private RxPermissions rxPermissions;

    private LinearLayout ll;
    /**
     * Order matters: initView finds drawView and the widgets, setCameraPath then gives drawView
     * its base picture, and initData sets up the sticker icons using the screen size captured just
     * above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piceditor);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;
        rxPermissions = new RxPermissions(this);
        //初始化控件
        initView();
        //设置拍摄获取界面
        setCameraPath();
        // 初始化数据
        initData();
        initListener();
    }

    /**
     * Default tool styling applied once from initView: red pen and arrow, gray text, pen width
     * from the width field (5) and arrow width 10; the seek bar later overwrites both widths
     * together.
     */
    private void initBackgroundColor() {
        //设置自带画笔的颜色
        drawView.setPaintColor(Color.RED);
        //设置自带文字的颜色
        drawView.setTextColor(getResources().getColor(R.color.textcolor_gray));
        //设置自带箭头的颜色
        drawView.setjiantou(Color.RED);
        drawView.setSuperMode(true);
        //设置自带画笔的宽度
        drawView.setWidths(width);
        drawView.setWidthses(10);
    }

    private void initView() {
        bar_btn_left = findViewById(R.id.bar_btn_left);
        relative_bottom = findViewById(R.id.relative_bottom);
        relative_bottom12 = findViewById(R.id.relative_bottom2);
        relative_bottoms = findViewById(R.id.relative_bottoms);
        eeeee = findViewById(R.id.eeeee);
        bar_txt_right = findViewById(R.id.bar_txt_right);
        drawView = findViewById(R.id.draw_view);
        edittext1 = findViewById(R.id.edittext1);
        gridView = findViewById(R.id.original_gridview);
        // gridView must already be found on the line above, because getFileDir attaches the
        // adapter and click listener to it.
        getFileDir(FileUtil.getDownPath());
        qm = findViewById(R.id.qm);
        drawView.setDrawViewss(this);
        lastBtn = findViewById(R.id.last_btn);
        drawBtn = findViewById(R.id.draw_btn);
        textBtn = findViewById(R.id.text_btn);
        qm_wc = findViewById(R.id.qm_wc);
        qm_qx = findViewById(R.id.qm_qx);
        qm_wc1 = findViewById(R.id.qm_wc1);
        qm_qx1 = findViewById(R.id.qm_qx1);
        qm_wc12 = findViewById(R.id.qm_wc12);
        qm_qx12 = findViewById(R.id.qm_qx12);
        qmk1 = findViewById(R.id.qmk1);
        mosaicBtn = findViewById(R.id.mosaic_btn);
        jiantou = findViewById(R.id.jiantou);
        qianz = findViewById(R.id.qianz);
        seekBar1 = findViewById(R.id.seekbar);
        mColorGroup = findViewById(R.id.cg_colors);
        mColorGroup2 = findViewById(R.id.cg_colors2);
        //设置上面选中的颜色
        mColorGroup2.setCheckColor(PictureEditor.getInstance().getDefaultCheckedColorS(this));
        mColorGroup2.setOnCheckedChangeListener(this);
        mColorGroup.setCheckColor(PictureEditor.getInstance().getDefaultCheckedColor(this));
        mColorGroup.setOnCheckedChangeListener(this);
        //绑定事件
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Each progress change sets pen and arrow width to the same value, so the two stay
            // equal once the bar moves; in arrow mode the bar is limited to 10..20.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //设置自带画笔的宽度
                drawView.setWidths(progress);
                //设置自带箭头的宽度
                drawView.setWidthses(progress);
            }
        });

        // qm_wc12 and qm_qx12 get their listeners in showTextInputDialog instead, and the two
        // title-bar views get theirs in initListener.
        qm_wc.setOnClickListener(this);
        qm_qx.setOnClickListener(this);
        qm_wc1.setOnClickListener(this);
        qm_qx1.setOnClickListener(this);
        lastBtn.setOnClickListener(this);
        jiantou.setOnClickListener(this);
        qianz.setOnClickListener(this);
        drawBtn.setOnClickListener(this);
        textBtn.setOnClickListener(this);
        mosaicBtn.setOnClickListener(this);
        //初始化样式
        initBackgroundColor();
        loadingDialog = new LoadingDialog(PicEditorActivity.this, "图片处理中..", false);
        sourceFrame = findViewById(R.id.sourceFrame);


    }


    /**
     * There are two sources. When extra "pathss" equals "cjs", the file named by extra "paths" is
     * decoded as it is, with no resizing; otherwise the picture comes from the content Uri in
     * getUri and is scaled to the display width.
     */
    private void setCameraPath() {
        Intent intent = getIntent();
        path = intent.getStringExtra("photo_bmp");
        String source = intent.getStringExtra("pathss");
        String imagePath = intent.getStringExtra("paths");
        if (source.equals("cjs")){
            //创建一个Bitmap
            camera_path = BitmapFactory.decodeFile(imagePath);
        }else{
            Bitmap sourceBitmap = null; //pick image from gallery or camera
            // A null here means reading the Uri failed, and the activity closes with a toast
            // instead of giving DrawView no picture.
            Bitmap picked = getBitmap();
            if (picked == null) {
                ToastUtils.showToast("图片读取失败");
                finish();
                return;
            }
            //创建新的bitmap
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            // Scales to the display width while keeping the aspect ratio. ResizeBitmap recycles
            // the bitmap it is given unless it gives that same bitmap back.
            sourceBitmap = ResizeBitmap(picked,width);
            camera_path = sourceBitmap;
        }
        // The value under "ndhy" is a date string in yyyy-MM-dd form; when it is empty or missing,
        // the picture always gets the trial watermark.
        String test= Cfg.loadStr(getApplication(), "ndhy", "");
        if (test == null || test.equals("")) {
            camera_pathes = createWatermark(camera_path,"试用版");
        } else {
            //判断当前日期是否超过已保存的日期
            //当前的时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(new Date(System.currentTimeMillis()));
            String date1 = date;
            String date2 = test;
            // Both strings are zero-padded yyyy-MM-dd, so String.compareTo orders them as the
            // calendar does: zero or less means today is on or before the saved date and the clean
            // picture is used, while any later day gets the watermark.
            int i = date1.compareTo(date2);
            if (i <= 0) {
                camera_pathes = camera_path;
            } else {
                //设置水印
                camera_pathes = createWatermark(camera_path,"试用版");
            }
        }
        // DrawView receives the copy that may carry the watermark, while camera_path keeps the
        // unmarked picture.
        drawView.setBasePicture(camera_pathes);
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of target, with target drawn at the origin and the
     * text drawn once over it in red at 150 px, centered; target itself is left unchanged.
     */
    private Bitmap createWatermark(Bitmap target,String string) {
        int w = target.getWidth();
        int h = target.getHeight();
        //定义一个与原图位图大小相等的位图
        Bitmap overlayBackground = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //绘制图像
        Canvas canvas = new Canvas(overlayBackground);
        Paint paint = new Paint();
        //设置颜色
        paint.setColor(Color.parseColor("#EA4335"));
        paint.setTextSize(150);
        //抗锯齿
        paint.setAntiAlias(true);

        //绘制原图
        canvas.drawBitmap(target, 0, 0, paint);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离,即上图中的top
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离,即上图中的bottom
        // x centers the measured text width. For y, ascent is negative and descent positive, so
        // subtracting their mean moves the baseline below the middle: with ascent -140 and descent
        // 35 the baseline sits 52.5 px under h/2, which centers the glyph box vertically.
        canvas.drawText(string, (w - paint.measureText(string)) / 2, h / 2 - (fontMetrics.descent + fontMetrics.ascent) / 2, paint);
        canvas.save();
        canvas.restore();
        return overlayBackground;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //初始化自带缩放、翻转、删除、编辑的图标
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Recomputes screenWidth the same way onCreate did; screenHeight keeps the value onCreate
        // set.
        screenWidth = metric.widthPixels;
        Drawable drawableDelete = ContextCompat.getDrawable(this,
                R.drawable.ch);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(drawableDelete, 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        // Taken from the delete icon alone; every sticker created later uses screenWidth minus
        // this width as its limit.
        stickerIconWidth =  deleteIcon.getWidth();
        Drawable drawableZoom = ContextCompat.getDrawable(this,
                R.drawable.zk);
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(drawableZoom, 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        Drawable drawableFlip = ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp);
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(drawableFlip, 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        Drawable drawableEdit = ContextCompat.getDrawable(this,
                R.drawable.ax);
        BitmapStickerIcon editIcon = new BitmapStickerIcon(drawableEdit, 2);
        // Lifting a finger on the edit icon opens the text panel in edit mode, prefilled with the
        // current text sticker's text.
        editIcon.setIconEvent(new StickerIconEvent() {
            @Override
            public void onActionDown(DrawView stickerView, MotionEvent event) {
            }

            @Override
            public void onActionMove(DrawView stickerView, MotionEvent event) {
            }

            @Override
            public void onActionUp(DrawView stickerView, MotionEvent event) {
                    //添加输入框输入的文字
                showTextInputDialog(false);
            }
        });
        drawView.setScreenWidthAndHeight(screenWidth, screenHeight);
        // Image stickers get only delete and zoom icons, while text stickers also get the edit
        // icon, so only text can be reopened for editing.
        drawView.setDrawableStickerIcons(Arrays.asList(deleteIcon, zoomIcon));
        drawView.setTextStickerIcons(Arrays.asList(zoomIcon, deleteIcon, editIcon));
        drawView.setLocked(false);
        drawView.setConstrained(true);
        drawView.setOnStickerOperationListener(new DrawView.OnStickerOperationListener() {

            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // Tapping a text sticker recolors it to lastColor, so picking a text color and
                // then tapping a sticker applies that color to it.
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setTextColor(lastColor);
                    drawView.replace(sticker);
                    drawView.invalidate();
                }
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                // A double tap on a text sticker opens the same edit panel as the edit icon; image
                // stickers ignore double taps.
                if (sticker instanceof TextSticker) {
                    showTextInputDialog(false);
                }
            }

            @Override
            public void onStickerNotClicked() {
                drawView.invalidate();
            }

            @Override
            public void onStickerZoomStart(@NonNull Sticker sticker) {

            }
        });
    }

    /**
     * A BitmapDrawable gives back its backing bitmap itself, not a copy. A nine-patch is rendered
     * at its intrinsic size, in RGB_565 when the drawable reports OPAQUE and in ARGB_8888
     * otherwise. Any other drawable type yields null.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {//Drawable转换成Bitmap
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else { return null; }
    }

    /**
     * Draws a tiled, semi-transparent gray text pattern onto bitmap in place and returns the same
     * object, so the bitmap must be mutable for the Canvas to accept it.
     */
    public Bitmap drawTextToBitmap(Bitmap bitmap, Context context, int widthScreen, int heightScreen, String text) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ff808080"));
        paint.setAlpha(50);
        paint.setAntiAlias(true);

        int textSize = DisplayUtil.dip2px(context, 18);
        paint.setTextSize(textSize);
        // 水印旋转(水印方向)
        canvas.save();
        // The rotation turns the canvas 30 degrees counter-clockwise about the top-left corner, so
        // every row below runs on a slant.
        canvas.rotate(( -30));//水印的方向是反方向偏了30
        // 文字滚动起始点
        float step = -0.58f;
        // 文字的长度
        float textLen = paint.measureText(text);
        // 距离顶层
        int yTop = -DisplayUtil.dip2px(context, 30);
        int i = 0;
        // Rows start 30 dp above the top and step 80 dp until past heightScreen, and i counts rows
        // so odd rows shift right by one text length. Each row starts at -0.58 times heightScreen
        // to cover the area the rotation swings left. With heightScreen 2000 and textLen 100, row
        // 0 draws at x = -1160, -960 and so on, and row 1 at -1060, -860, giving a brick pattern
        // with a one-text-length gap.
        for (int y = yTop; y <= heightScreen; y += DisplayUtil.dip2px(context, 80), i++) {
            for (float x = step * heightScreen + (i % 2) * textLen; x < widthScreen; x += (2 * textLen)) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
        return bitmap;
    }

    /**
     * Scales uniformly to fit inside width by height and keeps the aspect ratio: a 400 by 200
     * bitmap fitted into 100 by 100 uses factor 0.25 and comes out 100 by 50.
     */
    private Bitmap scaledBitmap(Bitmap bitmap, int width, int height) {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * Decodes the picture behind the Intent's Uri; unless extra "photo_bmp" equals "bsc", the
     * source entry is then deleted through the ContentResolver. An IOException while reading gives
     * null, which setCameraPath treats as failure.
     */
    private Bitmap getBitmap() {
        Uri uri = getUri();
        Bitmap bitmap = null;
        try {
            bitmap = getBitmap(this, uri);
            if (!path.equals("bsc"))
            getContentResolver().delete(uri,null,null);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The Uri travels inside the Bundle extra "pathseee" under the key "paizhaso".
     */
    private Uri getUri() {
        Intent intent = getIntent();
        Bundle bundle= intent.getBundleExtra("pathseee");
        return bundle.getParcelable("paizhaso");
    }
    //获取图片资源
    public static Bitmap getBitmap(Context context, Uri uri) throws IOException {
        // Decodes the whole image at full resolution; setCameraPath shrinks it only afterwards,
        // through ResizeBitmap.
        return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
    }

    /**
     * Scales to newwidth pixels wide and keeps the aspect ratio, then recycles the input bitmap
     * unless createBitmap gave that same bitmap back (nothing to scale), so callers must use only
     * the returned one afterwards.
     */
    public static Bitmap ResizeBitmap(Bitmap bitmap, int newwidth)

    {

        int width = bitmap.getWidth(); //获取位图的宽

        int height = bitmap.getHeight(); //获取位图的高

        //计算比例

        float fWidth =  width;

        float fHeight = height;

        float fNewWidth = newwidth;//期望的宽度，单位像素

        // The height follows the width ratio and is truncated to int: a 4000 by 3000 picture
        // resized to 1080 wide gets newHeight 810, and both scale factors come out 0.27.
        int newHeight = (int)(fHeight / fWidth * fNewWidth);

        float scaleHeight = newHeight / fHeight; //计算高的比例

        float scaleWidth = fNewWidth / fWidth;     //计算宽的比例


        //图像矩阵变化，设置bitmap的宽度和高度的比例

        Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        if (newBitmap != bitmap) bitmap.recycle();

        return newBitmap;

    }

    /**
     * Lists filePath newest first into items (names) and paths (full paths), then builds the grid
     * adapter from paths. When storage is missing or read-only, nothing is built and the grid
     * keeps whatever it showed before.
     */
    private void getFileDir(String filePath) {
        // 显示文件目录
        boolean sdCardAvailable = FileUtil.checkSDCardAvailable();
        if (sdCardAvailable && !FileUtil.isSdCardReadOnly())
        {
            items = new ArrayList<String>();
            paths = new ArrayList<String>();
            //通过传递过来的路径进行获取
            File f = new File(filePath);
            //获取文件夹内容
            File[] files = f.listFiles();
            //设置排序规则
            sortFiles(files);
            //进行遍历
            for (int i = 0; i < files.length; i++) {
                //遍历文件
                File file = files[i];
                items.add(file.getName());
                paths.add(file.getPath());
            }
            gridView.setVisibility(View.VISIBLE);
            // Added after the loop, so only paths carries the "cr" marker: grid position 0 is the
            // signature cell and position n shows the file at items index n-1, while onItemClick
            // indexes paths, which matches grid positions one to one.
            paths.add(0, "cr");
            BookAdapter bookAdapter = new BookAdapter(PicEditorActivity.this, paths);
            LayoutInflater inflater = LayoutInflater.from(PicEditorActivity.this);
            View v =inflater.inflate(R.layout.item_applicationss, null);
            TextView edit = v.findViewById(R.id.edit);
            edit.setOnClickListener(this);
            gridView.setAdapter(bookAdapter);
            gridView.setOnItemClickListener(this);
        }
    }
    /**
     * Same listing as getFileDir, but into itemses and pathses, with no marker and no grid update.
     */
    public void getFileDires(String filePath) {
        // 显示文件目录
        boolean sdCardAvailable = FileUtil.checkSDCardAvailable();
        if (sdCardAvailable && !FileUtil.isSdCardReadOnly())
        {
            itemses = new ArrayList<String>();
            pathses = new ArrayList<String>();
            //通过传递过来的路径进行获取
            File f = new File(filePath);
            //获取文件夹内容
            File[] files = f.listFiles();
            //设置排序规则
            sortFiles(files);
            //进行遍历
            for (int i = 0; i < files.length; i++) {
                //遍历文件
                File file = files[i];
                itemses.add(file.getName());
                pathses.add(file.getPath());
            }
        }
    }
    /**
     * Sorts in place by lastModified, newest first: a file modified later compares as smaller.
     * Comparing with == and < avoids the overflow that casting a long difference to int could
     * cause.
     */
    private void sortFiles(File[] files) {
        //参数一：要排序的数组  参数二：Comparator
        Arrays.sort(files, new Comparator<File>() {

            @Override
            public int compare(File file1, File file2) {
                if (file1.lastModified() < file2.lastModified()) {
                    //当返回>0的时候 换位置
                    return 1;
                } else if (file1.lastModified() == file2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Flips DrawView's lock state on each call.
     */
    public void testLock(View view) {
        drawView.setLocked(!drawView.isLocked());
    }

    public void testRemoveAll(View view) {
        drawView.removeAllStickers();
    }

    public void reset(View view) {
        drawView.removeAllStickers();
    }
    /**
     * Stretches to exactly newWidth by newHeight without keeping the aspect ratio: 200 by 100 into
     * 100 by 100 scales x by 0.5 and y by 1.0. The result is RGB_565, so any transparency in bm is
     * lost.
     */
    private static Bitmap zoomImg2(Bitmap bm, int newWidth ,int newHeight){
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth*1.0f/width, newHeight*1.0f/height, 0, 0);
        Bitmap newbm = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);
        Canvas canvas =new Canvas(newbm);
        canvas.drawBitmap(bm, matrix, new Paint());
        return newbm;
    }
    /**
     * Fourteen digits from year to second in the device's time zone, so names sort by time and two
     * calls in the same second return the same value.
     */
    public static String getNewFileName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); /* 设置文件的名称 */
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return sdf.format(curDate);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        drawView.destory();
        finish();
    }
    public void initListener() {
        bar_btn_left.setOnClickListener(this);
        bar_txt_right.setOnClickListener(this);
    }
    /**
     * Tries two security-center permission screens in turn, and only if both launches throw does
     * it fall back to the system app-details screen; all three use request code 99.
     */
    public static void Xiaomi(Activity activity) {

        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivityForResult(intent, 99);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", activity.getPackageName());
                activity.startActivityForResult(intent, 99);
            } catch (Exception e1) {
                // 否则跳转到应用详情
                openAppDetailSetting(activity);
            }
        }
    }
    /**
     * Builds the standard app-details settings intent for this package, identified by a "package"
     * scheme Uri.
     */
    private static Intent getAppDetailSettingIntent(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }

    /**
     * 打开当前应用设置界面
     */
    public static void openAppDetailSetting(Activity activity) {

        activity.startActivityForResult(getAppDetailSettingIntent(activity), 99);
    }
    /**
     * Each tool button toggles. Clicking the active tool turns it off, sets DrawType.NORMAL and
     * paints all five buttons black. Clicking another tool clears the other flags, shows its
     * panel, highlights itself in blue and blacks out the rest.
     */
    @Override
    public void onClick(View v) {
        // 撤销
        if (v.getId() == R.id.last_btn) {
            drawView.lastStep();
        }
        //签名完成
        else if (v.getId() == R.id.qm_wc) {
            // Done and cancel behave alike for both panels here: each only hides the panel and
            // leaves the current draw type as it is.
            qm.setVisibility(View.GONE);
        }
        //签名取消
        else if (v.getId() == R.id.qm_qx) {
            qm.setVisibility(View.GONE);
        }
        //涂鸦完成
        else if (v.getId() == R.id.qm_wc1) {
            relative_bottom.setVisibility(View.GONE);
        }
        //涂鸦取消
        else if (v.getId() == R.id.qm_qx1) {
            relative_bottom.setVisibility(View.GONE);
        }
        //签字
        else if (v.getId() == R.id.qianz){
            // Signature mode hides both bottom panels and shows qm, but leaves mColorGroup's
            // visibility as the previous tool set it.
            if (isqianz) {
                isqianz = false;
                drawView.setDrawType(DrawType.NORMAL);
                resetButtonColor();
            } else {
                //显示签名界面
                qm.setVisibility(View.VISIBLE);
                isqianz = true;
                isDrawMode = false;
                isTextMode = false;
                isMosaicMode = false;
                isjiantou = false;
                drawView.setDrawType(DrawType.Qianzi);
                relative_bottom.setVisibility(View.GONE);
                relative_bottom12.setVisibility(View.GONE);
                qianz.setBackgroundColor(getResources().getColor(R.color.blue));
                textBtn.setBackgroundColor(Color.BLACK);
                mosaicBtn.setBackgroundColor(Color.BLACK);
                jiantou.setBackgroundColor(Color.BLACK);
                drawBtn.setBackgroundColor(Color.BLACK);
            }
        }
        // 涂鸦
        else if (v.getId() == R.id.draw_btn) {
            if (isDrawMode) {
                isDrawMode = false;
                drawView.setDrawType(DrawType.NORMAL);
                resetButtonColor();
            } else {
                isDrawMode = true;
                isTextMode = false;
                isMosaicMode = false;
                isjiantou = false;
                isqianz = false;
                qm.setVisibility(View.GONE);
                qianz.setBackgroundColor(Color.BLACK);
                drawView.setDrawType(DrawType.DRAW);
                // qmk1 is the title of the shared relative_bottom panel; doodle, arrow and mosaic
                // all reuse that panel and change only this label and the color row.
                qmk1.setText("涂鸦");
                mColorGroup.setVisibility(View.VISIBLE);
                relative_bottom.setVisibility(View.VISIBLE);
                relative_bottom12.setVisibility(View.GONE);
                drawBtn.setBackgroundColor(getResources().getColor(R.color.blue));
                textBtn.setBackgroundColor(Color.BLACK);
                mosaicBtn.setBackgroundColor(Color.BLACK);
                jiantou.setBackgroundColor(Color.BLACK);
            }
        }
        //箭头编辑
        else if (v.getId() == R.id.jiantou) {
            if (isjiantou) {
                isjiantou = false;
                drawView.setDrawType(DrawType.NORMAL);
                resetButtonColor();
            } else {
                isjiantou = true;
                isDrawMode = false;
                isTextMode = false;
                isMosaicMode = false;
                // Narrows the seek bar to 10..20 for the arrow width; the range stays in effect
                // after another tool is picked.
                seekBar1.setMax(20);
                seekBar1.setMin(10);
                mColorGroup.setVisibility(View.VISIBLE);
                drawView.setDrawType(DrawType.JianTou);
                relative_bottom12.setVisibility(View.GONE);
                isqianz = false;
                qianz.setBackgroundColor(Color.BLACK);
                qmk1.setText("箭头");
                qm.setVisibility(View.GONE);
                relative_bottom.setVisibility(View.VISIBLE);
                jiantou.setBackgroundColor(getResources().getColor(R.color.blue));
                textBtn.setBackgroundColor(Color.BLACK);
                mosaicBtn.setBackgroundColor(Color.BLACK);
                drawBtn.setBackgroundColor(Color.BLACK);
            }


        }
        // 文本
        else if (v.getId() == R.id.text_btn) {
            if (isTextMode) {
                isTextMode = false;
                resetButtonColor();
                drawView.setDrawType(DrawType.NORMAL);
            } else {
                isTextMode = true;
                isDrawMode = false;
                isMosaicMode = false;
                isjiantou = false;
                isqianz = false;
                qm.setVisibility(View.GONE);
                qianz.setBackgroundColor(Color.BLACK);
                // Passing true sets up the done button to create a new text sticker instead of
                // editing the selected one.
                showTextInputDialog(true);
                drawView.setDrawType(DrawType.TEXT);
                relative_bottom.setVisibility(View.GONE);
                relative_bottom12.setVisibility(View.VISIBLE);
                textBtn.setBackgroundColor(getResources().getColor(R.color.blue));
                drawBtn.setBackgroundColor(Color.BLACK);
                mosaicBtn.setBackgroundColor(Color.BLACK);
                jiantou.setBackgroundColor(Color.BLACK);
            }
        }
        // 马赛克
        else if (v.getId() == R.id.mosaic_btn) {
            if (isMosaicMode) {
                isMosaicMode = false;
                resetButtonColor();
                drawView.setDrawType(DrawType.NORMAL);
            } else {
                isMosaicMode = true;
                isDrawMode = false;
                isTextMode = false;
                isjiantou = false;
                drawView.setDrawType(DrawType.MOSAIC);
                isqianz = false;
                qianz.setBackgroundColor(Color.BLACK);
                qmk1.setText("马赛克");
                // The color row is hidden in mosaic mode, while the shared panel stays visible for
                // the seek bar.
                mColorGroup.setVisibility(View.GONE);
                qm.setVisibility(View.GONE);
                relative_bottom.setVisibility(View.VISIBLE);
                relative_bottom12.setVisibility(View.GONE);
                mosaicBtn.setBackgroundColor(getResources().getColor(R.color.blue));
                drawBtn.setBackgroundColor(Color.BLACK);
                textBtn.setBackgroundColor(Color.BLACK);
                jiantou.setBackgroundColor(Color.BLACK);
            }
        }
        // 右上角保存并返回初始页面
        else if (v.getId() == R.id.bar_txt_right) {
            // saveBitmap is called first. liuyadi holds whatever bitmap DrawView last handed to
            // gettongyis, and while it is still null this click saves nothing and the editor stays
            // open.
            drawView.saveBitmap();
            if (liuyadi !=null){

                saveImageToGallery(PicEditorActivity.this, liuyadi);
            }
        }
        //左上角返回按钮
        else if (v.getId() == R.id.bar_btn_left) {
            finish();
        }
    }

    /**
     * A change in either group re-applies both: group 1's color goes to pen, text and arrow, then
     * group 2's color overwrites the text color, so text always ends up with group 2's color.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        onColorChanged(mColorGroup.getCheckColor());
        onColorChanged1(mColorGroup2.getCheckColor());
    }

    public void onColorChanged(int color) {

        //设置画笔的颜色
        drawView.setPaintColor(color);
        //设置文字颜色
        drawView.setTextColor(color);
        //设置箭头颜色
        drawView.setjiantou(color);
    }
    /**
     * Besides the live text color, this updates lastColor, which later new or tapped text stickers
     * pick up.
     */
    public void onColorChanged1(int color) {
        lastColor =color;
        //设置文字颜色
        drawView.setTextColor(color);
    }
    /**
     * Blacks out all five tool buttons and leaves the mode flags to the caller.
     */
    public void resetButtonColor() {
        drawBtn.setBackgroundColor(Color.BLACK);
        jiantou.setBackgroundColor(Color.BLACK);
        mosaicBtn.setBackgroundColor(Color.BLACK);
        textBtn.setBackgroundColor(Color.BLACK);
        qianz.setBackgroundColor(Color.BLACK);
    }
    /**
     * ziti true means creating a new sticker, false means editing the current text sticker. The
     * two panel buttons get fresh listeners on each call, capturing this call's ziti, so the
     * latest call decides what done does.
     */
    private void showTextInputDialog(Boolean ziti) {

        relative_bottom12.setVisibility(View.VISIBLE);


        // In edit mode the field is prefilled with the sticker's text and the cursor placed at its
        // end; in new mode the field keeps whatever it held last.
        if (!ziti) {
            if (drawView.getCurrentSticker() instanceof TextSticker) {
                String text = ((TextSticker) drawView.getCurrentSticker()).getText();
                edittext1.setText(text);
                edittext1.setSelection(text.length());
            }
        }
        qm_qx12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative_bottom12.setVisibility(View.GONE);
            }
        });
        qm_wc12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Empty input only closes the panel, without adding or changing any sticker.
                if (edittext1.getText() != null && !TextUtils.isEmpty(edittext1.getText().toString())) {

                    relative_bottom12.setVisibility(View.GONE);
                    if (ziti) {
                        // The width limit is the screen width minus one icon width, and the
                        // sticker takes lastColor at creation.
                        TextSticker sticker = new TextSticker(PicEditorActivity.this,edittext1.getText().toString(),screenWidth - stickerIconWidth);
                        sticker.setTextColor(lastColor);
                        sticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        //图片贴纸为true,文字贴纸为false
                        sticker.setDrawableSticker(false);
                        sticker.resizeText();
                        drawView.addSticker(sticker);
                    } else if (drawView.getCurrentSticker() instanceof TextSticker) {
                        // The old sticker is replaced rather than changed: a new one with the new
                        // text and the current lastColor takes over the old matrix, so it keeps
                        // the old position, scale and rotation. The matrix is set after
                        // addSticker, so it is the last placement applied.
                        TextSticker oldSticker = (TextSticker) drawView.getCurrentSticker();
                        TextSticker newSticker = new TextSticker(PicEditorActivity.this,edittext1.getText().toString(),screenWidth - stickerIconWidth);
                        newSticker.setTextColor(lastColor);
                        newSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        newSticker.setDrawableSticker(false);
                        newSticker.resizeText();
                        drawView.remove(oldSticker);
                        drawView.addSticker(newSticker);
                        newSticker.setMatrix(oldSticker.getMatrix());
                        drawView.invalidate();
                    }
                } else {
                    relative_bottom12.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Any exception is swallowed, including the NullPointerException when no view has focus, so
     * the call then does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    /**
     * The drawView parameter shadows the field, and the listener names
     * PicEditorActivity.this.drawView, so the field is the one updated. The dialog opens on
     * lastColor, and a chosen color becomes lastColor, target's background and the text color.
     */
    private void showColorPicker(final View target, final DrawView drawView) {
        final ColorSelectDialog colorPickerDialog = new ColorSelectDialog(PicEditorActivity.this);

        colorPickerDialog.setOnColorSelectListener(new ColorSelectDialog.OnColorSelectListener() {
            @Override
            public void onSelectFinish(int color) {

                lastColor = color;
                //设置控件背景颜色
                target.setBackgroundColor(lastColor);
                //设置文字颜色
                PicEditorActivity.this.drawView.setTextColor(lastColor);
            }
        });
        colorPickerDialog.setLastColor(lastColor);
        colorPickerDialog.show();
    }
    /**
     * A null uri gives null, and a uri with no scheme or the file scheme gives its path. A content
     * uri is looked up in the DATA column of the first row; any other scheme, an empty cursor or a
     * missing column gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Drawable 转为 Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable d) {
        Bitmap bitmap ;
        // A BitmapDrawable with a bitmap gives back that shared bitmap itself; every other case
        // renders the drawable into a new ARGB_8888 bitmap.
        if (d instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) d;
            if (bd.getBitmap() != null) {
                return bd.getBitmap();
            }
        }

        // A drawable with no intrinsic size reports -1, as a plain color drawable does, and is
        // drawn into a 1 by 1 bitmap instead.
        if (d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return bitmap;
    }
    /**
     * Writes bmp as JPEG quality 100 to PATH + "Picture/", making the folders it lacks. It then
     * returns RESULT_OK (-1) with only the file name under "bitmap" and finishes; a failed write
     * shows a toast and keeps the editor open.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {

        // mkdirs on the .nomedia path also creates pictureDir, so the existence check below
        // normally finds the folder present.
        String pictureDir = PATH + TUPIAN + File.separator;// 自定义文件夹路径
        File file_noMedia = new File(pictureDir + "/.nomedia");
        if (!file_noMedia.exists()) {
            file_noMedia.mkdirs();
        }
        File file = new File(pictureDir);
        if (!file.exists()) {
            //如果文件夹不存在，则创建新的的文件夹
            file.mkdirs();

        }

// 将要存储图片的路径
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        // Time is formatted in the GMT+08 zone whatever the device's zone, with two spaces between
        // date and time. Two saves in the same second share a name, and the second overwrites the
        // first, since FileOutputStream truncates an existing file.
        String fname = "试卷" + df.format(new Date(System.currentTimeMillis())) + ".jpg";
        File imageFile = new File(file, fname);

        // On either exception the method returns before setResult and finish, so the editor stays
        // open and the caller gets no result from this path.
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast("保存失败");
            return;
        }

        Intent intent = new Intent();
        // Only the file name goes back, without the folder.
        intent.putExtra("bitmap", fname);
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * Same listing as getFileDires, into itemss and pathss, but it shows a dialog when storage is
     * missing or read-only.
     */
    public void getFileDirs(String filePath) {
        // 显示文件目录
        boolean sdCardAvailable = FileUtil.checkSDCardAvailable();
        if (sdCardAvailable && !FileUtil.isSdCardReadOnly())
        {
            itemss = new ArrayList<String>();
            pathss = new ArrayList<String>();
            //通过传递过来的路径进行获取
            File f = new File(filePath);
            //获取文件夹内容
            File[] files = f.listFiles();
            //设置排序规则
            sortFiless(files);
            //进行遍历
            for (int i = 0; i < files.length; i++) {
                //遍历文件
                File file = files[i];
                itemss.add(file.getName());
                pathss.add(file.getPath());
            }
        } else {
            MyDialogTool.showSigleDialog(PicEditorActivity.this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
        }
    }
    /**
     * Same newest-first order as sortFiles.
     */
    private void sortFiless(File[] files) {
        //参数一：要排序的数组  参数二：Comparator
        Arrays.sort(files, new Comparator<File>() {

            @Override
            public int compare(File file1, File file2) {
                if (file1.lastModified() < file2.lastModified()) {
                    //当返回>0的时候 换位置
                    return 1;
                } else if (file1.lastModified() == file2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }



    private List<String> itemss = null;
    private List<String> pathss = null;
    private MagicFilterType filterType = MagicFilterType.NONE;
    /**
     * Bitmap last delivered by DrawView through gettongyis; the save button writes it and skips
     * saving while it is null.
     */
    private Bitmap liuyadi;

    /**
     * DrawView callback, registered in initView through setDrawViewss; it only stores the bitmap,
     * and nothing is written until the save button is pressed.
     */
    @Override
    public void gettongyis(Bitmap bitmap) {
        this.liuyadi = bitmap;
    }


    /**
     * Only SIGN_REQUEST with data is handled, and the signature arrives as encoded image bytes
     * under "bitmap". The work is posted to qm, so it runs on the main thread after this callback
     * returns, and it ends by rebuilding the grid from the download folder so files added there
     * since the last listing appear.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGN_REQUEST && data != null) {
            byte[] byteArray = data.getByteArrayExtra("bitmap");
            final Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0,byteArray.length);
            qm.post(new Runnable() {
                @Override
                public void run() {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Bitmap buffer = BitmapUtils.createScaleBitmap(bitmap, 70, 60);
                    getFileDir(FileUtil.getDownPath());
                }
            });
        }
    }
    /**
     * Position 0 holds the "cr" marker and opens SignActivity for a result. Any other position
     * decodes that file and adds it as an image sticker no wider than the screen width minus one
     * icon width.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (paths.get(position).equals("cr")) {

            Intent intent = new Intent(PicEditorActivity.this, SignActivity.class);
            startActivityForResult(intent, SIGN_REQUEST);
        } else {
            Bitmap bmp = BitmapFactory.decodeFile(String.valueOf(new File(paths.get(position))));
            ImageSticker imageSticker = new ImageSticker(this, 1, bmp, 0, screenWidth - stickerIconWidth);
            imageSticker.setDrawableSticker(true);
            drawView.addSticker(imageSticker);
        }
    }
}
