package com.gartelio.sz;

/**
 * What MyItemTouchHelperCallback tells the adapter while a row is dragged.
 */
public interface OnItemPositionListener {
    void onItemMoved(int position);

    void clearView(int position);

    void onItemSwap(int firstPosition, int secondPosition);
}
