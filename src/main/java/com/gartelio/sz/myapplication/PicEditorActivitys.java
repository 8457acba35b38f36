/*
 * Lets the user annotate one photo and save the result as a JPEG. The photo comes either from a
 * file path or from a content Uri that is decoded, scaled to the display width and then deleted. A
 * trial watermark is stamped on it unless a stored expiry date has not yet passed, and the result
 * becomes the DrawView's base picture. Toolbar buttons switch DrawView between mutually exclusive
 * modes (draw, arrow, text, mosaic, signature), each showing its own bottom panel. Stickers come
 * from the text panel or from a grid of saved signature files. Saving waits for DrawView to hand
 * back the composed bitmap through gettongyis, writes it and returns the file name to the caller.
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
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import zhou.colorpalette.ColorSelectDialog;

/**
 * Acts as its own listener for toolbar clicks, grid item clicks and color-group changes. It also
 * receives the composed bitmap from DrawView through the DrawViewss callback.
 */
public class PicEditorActivitys extends Activity implements View.OnClickListener ,DrawView.DrawViewss,AdapterView.OnItemClickListener,RadioGroup.OnCheckedChangeListener{

    public static final String GSBDOWN     = "Download";
    public static final String TUPIAN      = "Picture";
    public static final String GSBDOWNs    = "hys";
    public static final String RootName    = "/szyy/";
    private static final String TAG= PicEditorActivitys.class.getSimpleName();
    /**
     * Resolved once, when the class is loaded, from the application context's external files
     * directory. MyApplication must therefore already have a context before this class is first
     * touched.
     */
    public static final String  filePaths           = MyApplication.getContext().getExternalFilesDir(null)+"/"+"PictureTest"+"/";
    /**
     * Root folder for saved edits; saveImageToGallery appends TUPIAN to it.
     */
    public static final String  PATH           = MyApplication.getContext().getExternalFilesDir(null)+"/"+"szyy"+"/";
    /**
     * Request code used to start SignActivity; onActivityResult matches on it to refresh the
     * signature grid.
     */
    public static final int SIGN_REQUEST = 1000;
    private final int upload_type = 99;
    private final int picface_type = 100;
    //图片路径
    private String path;
    private String strUrl;

    /**
     * Toolbar buttons and the confirm/cancel labels of the bottom panels; qmk1 is the title that
     * onClick renames to the active mode.
     */
    private TextView lastBtn,drawBtn,textBtn,mosaicBtn,jiantou,qianz,qm_qx,qm_wc,qm_qx1,qm_qx12,qm_wc12,qm_wc1,qmk1;
    /**
     * relative_bottom holds the width seek bar and stroke colors, relative_bottom12 holds the
     * text-entry panel; onClick keeps at most one of them visible per mode.
     */
    private RelativeLayout relative_bottom,relative_bottom12,relative_bottoms;
    /**
     * width is the initial stroke width given to DrawView. stickerIconWidth is the delete icon's
     * width, subtracted from the screen width when sizing stickers.
     */
    private int width = 5,stickerIconWidth;
    /**
     * Mode flags; onClick clears every other flag whenever one is switched on, so at most one mode
     * is active and a second tap on the same button returns DrawView to NORMAL.
     */
    private boolean isDrawMode = false,isTextMode = false,isMosaicMode = false,isyanse=false,isjiantou=false,isqianz=false;
    private DrawView drawView;
    private LoadingDialog  loadingDialog;

    private AlertDialog dialog;

