package com.gartelio.sz.bean;

/**
 * Editing modes; NORMAL means no gesture is handled, and ordinals follow declaration order.
 */
public enum DrawType {
    NORMAL,//无任何手势
    DRAW,//画笔模式
    TEXT,//文本标签
    MOSAIC,//马赛克
    JianTou,
    Qianzi
}
