package com.gartelio.sz;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * Milliseconds (as text) to a local time fit for a file name, e.g. "20240131_154502123": to the
     * millisecond, so that two shots in one second get two files.
     */
    public static String getDateToStringLeo(String millis) {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date(Long.parseLong(millis)));
    }
}
