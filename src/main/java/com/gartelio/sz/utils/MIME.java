package com.gartelio.sz.utils;

import android.webkit.MimeTypeMap;

/**
 * The MIME type of a file extension (without the dot).
 */
public class MIME {

    public static String getMIMEType(String ext) {
        String lower = ext == null ? "" : ext.toLowerCase();
        if (lower.equals("apk")) {
            return "application/vnd.android.package-archive";
        }
        if (lower.equals("ofd")) {
            return "application/ofd";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lower);
        return type != null ? type : "*/*";
    }
}
