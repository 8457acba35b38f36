package com.gartelio.sz;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * Milliseconds (as text) to a local time fit for a file name, e.g. "20240131_154502".
     */
    public static String getDateToStringLeo(String millis) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(Long.parseLong(millis)));
    }
}
