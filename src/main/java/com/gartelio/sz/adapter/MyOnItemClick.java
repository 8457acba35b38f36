/*
 * Callback that receives a tapped control's view id and its row position.
 */
package com.gartelio.sz.adapter;

public interface MyOnItemClick {
    void onItemClick(int vid,int position);
}
