/*
 * Lists files with a checkbox and a clickable row area, showing name, size, modification time and
 * an extension-based icon in the same way as MineDirectoryAdapter. The path list both sets the row
 * count and supplies each file. A caller-owned set of paths decides which boxes appear checked.
 * Clicks on the checkbox or the row area are forwarded by position to the TiaoMuListener. The
 * adapter never changes checkPath itself, so the checked state shown changes only when that set is
 * modified elsewhere and the list is redrawn.
 */
package com.gartelio.sz.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartelio.sz.R;
import com.gartelio.sz.utils.ContainsImgFormatUtil;
import com.gartelio.sz.utils.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class MineDirectoryAdapters  extends BaseAdapter {
    public static final String FORMAT_TIMESTAMP_I = "yyyy-MM-dd HH:mm";
    private Context context;
    private List<String> items;
    private List<String> path;
    /**
     * Shared with the caller rather than copied; getView only reads it, matching entries by the
     * full path string.
     */
    private HashSet<String> checkPath;
    /**
     * Set through setTiaoMuListener; it must be set before a checkbox or row area is clicked,
     * because both click handlers call it directly.
     */
    public TiaoMuListener tongListener;


    public MineDirectoryAdapters(Context context, List<String> items,List<String> path, HashSet<String> checkPath) {
        this.context=context;
        this.items=items;
        this.path = path;
        this.checkPath=checkPath;
    }

    @Override
    public int getCount() {
        // Counts the path list; items plays no part in the row count.
        if (path.size()==0){return 0;}else
        return path.size();
    }

    @Override
    public Object getItem(int i) {
        return path.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // Inflates item_filemanager_lists only when nothing is recycled; the ViewHolder stores
        // itself as the tag for reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_filemanager_lists, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        File file = new File(path.get(i).toString());
        String fileName = file.getName();
        // The extension is the lower-cased text after the last dot, so "a.tar.GZ" gives "gz", and
        // a name with no dot yields the whole name.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        holder.tv_fileName.setText(file.getName()+"");
        holder.tv_fileSize.setText(FileUtil.prettyBytes(file.length()));
        holder.tv_fileStyle.setText(formatDate(file.lastModified() + ""));


        // The listeners are replaced on every bind so that a recycled row reports its current
        // position i, not the position it was created for.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tongListener.getmCheckBox(i);
            }
        });

        holder.tioamu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tongListener.gettioamu(i);
            }
        });

        // The checked state is a lookup of the row's whole path in the set. Both branches set the
        // box because recycled rows keep their old state.
        if (checkPath.contains(path.get(i))) {
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
        }
        // Sentinel 1 means load the file as an image with Glide, and 0 means no known type. Other
        // values are icon resource ids, and the APK id triggers reading the archive's own icon.
        int drawable = getDrawable(extension);
        if (drawable == 1) {
            imageload(context, holder.iv_fileImage, path.get(i));
        } else if (drawable == 0) {
            holder.iv_fileImage.setImageResource(R.mipmap.filemanager_default);
        } else if (drawable == R.mipmap.apkicon) {
            holder.iv_fileImage.setImageBitmap(apkInfo(file.getPath()));
        } else {
            holder.iv_fileImage.setImageResource(drawable);
        }
        return view;
    }
    public static void imageload(Context mContext, ImageView mImageView, String url) {
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                .skipMemoryCache(true) // 跳过内存缓存
                .error(R.mipmap.default_photo_o)
                .into(mImageView);
    }
    /**
     * Image formats are checked first through ContainsImgFormatUtil; the rest are compared
     * case-insensitively in order and the first match wins, so "DOCX" gives the Word icon.
     */
    public static int getDrawable(String extension) {
        if (ContainsImgFormatUtil.newInstance().contains(extension)) {
            return 1;
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
            return R.mipmap.filemanager_word;
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            return R.mipmap.filemanager_excel;
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            return R.mipmap.filemanager_powerpoint;
        } else if (extension.equalsIgnoreCase("pdf")) {
            return R.mipmap.filemanager_pdf;
        } else if (extension.equalsIgnoreCase("txt")) {
            return R.mipmap.filemanager_txt;
        } else if (extension.equalsIgnoreCase("apk")) {
            return R.mipmap.apkicon;
        } else if (extension.equalsIgnoreCase("rar")) {
            return R.mipmap.filemanager_rar;
        } else if (extension.equalsIgnoreCase("zip")) {
            return R.mipmap.filemanager_zip;
        } else if (extension.equalsIgnoreCase("xmind")) {
            return R.mipmap.filemanager_xmind;
        } else if (extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htmls")) {
            return R.mipmap.filemanager_html;
        } else if (extension.equalsIgnoreCase("mail")) {
            return R.mipmap.filemanager_html;
        } else if (extension.equalsIgnoreCase("numbers")) {
            return R.mipmap.filemanager_numbers;
        } else if (extension.equalsIgnoreCase("pages")) {
            return R.mipmap.filemanager_pages;
        } else if (extension.equalsIgnoreCase("keynote")) {
            return R.mipmap.filemanager_keynote;
        } else return 0;

    }
    /**
     * Reads the string as epoch milliseconds; an absent file's lastModified of 0 shows the epoch,
     * and non-numeric text makes Long.parseLong throw.
     */
    public static String formatDate(String date_str) {
        if (date_str == null) {
            return "";
        } else {
            return new SimpleDateFormat(FORMAT_TIMESTAMP_I).format(new Date(Long
                    .parseLong(date_str)));
        }
    }

        class ViewHolder {
            TextView tv_fileName;
            TextView tv_fileSize;
            TextView tv_fileStyle;
            CheckBox mCheckBox;
            RelativeLayout tioamu;
            ImageView iv_fileImage;

            public ViewHolder(View view) {
                tv_fileName = view.findViewById(R.id.tv_fileName);
                tv_fileSize = view.findViewById(R.id.tv_fileSize);
                tv_fileStyle = view.findViewById(R.id.tv_fileStyle);
                iv_fileImage = view.findViewById(R.id.iv_fileImage);
                mCheckBox = view.findViewById(R.id.mCheckBox);
                tioamu = view.findViewById(R.id.tioamu);
                view.setTag(this);
            }
        }

        /**
         * Both callbacks receive the row position, which indexes the path list passed to the
         * constructor.
         */
        public interface TiaoMuListener{
            void getmCheckBox(int j);

            void gettioamu(int j);
        }
        /**
         * Tries to parse the APK without installing it; on success it returns the package's icon,
         * otherwise it falls back to the bundled apkicon drawable.
         */
        public Bitmap apkInfo(String apkPath) {

                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath,
                        PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    ApplicationInfo appInfo = packageInfo.applicationInfo;

            // Pointing both source paths at the archive lets getApplicationIcon load the icon from
            // the file's own resources.
            appInfo.sourceDir = apkPath;
                    appInfo.publicSourceDir = apkPath;
                    Drawable icon = pm.getApplicationIcon(appInfo);
                    return drawableToBitmap(icon);//得到图标信息
                } else {
                    Resources res = context.getResources();
                    return drawableToBitmap(res.getDrawable(R.mipmap.apkicon));
                }
            }
        /**
         * Draws the drawable at its intrinsic size onto a canvas backed by a new bitmap.
         * Transparency forces ARGB_8888 at 4 bytes per pixel, while opaque images use RGB_565 at
         * 2, so 48x48 needs 9,216 bytes versus 4,608.
         */
        public static Bitmap drawableToBitmap(Drawable drawable) {
            int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
            int height = drawable.getIntrinsicHeight();
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;         // 取 drawable 的颜色格式
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应 bitmap
            Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);      // 把 drawable 内容画到画布中
            return bitmap;
        }
    public void setTiaoMuListener(TiaoMuListener tongListener) {
        this.tongListener = tongListener;
    }
}
