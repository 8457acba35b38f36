/*
 * Reads a named file from the application's assets into a String and turns CRLF pairs into LF. On
 * any exception, including a missing file, it returns null.
 */
package com.gartelio.sz.utils;

import android.content.res.Resources;

import com.gartelio.sz.myapplication.MyApplication;

import java.io.InputStream;
import java.io.InputStreamReader;

public class OpenGlUtils {

    /**
     * 读取assets文件夹下面的文件
     */
    public static String uRes(String name) {
        Resources resources = MyApplication.getInstance().getResources();
        StringBuilder sb = new StringBuilder();

        try (InputStream stream = resources.getAssets().open(name)) {
            InputStreamReader reader = new InputStreamReader(stream);
            int count = 0;
            char[] buffer = new char[1024];
            while (-1 != (count = reader.read(buffer))) {
                sb.append(buffer, 0, count);
            }
        } catch (Exception e) {
            return null;
        }
        // Only CR LF pairs are replaced, so "a\r\nb" becomes "a\nb" while a lone "\r" is kept.
        return sb.toString().replaceAll("\\r\\n", "\n");
    }
}
