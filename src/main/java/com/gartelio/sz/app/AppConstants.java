/*
 * Holds two shared integer codes, MOVE_LEFT and MOVE_RIGHT, with distinct values.
 */
package com.gartelio.sz.app;

/***
 * 应用程序常量类：
 * 
 * 主要存放应用程序中所要使用到的常量
 */
public class AppConstants {
    public final static int MOVE_LEFT = 6;
    public final static int MOVE_RIGHT = 7;

}
