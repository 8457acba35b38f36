/*
 * Mutable holder for an audio setting: a set flag, two volume values and a file path.
 */
package com.gartelio.sz.bean;

public class AudioSettingInfo {
    public boolean isSet;
    public int volFirst, volSecond;
    public String filePath;
}