    private RelativeLayout bar_btn_left;
    private TextView bar_txt_right;
    private FrameLayout sourceFrame;
    private int screenWidth,screenHeight,color_2=Color.RED;
    private SeekBar seekBar1;
    private EditText edittext1;
    private List<String> items  = null;
    private List<String> paths  = null;
    private List<String> itemses  = null;
    private List<String> pathses  = null;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            return false;
        }
    });
    /**
     * Last composed bitmap handed over by DrawView through gettongyis. It is the only assignment
     * site, and the save button writes this bitmap when it is non-null.
     */
    private Bitmap liuyadi;
    private LinearLayout ll;
    private RelativeLayout eeeee;
    private ColorGroup mColorGroup,mColorGroup2;
    private RelativeLayout signatureLayout;
    private RxPermissions rxPermissions;
    private String  realCode;
    /**
     * camera_path is the decoded (and possibly resized) source photo. camera_pathes is either that
     * same bitmap or a watermarked copy, and it is what DrawView draws.
     */
    private Bitmap camera_pathes,camera_path;
    private final MagicFilterType[] types = new MagicFilterType[] {
            MagicFilterType.NONE,
            MagicFilterType.SUNRISE,
            MagicFilterType.SUNSET,
            MagicFilterType.BLACKCAT,
            MagicFilterType.SKINWHITEN,
            MagicFilterType.HEALTHY,
            MagicFilterType.SWEETS,
            MagicFilterType.ROMANCE,
            MagicFilterType.SAKURA,
            MagicFilterType.WARM,
            MagicFilterType.ANTIQUE,
            MagicFilterType.NOSTALGIA,
            MagicFilterType.CALM,
            MagicFilterType.LATTE,
            MagicFilterType.TENDER
    };
    private GridView gridView;
    private MagicFilterType filterType = MagicFilterType.NONE;
    /**
     * Color applied to new and edited text stickers. The second color group and the color picker
     * update it.
     */
    int lastColor = Color.BLACK;
    private String rootPaths;
    private List<String> itemss = null;
    /**
     * Filled by getFileDirs: names and full paths of the listed files, newest first.
     */
    private List<String> pathss = null;
    /**
     * Order matters: views are bound first, then the base picture is built and given to DrawView,
     * then sticker icons and listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piceditor);
        DisplayMetrics dm = new DisplayMetrics();
//获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size in pixels; the width caps sticker width and both values are passed on to
        // DrawView.
        screenWidth = dm.widthPixels;
        screenHeight=dm.heightPixels;
        rxPermissions = new RxPermissions(PicEditorActivitys.this);
        drawView=   findViewById(R.id.draw_view);
        bar_btn_left =findViewById(R.id.bar_btn_left);
        relative_bottom=findViewById(R.id.relative_bottom);
        relative_bottom12=findViewById(R.id.relative_bottom2);
        relative_bottoms=findViewById(R.id.relative_bottoms);
        eeeee=findViewById(R.id.eeeee);
        bar_txt_right=findViewById(R.id.bar_txt_right);
        edittext1=findViewById(R.id.edittext1);
        gridView=findViewById(R.id.original_gridview);
        getFileDir(FileUtil.getDownPath());
        signatureLayout=findViewById(R.id.qm);
        drawView.setDrawViewss(this);
        lastBtn=findViewById(R.id.last_btn);
        drawBtn=findViewById(R.id.draw_btn);
        textBtn=findViewById(R.id.text_btn);
        qm_wc=findViewById(R.id.qm_wc);
        qm_qx=findViewById(R.id.qm_qx);
        qm_wc1=findViewById(R.id.qm_wc1);
        qm_qx1=findViewById(R.id.qm_qx1);
        qm_wc12=findViewById(R.id.qm_wc12);
        qm_qx12=findViewById(R.id.qm_qx12);
        qmk1=findViewById(R.id.qmk1);
        mosaicBtn=findViewById(R.id.mosaic_btn);
        jiantou=findViewById(R.id.jiantou);
        qianz=findViewById(R.id.qianz);
        seekBar1=findViewById(R.id.seekbar);
        mColorGroup = findViewById(R.id.cg_colors);
        mColorGroup2 = findViewById(R.id.cg_colors2);
        // Each color group is preset to its default before its listener is attached, so the
        // initial selection does not fire onCheckedChanged.
        mColorGroup2.setCheckColor(PictureEditor.getInstance().getDefaultCheckedColorS(this));
        mColorGroup2.setOnCheckedChangeListener(this);
        mColorGroup.setCheckColor(PictureEditor.getInstance().getDefaultCheckedColor(this));
        mColorGroup.setOnCheckedChangeListener(this);
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // One seek bar drives both DrawView width setters, so pen and arrow stroke always
                // share the current progress value.
                drawView.setWidths(progress);
                drawView.setWidthses(progress);
            }
        });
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
        // Startup defaults: red pen and arrow, gray text, initial width 5 and a second width of 10
        // until the seek bar moves.
        drawView.setPaintColor(Color.RED);
        drawView.setTextColor(getResources().getColor(R.color.textcolor_gray));
        drawView.setjiantou(Color.RED);
        drawView.setSuperMode(true);

        drawView.setWidths(width);
        drawView.setWidthses(10);
        loadingDialog = new LoadingDialog(PicEditorActivitys.this,"图片处理中..", false);
        sourceFrame=findViewById(R.id.sourceFrame);
        path=getIntent().getStringExtra("photo_bmp");
        String source=getIntent().getStringExtra("pathss");
        String imagePath=getIntent().getStringExtra("paths");
        // "cjs" means the caller passed a file path in "paths", which is decoded as-is without
        // resizing. Any other value takes the Uri route through getBitmap.
        if (source.equals("cjs")){
        camera_path=BitmapFactory.decodeFile(imagePath);

        }else {
            // A null result means the Uri could not be decoded; the activity closes because there
            // is nothing to edit.
            Bitmap picked=getBitmap();
            if (picked == null) {
                ToastUtils.showToast("图片读取失败");
                finish();
                return;
            }

            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            // Scales the picked photo so its width equals the display width, keeping the aspect
            // ratio. ResizeBitmap recycles `picked`, so only camera_path is used from here on.
            camera_path=ResizeBitmap(picked,width);
        }

        // The stored value is an expiry date string. When it is missing or empty, the trial
        // watermark is always applied.
        String str  = Cfg.loadStr(getApplication(),"ndhy","");
        if (str==null||str.equals("")){
            camera_pathes=createWatermark(camera_path,"试用版");
        }else {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            String datestr2=sdf3.format(date);
            // Both strings use the zero-padded yyyy-MM-dd form, so string order equals date order.
            // Today sorting at or before the stored date means the licence is still valid, and the
            // clean photo is used.
            if (datestr2.compareTo(str) <= 0) {
                camera_pathes=camera_path;
            }else {
                camera_pathes=createWatermark(camera_path,"试用版");
            }
        }
        // Whatever this bitmap is, it becomes the picture that all drawing and stickers sit on.
        drawView.setBasePicture(camera_pathes);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        DisplayMetrics dm2 = new DisplayMetrics();
//获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        screenWidth = dm2.widthPixels;
        // currently you can config your own icons and icon event
        // the event you can custom
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ch),
                0);
        // The second argument of each BitmapStickerIcon is an int given to its constructor. The
        // event object decides what a touch on that icon does.
        deleteIcon.setIconEvent(new DeleteIconEvent());

        // Stickers are later created with a maximum width of screenWidth minus this value, leaving
        // room for the icon at the edge.
        stickerIconWidth = deleteIcon.getWidth();

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.zk),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon editIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ax),
                2);
        // On touch-up, the edit icon opens the text panel in edit mode, prefilled with the current
        // text sticker's content.
        editIcon.setIconEvent(new StickerIconEvent() {
            @Override
            public void onActionDown(DrawView stickerView, MotionEvent event) {
            }

            @Override
            public void onActionMove(DrawView stickerView, MotionEvent event) {
            }

            @Override
            public void onActionUp(DrawView stickerView, MotionEvent event) {
                showTextInputDialog(false);
            }
        });
        drawView.setScreenWidthAndHeight(screenWidth,screenHeight);
        // Image stickers get only delete and zoom icons; text stickers additionally get the edit
        // icon.
        drawView.setDrawableStickerIcons( Arrays.asList(deleteIcon,zoomIcon));
        drawView.setTextStickerIcons(Arrays.asList(zoomIcon,deleteIcon,editIcon));

        drawView.setLocked(false);
        // Unlocked so stickers respond to touches; setConstrained(true) is passed straight to
        // DrawView.
        drawView.setConstrained(true);

        drawView.setOnStickerOperationListener(new DrawView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                // Tapping a text sticker recolors it to lastColor, so picking a color and then
                // tapping a sticker applies that color to it.
                if (sticker instanceof TextSticker){
                    ((TextSticker) sticker).setTextColor(lastColor);
                    drawView.replace(sticker);
                    drawView.invalidate();
                }
                Log.d(TAG, "onStickerClicked");
            }
            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                // A double tap on a text sticker opens the same edit panel as the edit icon; image
                // stickers ignore it.
                if (sticker instanceof TextSticker) {

                    showTextInputDialog(false);
                }
            }

            @Override
            public void onStickerNotClicked() {
                drawView.invalidate();
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomStart(Sticker sticker) {
            }
        });

        // Hooks up the top-bar back and save buttons.
        initListener();

    }
    /**
     * Returns a new ARGB copy of target with str drawn once in red at its center; target itself is
     * left unchanged.
     */
    private Bitmap createWatermark( Bitmap target,String str ) {
        int w = target.getWidth();
        int h = target.getHeight();

        Bitmap bmp = Bitmap.createBitmap( w, h, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( bmp );

        // Fixed 150 px text, not scaled to the image, so on a small image the label can be wider
        // than the picture.
        final float textSize = 150;

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#EA4335"));//设置为红色
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        // The source is drawn first so the label is painted on top of it.
        canvas.drawBitmap( target, 0, 0, paint );

        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = fm.top;
        float baselines = fm.bottom;
        //注意如果只写上面这段代码,文字的baseline不在中间,所以还要经过下面的处理.
        float x =  (w - paint.measureText(str))/2;;
        // Subtracting half of (descent + ascent) moves the baseline so the glyph box is centered
        // vertically. For example, with ascent -110 and descent 30 the result is h/2 + 40.
        float y = h/2-(fm.descent+fm.ascent)/2;

        canvas.drawText(str, x, y, paint);
        canvas.save();
        canvas.restore();

        return bmp;
    }
    /**
     * Drawable => Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {

        // Only BitmapDrawable and NinePatchDrawable are handled; any other drawable gives null.
        // Compare drawableToBitmap below, which handles every type.
        if(drawable instanceof BitmapDrawable){
            return ((BitmapDrawable) drawable).getBitmap();
        } else if(drawable instanceof NinePatchDrawable) {
            // A drawable that reports itself opaque is drawn into RGB_565 (no alpha); otherwise
            // ARGB_8888 is used.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }
    /**
     * Writes content into bitmap as repeated, translucent gray text rotated by -30 degrees, and
     * returns the same bitmap object, which must be mutable.
     */
    public Bitmap drawTextToBitmap(Bitmap bitmap, Context context, int screenWidth, int screenHeight,String content) {
        //canvas主要用于填充图片
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ff808080"));
        paint.setAlpha(50);
        paint.setAntiAlias(true);
        paint.setTextSize(DisplayUtil.dip2px(context, 18));
        //画布平移的距离，实现多行效果
        int Translatelines = 0;
        // rotate() turns the canvas about its origin (0,0), so rows must start far to the left
        // (startW is negative) for the tilted text to reach the left and top edges.
        canvas.save();
        //此处可以指定角度
        canvas.rotate(-30);
        //获取文字水印宽度
        float length = paint.measureText(content);
        //换行
        for (int y = -DisplayUtil.dip2px(context, 30); y <= screenHeight; y += DisplayUtil.dip2px(context, 80)) {
            //添加水印到图片
            float startW = screenHeight * -0.58F;
            // Copies on a row are spaced two text-lengths apart, and odd rows shift by one length,
            // giving a brick pattern. For example, with screenHeight 2000 and length 100, rows
            // start at x = -1160 and -1060 alternately.
            for (float x = startW + length * (Translatelines % 2); x < screenWidth; x += length * 2) {
                canvas.drawText(content, x, y, paint);
            }
            // Counts rows so the parity above alternates.
            Translatelines++;
        }
        canvas.restore();
        return bitmap;
    }
    /*
     * 缩放图像为指定宽度和高度
     */
    private Bitmap scaledBitmap(Bitmap bitmap, int width, int height) {
        // CENTER keeps the aspect ratio and fits the whole bitmap inside width by height. For
        // example, 400x200 into 100x100 gives scale 0.25 and a 100x50 result, because createBitmap
        // ignores the centering offset.
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()), new RectF(0f, 0f, width, height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    private Bitmap getBitmap( ) {
        // 从Intent中获取到图片的 Uri
        Uri uri = getUri();
        // The Uri's content is deleted once it is decoded, unless the "photo_bmp" extra equals
        // "bsc", so the source is treated as single-use. A decode failure returns null before
        // anything is deleted.
        try {
            // 根据文件 Uri 获取到 Bitmap
            Bitmap bitmap = getBitmap(this, uri);
            if (!path.equals("bsc")){
                PicEditorActivitys.this.getContentResolver().delete(uri, null, null);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 获取需要编辑图片的Uri
     *
     * @return
     */
    private Uri getUri() {
        // The Uri is read from a Bundle extra named "pathseee" under the key "paizhaso"; the
        // caller must supply both.
        return getIntent().getBundleExtra("pathseee").getParcelable("paizhaso");
    }
    /**
     * 根据 Uri 获取 Bitmap 对象
     *
     * @param context 上下文
     * @param uri     图像 Uri
     * @return 返回 Bitmap 对象
     * @throws IOException 异常
     */
    public static Bitmap getBitmap(Context context, Uri uri) throws IOException {
        // Decodes the full-size image through the content resolver and throws IOException when it
        // cannot be opened.
        return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
    }

    /**
     * 重新调整图片的大小
     * @param bitmap
     * @param newWidth
     * @return
     */
    public static Bitmap ResizeBitmap ( Bitmap bitmap,int newWidth)
    {
        // Both scale factors are derived from the width so the aspect ratio holds, with the target
        // height truncated to an int. For example, 4000x3000 to 1080 gives sx 0.27, height
        // (int)810, sy 810/3000 = 0.27, so the result is 1080x810.
        int width = bitmap.getWidth ();
        int height = bitmap.getHeight ();
        float fHeight = height;
        float fWidth = width;
        float fNewWidth = newWidth;
        Matrix matrix = new Matrix ();
        // 按宽度等比缩放，新高度取整
        matrix .postScale(fNewWidth / fWidth, (int) (fHeight / fWidth * fNewWidth) / fHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true );
        // The input bitmap is recycled here unless createBitmap gave it back unscaled, so callers
        // must use only the returned bitmap afterwards.
        if (resizedBitmap != bitmap) bitmap.recycle();

        return resizedBitmap;
    }
    /**
     * 获取制定文件夹的文件列表
     * @param
     * @return
     */
    private void getFileDir(String filePath) {
        // Runs only when external storage is mounted and writable; otherwise the grid is left as
        // it was.
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            items = new ArrayList<String>();
            paths = new ArrayList<String>();
            File f = new File(filePath);
            File[] files=f.listFiles();// 列出所有文件
            // Newest files come first, so the most recent signature appears right after the create
            // entry.
            sortFiles(files);// 按时间排序
            for(int i=0;i<files.length;i++){
                File file = files[i];
                items.add(file.getName());
                paths.add(file.getPath());
            }

            gridView.setVisibility(View.VISIBLE);
            // The "cr" marker is inserted at index 0 so the grid's first cell is the
            // create-signature entry; onItemClick checks for this marker. paths therefore holds
            // one more element than items.
            paths.add(0,"cr");
            BookAdapter bookAdapter=new BookAdapter(this, paths);
            // This inflated item view is never added to any parent, so its edit button only
            // receives clicks if the adapter uses this same instance.
            LayoutInflater mInflater=LayoutInflater.from(this);
            View itemView =mInflater.inflate(R.layout.item_applicationss, null);
            TextView edit=itemView.findViewById(R.id.edit);
            edit.setOnClickListener(this);//编辑设置
            gridView.setAdapter(bookAdapter);
            // The whole adapter is replaced on every call, which is how onActivityResult refreshes
            // the grid after a new signature.
            gridView.setOnItemClickListener(this);
        }
    }
    /**
     * Same scan as getFileDir but only fills itemses/pathses, with no grid and no marker entry.
     */
    public void getFileDires(String filePath) {
        if (FileUtil.checkSDCardAvailable() && !FileUtil.isSdCardReadOnly()) {
            itemses = new ArrayList<String>();
            pathses = new ArrayList<String>();
            File f = new File(filePath);
            File[] files=f.listFiles();// 列出所有文件
            sortFiles(files);// 按时间排序
            for(int i=0;i<files.length;i++){
                File file = files[i];
                itemses.add(file.getName());
                pathses.add(file.getPath());
            }
        }
    }
    // 按修改日期进行降序排序
    private void sortFiles(File[] files) {
        // Sorts in place by last-modified time, descending (newer first). Equal times return 0,
        // and Arrays.sort on objects is stable, so ties keep their listing order.
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                if (f1.lastModified() < f2.lastModified()) {
                    return 1;
                } else if (f1.lastModified() == f2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Toggles whether stickers respond to touches.
     */
    public void testLock(View view) {
        drawView.setLocked(!drawView.isLocked());
    }

    public void testRemoveAll(View view) {
        drawView.removeAllStickers();
    }

    /**
     * Same effect as testRemoveAll: every sticker is removed and drawn strokes are not touched
     * here.
     */
    public void reset(View view) {
        drawView.removeAllStickers();
    }
    /**
     * Stretches bm to exactly newWidth by newHeight, scaling each axis separately, into an RGB_565
     * bitmap, so any transparency is lost.
     */
    private static Bitmap zoomImg2(Bitmap bm, int newWidth ,int newHeight){
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((1.0F * newWidth) / width, (newHeight * 1.0F) / height, 0.0F, 0.0F);
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bm, matrix, new Paint());
        return newBitmap ;
    }
    /**
     * 以年月日时分秒为格式生成文件名称
     *
     * @return
     */
    public static String getNewFileName() {
        // Produces a 14-digit timestamp to the second, so two calls within the same second return
        // the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * DrawView's destory() releases its own resources when the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        drawView.destory();
        this.finish();

    }

    public void initListener(){
        bar_btn_left.setOnClickListener(this);
        bar_txt_right.setOnClickListener(this);
    }
//适配小米系统
    public static void Xiaomi(Activity activity) {
        // Tries a vendor-specific permission editor under two class names in turn. If both fail to
        // start, it opens the standard app-details settings page. All three are started with
        // request code 99.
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
                openAppDetailSetting(activity);
            }
        }
    }
    // 应用详情设置页
    private static Intent getAppDetailSettingIntent(Activity activity) {
        // Opens the system app-details screen for this package; NEW_TASK is added so it runs in
        // its own task.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }

    public static void openAppDetailSetting(Activity activity) {
        activity.startActivityForResult(getAppDetailSettingIntent(activity),99);
    }
    /**
     * Routes toolbar and panel clicks by view id. Each mode button either turns its mode off or
     * turns it on while clearing every other mode flag and button highlight.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.last_btn) {
            drawView.lastStep();

        } else  if (v.getId() == R.id.qm_wc) {
            signatureLayout.setVisibility(View.GONE);

        } else  if (v.getId() == R.id.qm_qx) {
            signatureLayout.setVisibility(View.GONE);
        } else  if (v.getId() == R.id.qm_wc1) {
            relative_bottom.setVisibility(View.GONE);
        } else  if (v.getId() == R.id.qm_qx1) {
            relative_bottom.setVisibility(View.GONE);
        } else  if (v.getId() == R.id.qianz) {
//                签字
            if (isqianz) {
                // Second tap leaves signature mode; the signature panel itself stays as it is
                // until a signature button hides it.
                isqianz = false;
                drawView.setDrawType(DrawType.NORMAL);
                resetButtonColor();

            } else {

                // Signature mode shows the signature grid panel and hides both other bottom
                // panels.
                signatureLayout.setVisibility(View.VISIBLE);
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

        }else  if (v.getId() == R.id.draw_btn) {
//                涂鸦
            if (isDrawMode) {
                // Turning a mode off always resets DrawView to NORMAL and un-highlights every
                // toolbar button.
                isDrawMode = false;
                drawView.setDrawType(DrawType.NORMAL);
                resetButtonColor();

            } else {
                // Draw mode shows the stroke panel with its color group and hides the text panel
                // and signature grid.
                isDrawMode = true;
                isTextMode = false;
                isMosaicMode = false;
                isjiantou = false;
                isqianz = false;
                signatureLayout.setVisibility(View.GONE);
                qianz.setBackgroundColor(Color.BLACK);
                drawView.setDrawType(DrawType.DRAW);
                qmk1.setText("涂鸦");
                mColorGroup.setVisibility(View.VISIBLE);
                relative_bottom.setVisibility(View.VISIBLE);
                relative_bottom12.setVisibility(View.GONE);
                drawBtn.setBackgroundColor(getResources().getColor(R.color.blue));
                textBtn.setBackgroundColor(Color.BLACK);
                mosaicBtn.setBackgroundColor(Color.BLACK);
                jiantou.setBackgroundColor(Color.BLACK);
            }

        }else  if (v.getId() == R.id.jiantou) {
//                箭头
            if (isjiantou) {
                // Second tap leaves arrow mode. The seek bar keeps the 10–20 range set when arrow
                // mode was entered.
                isjiantou = false;
                drawView.setDrawType(DrawType.NORMAL);
                resetButtonColor();

            } else {

                isjiantou = true;
                isDrawMode = false;
                isTextMode = false;
                isMosaicMode = false;
                // Arrow mode narrows the seek bar to 10–20, and that range stays in place for
                // later modes. SeekBar.setMin needs API level 26 or higher.
                seekBar1.setMax(20);
                seekBar1.setMin(10);
                mColorGroup.setVisibility(View.VISIBLE);
                drawView.setDrawType(DrawType.JianTou);
                relative_bottom12.setVisibility(View.GONE);
                isqianz = false;
                qianz.setBackgroundColor(Color.BLACK);
                qmk1.setText("箭头");
                signatureLayout.setVisibility(View.GONE);
                relative_bottom.setVisibility(View.VISIBLE);
                jiantou.setBackgroundColor(getResources().getColor(R.color.blue));
                textBtn.setBackgroundColor(Color.BLACK);
                mosaicBtn.setBackgroundColor(Color.BLACK);
                drawBtn.setBackgroundColor(Color.BLACK);
            }

        }else  if (v.getId() == R.id.text_btn) {
//                文字
            if (isTextMode) {
                // Second tap leaves text mode. The text panel stays visible until its confirm or
                // cancel button is tapped.
                isTextMode = false;
                resetButtonColor();
                drawView.setDrawType(DrawType.NORMAL);
            } else {

                // Text mode opens the entry panel in create mode (true), so confirming adds a new
                // text sticker.
                isTextMode = true;
                isDrawMode = false;
                isMosaicMode = false;
                isjiantou = false;
                isqianz = false;
                signatureLayout.setVisibility(View.GONE);
                qianz.setBackgroundColor(Color.BLACK);
                // Binds the panel's confirm and cancel listeners, then shows it.
                showTextInputDialog(true);
                drawView.setDrawType(DrawType.TEXT);
                relative_bottom.setVisibility(View.GONE);
                relative_bottom12.setVisibility(View.VISIBLE);
                textBtn.setBackgroundColor(getResources().getColor(R.color.blue));
                drawBtn.setBackgroundColor(Color.BLACK);
                mosaicBtn.setBackgroundColor(Color.BLACK);
                jiantou.setBackgroundColor(Color.BLACK);
            }

        }else  if (v.getId() == R.id.mosaic_btn) {
//                马赛克
            if (isMosaicMode) {
                // Second tap leaves mosaic mode.
                isMosaicMode = false;
                resetButtonColor();
                drawView.setDrawType(DrawType.NORMAL);

            } else {

                // Mosaic mode hides the color group because mosaic has no color, while the width
                // seek bar stays visible.
                isMosaicMode = true;
                isDrawMode = false;
                isTextMode = false;
                isjiantou = false;
                drawView.setDrawType(DrawType.MOSAIC);
                isqianz = false;
                qianz.setBackgroundColor(Color.BLACK);
                qmk1.setText("马赛克");
                mColorGroup.setVisibility(View.GONE);
                signatureLayout.setVisibility(View.GONE);
                relative_bottom.setVisibility(View.VISIBLE);
                relative_bottom12.setVisibility(View.GONE);

                mosaicBtn.setBackgroundColor(getResources().getColor(R.color.blue));
                drawBtn.setBackgroundColor(Color.BLACK);
                textBtn.setBackgroundColor(Color.BLACK);
                jiantou.setBackgroundColor(Color.BLACK);
            }
        } else  if (v.getId() == R.id.bar_txt_right) {
            // Asks DrawView to compose the final picture. liuyadi is set only in gettongyis, and
            // if it is still null here nothing is saved on this tap.
            drawView.saveBitmap();
            //图片质量100%，不压缩。
            if(liuyadi!=null){
                // Writes the JPEG, returns its file name to the caller and closes this screen.
                saveImageToGallery(this,liuyadi);

            }

        }
        else if(v.getId() == R.id.bar_btn_left) {
            finish();
        }
    }

    /**
     * Either group changing reapplies both groups. The second call runs last, so text color always
     * ends up following the second group, while pen and arrow follow the first.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        onColorChanged(mColorGroup.getCheckColor());
        onColorChanged1(mColorGroup2.getCheckColor());
    }

    /**
     * The first group's color drives pen and arrow, and also text until onColorChanged1 overrides
     * it.
     */
    public void onColorChanged(int color) {
        drawView.setPaintColor(color);
        drawView.setTextColor(color);
        drawView.setjiantou(color);

    }
    /**
     * Stores the color as lastColor so new, edited and tapped text stickers take it.
     */
    public void onColorChanged1(int color) {
        lastColor=color;
        drawView.setTextColor(color);
    }
    /**
     * Puts every mode button back to the unselected black background.
     */
    public void resetButtonColor() {
        drawBtn.setBackgroundColor(Color.BLACK);
        jiantou.setBackgroundColor(Color.BLACK);
        mosaicBtn.setBackgroundColor(Color.BLACK);
        textBtn.setBackgroundColor(Color.BLACK);
        qianz.setBackgroundColor(Color.BLACK);
    }

    /**
     * type true creates a new text sticker on confirm; false replaces the current text sticker.
     * The listeners are rebound on every call so they capture the latest type.
     */
    private void showTextInputDialog(final Boolean type) {
        relative_bottom12.setVisibility(View.VISIBLE);
        // In edit mode, the field is prefilled with the selected sticker's text and the cursor is
        // placed at its end.
        if (!type && drawView.getCurrentSticker() instanceof TextSticker){
            TextSticker   currentSticker = (TextSticker) drawView.getCurrentSticker();
            String content = currentSticker.getText();
            edittext1.setText(content);
            edittext1.setSelection(content.length());//将光标移至文字末尾
        }
        // Cancel only hides the panel; the field keeps its text for the next time it is opened.
        qm_qx12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative_bottom12.setVisibility(View.GONE);
            }
        });
        qm_wc12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or blank input just closes the panel without adding or changing any
                // sticker.
                if(edittext1.getText() != null && !TextUtils.isEmpty(edittext1.getText().toString())){
                    relative_bottom12.setVisibility(View.GONE);
                    // New stickers are left-aligned, colored with lastColor, and capped at
                    // screenWidth minus the icon width before resizeText lays them out.
                    if (type){
                        TextSticker textSticker = new TextSticker(PicEditorActivitys.this, edittext1.getText().toString(),
                                screenWidth- stickerIconWidth);
                        textSticker.setTextColor(lastColor);
                        textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        textSticker.setDrawableSticker(false);
                        textSticker.resizeText();
                        drawView.addSticker(textSticker);
                    }else {
                        // Checked again on confirm because the selection can change while the
                        // panel is open. If no text sticker is selected, nothing happens.
                        if(drawView.getCurrentSticker() instanceof TextSticker){

                            TextSticker   oldSticker = (TextSticker) drawView.getCurrentSticker();
                            TextSticker textSticker = new TextSticker(PicEditorActivitys.this, edittext1.getText().toString(),
                                    screenWidth- stickerIconWidth);
                            textSticker.setTextColor(lastColor);
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                            textSticker.setDrawableSticker(false);
                            textSticker.resizeText();
                            // Editing swaps in a new sticker rather than changing the old one's
                            // text.
                            drawView.remove(oldSticker);
                            drawView.addSticker(textSticker);
                            // Copying the old matrix after adding keeps the replacement's
                            // position, scale and rotation.
                            textSticker.setMatrix(oldSticker.getMatrix());
                            drawView.invalidate();
                        }
                    }

                }else {
                    // Same as cancel when there is no usable text.
                    relative_bottom12.setVisibility(View.GONE);
                }
            }
        });
    }
    //隐藏系统键盘
    public static void hideKeyboard(Activity mActivity ) {
        // Any exception is swallowed, including the one raised when no view has focus, so in that
        // case the call does nothing.
        try {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }
    //选色器选择字体颜色
    private void showColorPicker(final View anchor, DrawView text) {
        // On selection, lastColor, the anchor's background and the DrawView text color all take
        // the chosen color; the dialog opens preset to lastColor.
        final ColorSelectDialog colorSelectDialog = new ColorSelectDialog(PicEditorActivitys.this);
        colorSelectDialog.setOnColorSelectListener(new ColorSelectDialog.OnColorSelectListener() {
            @Override
            public void onSelectFinish(int color) {
                lastColor = color;

                anchor.setBackgroundColor(lastColor);
                drawView.setTextColor(lastColor);
            }
        });
        colorSelectDialog.setLastColor(lastColor);
        colorSelectDialog.show();
    }

    public static String getRealFilePath(final Context context, final Uri uri ) {
        // No scheme or a file scheme gives the Uri path directly. A content scheme queries the
        // media DATA column. Any other scheme returns null.
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            // The cursor can be null or empty, or the column can be absent; each case leaves data
            // null. The cursor is closed whenever it was returned.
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
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned when present. Every other drawable is rendered
        // into a new ARGB bitmap.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as plain color drawables, reporting -1, are
        // rendered into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the new bitmap, so the drawable fills it completely.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     *保存图片处理
     * @param context:上下文
     * @param
     */
     public  void saveImageToGallery(Context context, Bitmap bmp) {
// 首先保存图片
         String path= PATH+TUPIAN+ File.separator;
         // mkdirs on this path creates the Picture folder as well, with a directory named .nomedia
         // inside it.
         File appDir = new File(path+"/.nomedia");
         if (!appDir.exists()) {
             appDir.mkdirs();
         }

        // The target folder itself; it already exists after the call above, so this is only a
        // second guard.
        File appDirs = new File(path);
        if (!appDirs.exists()) {
            appDirs.mkdirs();
        }
        // The name uses hyphens instead of colons in the time, and a fixed GMT+08 zone, so names
        // do not depend on the device's time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String str = format.format(new Date(System.currentTimeMillis()));
        // Names are unique only to the second; a second save within the same second replaces the
        // earlier file.
        String fileName ="签名"+ str + ".jpg";
        File file = new File(appDirs, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps the JPEG at its highest quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast("保存失败");
            return;
        }
         // Only the bare file name is returned under "bitmap", not the full path; the caller has
         // to rebuild the path from PATH and TUPIAN.
         Intent datas = new Intent();
         datas.putExtra("bitmap", fileName);
         setResult(RESULT_OK, datas);
         finish();
    }

    public void getFileDirs(String filePath) {
        // When storage is unavailable or read-only, a dialog is shown and the lists stay as they
        // were.
        if (!FileUtil.checkSDCardAvailable() || FileUtil.isSdCardReadOnly()) {
            MyDialogTool.showSigleDialog(this, getString(R.string.insert_attachfailed), getString(R.string.text_right), false);
        } else {
            itemss = new ArrayList<String>();
            pathss = new ArrayList<String>();
            File f = new File(filePath);
            File[] files = f.listFiles();// 列出所有文件
            // Same descending-by-date order as sortFiles.
            sortFiless(files);// 按时间排序
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                itemss.add(file.getName());
                pathss.add(file.getPath());
            }
        }
    }
    private void sortFiless(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                if (f1.lastModified() < f2.lastModified()) {
                    return 1;
                } else if (f1.lastModified() == f2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * DrawView callback delivering the composed picture that the save button writes.
     */
    @Override
    public void gettongyis(Bitmap bitmap) {
        this.liuyadi=bitmap;
    }

    /**
     * Only SIGN_REQUEST results with data are handled; the requestCode-99 settings screens and
     * cancelled results fall through.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        if( requestCode==SIGN_REQUEST && data!=null){
            byte[] byteArray = data.getByteArrayExtra("bitmap");
            // SignActivity returns the signature as encoded image bytes under "bitmap"; the grid
            // refresh below only runs once these are present.
            final Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            // Posting to the layout runs the refresh on the UI thread after the current frame.
            signatureLayout.post(new Runnable() {
                @Override
                public void run() {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Bitmap scaleBitmap=BitmapUtils.createScaleBitmap(bitmap,70,60);
                    // Rescans the download folder and rebuilds the adapter, so a newly saved
                    // signature file appears in the grid.
                    getFileDir(FileUtil.getDownPath());
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the "cr" marker inserted by getFileDir, and tapping it starts SignActivity
        // to create a new signature.
        if (paths.get(position).equals("cr")) {
            Intent intent = new Intent(PicEditorActivitys.this, SignActivity.class);
            startActivityForResult(intent, SIGN_REQUEST);
        } else {
            // Any other cell decodes that file and adds it as an image sticker, capped at
            // screenWidth minus the icon width.
            Bitmap bmp = BitmapFactory.decodeFile(String.valueOf(new File(paths.get(position))));
            ImageSticker imageSticker = new ImageSticker(PicEditorActivitys.this, 1, bmp, 0, screenWidth - stickerIconWidth);
            imageSticker.setDrawableSticker(true);
            drawView.addSticker(imageSticker);
        }
    }

}
