/*
 * Debounces clicks: onClick forwards to onMultiClick only if at least 1000 ms have passed since
 * the last accepted click. lastClickTime is static, so this window is shared by all listener
 * instances.
 */
package com.gartelio.sz.utils;

import android.view.View;

/**
 *@desc 点击时间间隔
 */
 public abstract class   OnMultiClickListener implements View.OnClickListener{
      private static final  int MIN_CLICK_DELAY_TIME =1000;
     private static  long lastClickTime = 0;
     @Override
     public void onClick(View v) {
         long currentTime = System.currentTimeMillis();
         if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
             lastClickTime = currentTime;
             //这里放点击实现方法
             onMultiClick(v);
         }
     }
     public abstract void onMultiClick(View view);
 }
