/*
 * Shows one image full screen: onCreate reads the intent extras, and initViews hands the whole
 * "picurl" string to Glide as a single URL for the tv_email_file1 view, with no splitting on
 * commas. Tapping the image finishes the activity.
 */
package com.gartelio.sz.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartelio.sz.R;
import com.gartelio.sz.utils.Cfg;

public class ImageActivitys extends Activity {
    private ViewPager viewPager;
    private TextView page;
    private int flag;
    private int position;
    private String picurl;
    private String[] nameArray;
    private String[] imageArray;
    private int count;
    private int index;
    private String filename;
    private String sdCardDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_images);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 1);
        position = intent.getIntExtra("position", 0);
        index = position;
        // The "picurl" extra must be present, because split is called on it.
        Cfg.loadStr(ImageActivitys.this, "JSESSIONID", "");
        picurl = intent.getStringExtra("picurl");
        imageArray = picurl.split(",");

        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The image view doubles as the close control; a click anywhere on it ends the activity.
        ImageView img1 = findViewById(R.id.tv_email_file1);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageActivitys.this.finish();
            }
        });
        // Loads picurl exactly as received rather than any entry of imageArray.
        imageloadees(ImageActivitys.this, img1, picurl);
    }

    /**
     * 加载网络图片
     */
    public static void imageloadees(Context context, ImageView imageview, String url) {
        // Disk and memory caching are both skipped, so each launch fetches the image again; a
        // failed load shows default_photo_o.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.mipmap.default_photo_o)
                .into(imageview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
