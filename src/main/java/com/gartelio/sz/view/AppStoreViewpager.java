/*
 * A plain ViewPager with no added behaviour, declaring the two constructors used for creation in
 * code and from a layout.
 */
package com.gartelio.sz.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the main tabs.
 */
public class AppStoreViewpager extends ViewPager {

    public AppStoreViewpager(Context context) {
        super(context);
    }

    public AppStoreViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
