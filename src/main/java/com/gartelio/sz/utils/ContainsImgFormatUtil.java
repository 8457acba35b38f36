package com.gartelio.sz.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Tells whether a (lower-case) file extension is that of an image.
 */
public class ContainsImgFormatUtil {
    private static final List<String> FORMATS = Arrays.asList("jpg", "jpeg", "png", "bmp", "gif", "webp");

    public static ContainsImgFormatUtil newInstance() {
        return new ContainsImgFormatUtil();
    }

    public boolean contains(String ext) {
        return FORMATS.contains(ext);
    }
}
