/*
 * Static storage helpers for the app. They format byte counts, check external storage state, open
 * a file in another app through an ACTION_VIEW intent, and size or clear a cache folder. They also
 * create named subfolders under two roots in the app's external files directory. PATH and PATHs
 * are computed once, when the class loads, from MyApplication.getContext(), so that context must
 * be ready before any member here is first used. Each folder getter creates its folder on demand
 * with mkdirs and returns the path.
 */
package com.gartelio.sz.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gartelio.sz.R;
import com.gartelio.sz.myapplication.MyApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class FileUtil {
    /**
     * 文件所存放的目录
     */
    public static final String RootName = "/szyy/";
    public static final String TUPIAN = "Picture"; //存入瞬时拍摄的照片
    public static final String PDF = "pdf";//pdf存入地址
    public static final String GSBDOWN = "Download";
    public static final String hy = "hy";
    public static final String  TUPIANjt= "ajieti"; //存入瞬时拍摄的接体
    public static final String  hys = "hys"; //病史文件夹
    public static final String  hyes = "bdl"; //病理文件夹
    /**
     * 根目录
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null)+ "/szyy/";
    public static final String PATHs = MyApplication.getContext().getExternalFilesDir(null)+ "/sjcc/";

    /**
     * 格式化容量
     *
     * @param bytes 字节数
     * @return 文件大小
     */
    public static String prettyBytes(long bytes) {
        String[] BYTES = new String[]{
                "B", "KB", "MB", "GB", "TB"
        };
        StringBuffer ret = new StringBuffer();
        byte idx;
        // The thresholds are 2^10, 2^20, 2^30 and 2^40. Example: 1536 takes the second branch,
        // 1536/1024.0 = 1.5, giving "1.5 KB"; 5368709120 gives "5.000 GB". Negative values fall
        // into this first branch and print in B. String.format uses the default locale, so the
        // decimal mark may be a comma.
        if (bytes < 1024) {
            ret.append(String.valueOf(bytes));
            idx = 0;
        } else if (bytes < 1048576) {
            ret.append(String.format("%.1f", bytes / 1024.0));
            idx = 1;
        } else if (bytes < 1073741824) {
            ret.append(String.format("%.2f", bytes / 1048576.0));
            idx = 2;
        } else if (bytes < 1099511627776L) {
            ret.append(String.format("%.3f", bytes / 1073741824.0));
            idx = 3;
        } else {
            ret.append(String.format("%.4f", bytes / 1099511627776.0));
            idx = 4;
        }
        ret.append(' ').append(BYTES[idx]);
        return ret.toString();
    }

    /**
     * sd卡是否只读
     */
    public static boolean isSdCardReadOnly() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
    }

    public static void OpenSystemService(Context context, String filePath, String type) {
        File file = new File(filePath);
        Intent intents = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared in the manifest. getUriForFile throws IllegalArgumentException for a file
            // outside that provider's configured paths.
            uri = FileProvider.getUriForFile(context, getAppInfo(context) + ".fileprovider", file);
            // NEW_TASK lets startActivity work when context is not an Activity; the read grant
            // lets the viewer open the content URI.
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //7.0以上要加
            intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //7.0以上要加
            intents.setDataAndType(uri, MIME.getMIMEType(type));
        } else {
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(file);
            intents.setDataAndType(uri, MIME.getMIMEType(type));
        }
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // installed app handles the intent.
        if (isIntentHandlerAvailable(context, intents)) {
            context.startActivity(intents);
        } else {
            Toast.makeText(context, R.string.nodata, Toast.LENGTH_SHORT).show();
        }

    }

    public static String getAppInfo(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            // With "", OpenSystemService would build the authority ".fileprovider".
            return "";
        }
    }

    /**
     * 检查是否有打开文件的APP
     *
     * @param context context
     * @param i       intent
     * @return bolean
     */

    public static boolean isIntentHandlerAvailable(
            Context context, Intent i) {
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, which are the ones an
        // implicit startActivity can launch.
        List<ResolveInfo> appList = pm.queryIntentActivities(i,
                PackageManager.MATCH_DEFAULT_ONLY);
        return appList.size() > 0;
    }

    /**
     * 获得根目录
     */
    public static String getRootPath(Context context) {

        // Uses the app-specific external files directory when external storage is mounted and that
        // directory exists; otherwise it falls back to internal storage from the given context.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && MyApplication.getContext().getExternalFilesDir(null).exists() ? MyApplication.getContext().getExternalFilesDir(null).getAbsolutePath() : context.getFilesDir().getAbsolutePath();
    }

    /**
     * 获取缓存目录
     */
    public static String getCachePath(Context context) {
        // Info.PHOTO_DIR is appended with no separator, because getAbsolutePath has no trailing
        // slash, so it must begin with one to land inside the root.
        File file = new File(getRootPath(context) + Info.PHOTO_DIR);
        if (!file.exists()) {
            // The mkdirs result is ignored, so the returned path may not exist if creation failed.
            file.mkdirs();
        }
        return file.toString();
    }

    /**
     * 获取文件目录
     */
    public static File getFile(String path) {
        return new File(path);
    }


    /**
     * 检测sdcard是否可用
     *
     * @return true为可用，否则为不可用
     */

    public static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 删除缓存文件
     */
    public static void deleteFile() {
        if (checkSDCardAvailable()) {
            File pathFiles = new File(Info.PATH + "CaChe");
            if (pathFiles.exists() && pathFiles.isDirectory()) {
                // Only the direct entries are deleted. File.delete fails on a non-empty
                // subdirectory, so its contents stay.
                for (String name : pathFiles.list()) {
                    File infoFile = new File(Info.PATH + "CaChe" + File.separator
                            + name);
                    if (infoFile.exists()) {
                        infoFile.delete();
                    }
                }
            }
        }

    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize() {
        DecimalFormat df = new DecimalFormat("######0.00");

        double cacheSize = 0;
        if (checkSDCardAvailable()) {
            File pathFiles = new File(Info.PATH + "CaChe");
            if (pathFiles.exists() && pathFiles.isDirectory()) {
                String names[] = pathFiles.list();
                // list returns null when the folder cannot be read.
                if (names == null) {
                    return "0M";
                }
                for (String name : names) {
                    File infoFile = new File(Info.PATH + "CaChe" + File.separator
                            + name);
                    // Sums only the direct entries; File.length of a subdirectory does not include
                    // what it contains.
                    cacheSize += infoFile.length();
                }

            }
        }

        // Dividing by 1024 twice gives megabytes. For example, 3145728 bytes gives "3.00M", and
        // the pattern always shows at least one integer digit and two decimals.
        return df.format(cacheSize / 1024 / 1024.0) + "M";
    }

    /**
     * 创建Download文件夹的目录
     */
    public static String getDownPath() {
        // Gives PATH plus "Download". File.toString drops the trailing separator, so callers must
        // add one before a file name.
        File file = new File(PATH + File.separator + GSBDOWN + File.separator);
        if (!file.exists()) {
            file.mkdirs(); // mkdirs()中s表示创建多个文件夹
        }
        return file.toString();
    }

    /**
     * 创建病史(hys)文件夹的目录
     */
    public static String getDownPathess() {
        File file = new File(PATH + File.separator + hys + File.separator);
        if (!file.exists()) {
            file.mkdirs(); // mkdirs()中s表示创建多个文件夹
        }
        return file.toString();
    }

    /**
     * 创建病理(bdl)文件夹的目录
     */
    public static String getDownPathessbdl() {
        File file = new File(PATH + File.separator + hyes + File.separator);
        if (!file.exists()) {
            file.mkdirs(); // mkdirs()中s表示创建多个文件夹
        }
        return file.toString();
    }

    /**
     * 创建下载文件Picture
     */
    public static String getDownPaths() {
        File file = new File(PATH + File.separator + TUPIAN + File.separator);
        if (!file.exists()) {
            file.mkdirs(); // mkdirs()中s表示创建多个文件夹
        }
        return file.toString();
    }

    /**
     * 创建下载文件Picture接体
     */
    public static String getDownPathsjt() {
        File file = new File(PATH + File.separator + TUPIANjt + File.separator);
        if (!file.exists()) {
            file.mkdirs(); // mkdirs()中s表示创建多个文件夹
        }
        return file.toString();
    }

    /**
     * 创建下载文件
     */
    public static String getDownPathss() {
        // Builds under PATHs instead of PATH, so this Picture folder is separate from the one
        // getDownPaths returns.
        File file = new File(PATHs + File.separator + TUPIAN + File.separator);
        if (!file.exists()) {
            file.mkdirs(); // mkdirs()中s表示创建多个文件夹
        }
        return file.toString();
    }

    /**
     *Pdf存入文件地址
     */
    public static String getPdfPathss() {
        File file = new File(PATHs + File.separator + PDF + File.separator);
        if (!file.exists()) {
            file.mkdirs(); // mkdirs()中s表示创建多个文件夹
        }
        return file.toString();
    }

}
