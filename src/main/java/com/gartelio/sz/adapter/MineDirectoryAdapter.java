/*
 * Lists files with their name, pretty-printed size, last-modified time and an icon chosen from the
 * file extension. The items list sets the row count, while the path list at the same index
 * supplies the file, so path must hold at least as many entries as items. getView derives the
 * extension and maps it through getDrawable to a sentinel or a resource id. It then loads the
 * image with Glide, shows the default icon, pulls an APK's own icon through apkInfo and
 * drawableToBitmap, or shows the mapped resource.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartelio.sz.R;
import com.gartelio.sz.utils.ContainsImgFormatUtil;
import com.gartelio.sz.utils.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MineDirectoryAdapter extends BaseAdapter {
    public static final String FORMAT_TIMESTAMP_I = "yyyy-MM-dd HH:mm";
    private Context context;
    private List<String> items;
    private List<String> path;


    public MineDirectoryAdapter(Context context, List<String> items,List<String> path) {
        this.context=context;
        this.items=items;
        this.path = path;
    }

    @Override
    public int getCount() {
        if (items.size()==0){return 0;}else
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // Inflates only when no recycled row is given; the ViewHolder constructor stores itself in
        // the tag so the else branch can fetch it back.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_filemanager_list, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        File file = new File(path.get(i).toString());
        String fileName = file.getName();
        // Takes the lower-cased text after the last dot, so "Report.PDF" gives "pdf". With no dot,
        // lastIndexOf is -1, so the whole name becomes the extension and usually maps to the
        // default icon.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        holder.tv_fileName.setText(file.getName()+"");
        holder.tv_fileSize.setText(FileUtil.prettyBytes(file.length()));
        // lastModified is turned into a string only so that formatDate can parse it back to a
        // long; a missing file reports 0 and so shows the epoch.
        holder.tv_fileStyle.setText(formatDate(file.lastModified() + ""));

        // getDrawable returns 1 for images and 0 for unknown types; Android resource ids are never
        // 0 or 1, so these sentinels cannot clash with a real icon id.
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
     * Image formats are checked first through ContainsImgFormatUtil; the other types are compared
     * case-insensitively in order, and the first match wins. html, htmls and mail share the html
     * icon.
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
     * Parses the string as epoch milliseconds and formats it in the default time zone with a new
     * SimpleDateFormat on each call. A null string gives an empty string, and non-numeric text
     * makes Long.parseLong throw NumberFormatException.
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
            ImageView iv_fileImage;

            public ViewHolder(View view) {
                tv_fileName = view.findViewById(R.id.tv_fileName);
                tv_fileSize = view.findViewById(R.id.tv_fileSize);
                tv_fileStyle = view.findViewById(R.id.tv_fileStyle);
                iv_fileImage = view.findViewById(R.id.iv_fileImage);
                view.setTag(this);
            }
        }

            /**
             * Parses the archive at apkPath without installing it and draws the package's icon to
             * a bitmap; if parsing fails, the bundled apkicon drawable is used instead.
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
         * Renders the drawable at its intrinsic size into a new bitmap. Non-opaque drawables get
         * ARGB_8888 to keep alpha; opaque ones use RGB_565 at 2 bytes per pixel, so a 96x96 icon
         * takes 18,432 bytes instead of 36,864.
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
}
