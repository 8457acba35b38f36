/*
 * Groups a media file's path, cut point and lengths with the MediaExtractor reading it.
 */
package com.gartelio.sz.bean;

import android.media.MediaExtractor;

public class MediaDecode {
    public String path;
    public int cutPoint;
    public int cutDuration;
    public int duration;

    public MediaExtractor extractor;
}
