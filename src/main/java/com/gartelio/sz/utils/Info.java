package com.gartelio.sz.utils;

import java.io.File;

/**
 * The app's own folders: PATH (made here, as the download folder's parent) and PHOTO_DIR under the root path.
 */
public class Info {
    public static final String PATH = FileUtil.PATH;
    public static final String PHOTO_DIR = "/Photo";

    static {
        new File(PATH).mkdirs();
    }
}
