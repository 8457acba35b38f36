/*
 * Full-screen image viewer: onCreate reads the comma-separated "picurl" extra into imageArray and
 * the start page from "position", then initViews builds one PhotoView page per entry and shows the
 * pages in a ViewPager. Each page starts loading through Glide as soon as it is built, and the
 * adapter only attaches and detaches these prebuilt views. A page listener keeps index and the
 * "n/total" counter in step with the page on screen. A tap on an image finishes the activity, and
 * onActivityResult rebuilds the pager for request codes 100 and 200 once read-storage permission
 * is held.
 */
package com.gartelio.sz.myapplication;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.gartelio.sz.R;
import com.gartelio.sz.utils.Cfg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片的Activity
 */
public class ImageActivity extends Activity {
    private ViewPager viewPager;
    private TextView page;
    /**
     * Defaults to 1 when the extra is absent; only the value 0 makes onCreate read the "filename"
     * extra.
     */
    private int flag;
    private int position;
    private String picurl;
    private String[] nameArray;
    private String[] imageArray;
    private int count;
    /**
     * Zero-based index of the page on screen; it starts at position and onPageSelected updates it.
     */
    private int index;
    private String filename;
    private String sdCardDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 1);
        position = intent.getIntExtra("position", 0);
        index = position;
        Cfg.loadStr(ImageActivity.this, "JSESSIONID", "");
        picurl = intent.getStringExtra("picurl");
        // The "picurl" extra must be present. String.split drops trailing empty pieces, so
        // "a.jpg,b.jpg," gives two entries and count 2.
        imageArray = picurl.split(",");
        count = imageArray.length;
        // With flag 0 the "filename" extra must also be present; it is split on commas the same
        // way into nameArray.
        if (flag == 0) {
            nameArray = intent.getStringExtra("filename").split(",");
        }

        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        page = findViewById(R.id.text_page);
        // The counter is hidden for a single image. Otherwise it is one-based, so start position 0
        // with 3 images reads "1/3".
        if (imageArray.length <= 1) {
            page.setVisibility(View.GONE);
        } else {
            page.setVisibility(View.VISIBLE);
            page.setText((position + 1) + "/" + imageArray.length);
        }
        viewPager = findViewById(R.id.gestureimage_viewpager);
        // Leaves a 20-pixel gap between neighbouring pages.
        viewPager.setPageMargin(20);
        // All page views are built here up front, so the adapter never creates views itself.
        viewPager.setAdapter(new ImagePagerAdapter(getWebImageViews()));
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener's position parameter shadows the field, so only index and the
                // counter change here.
                index = position;
                page.setText((position + 1) + "/" + imageArray.length);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Returns false, so a long press on a page is reported as not handled.
     */
    android.view.View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
                return false;
        }
    };


    /**
     * 获取网络图片列表的ViewList
     */
    private List<View> getWebImageViews() {
        List<View> views = new ArrayList<View>();
        // photos holds each page's PhotoView only while the loop runs; the returned list is what
        // the adapter keeps.
        PhotoView[] photos = new PhotoView[count];
        for (int i = 0; i < count; i++) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with a null parent; the ViewPager adds the view later in instantiateItem.
            View view = inflater.inflate(R.layout.item_image_viewpager, null);
            PhotoView photo = view.findViewById(R.id.gestureimageview);
            photos[i] = photo;
            imageloadees(ImageActivity.this, photos[i], imageArray[i]);
            views.add(view);
        }
        return views;
    }

    /**
     * 加载网络图片
     */
    public static void imageloadees(Context context, ImageView imageview, String url) {
        // Skips both Glide's disk cache and its memory cache, so each call fetches the URL again;
        // a failed load shows default_photo_o instead.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.mipmap.default_photo_o)
                .into(imageview);
    }

    /**
     * viewpager适配器
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<View> views;

        public ImagePagerAdapter(List<View> views) {
            // The list comes from getWebImageViews, so its order matches imageArray and getCount
            // equals the number of entries.
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the list with its loaded image, so paging back
            // re-adds the same view.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Uses the View-typed overload, so the container is cast to ViewPager; the listeners
            // are set again each time the page is attached.
            PhotoView mPhotoView = ((PhotoView) views.get(position).findViewById(R.id.gestureimageview));
            ((ViewPager) container).addView(views.get(position), 0);
            mPhotoView.setOnPhotoTapListener(onPhotoTapListener);
            mPhotoView.setOnViewTapListener(onViewTapListener);
            mPhotoView.setOnLongClickListener(longClickListener);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the match is an identity check.
            return view == object;
        }

    }

    /**
     * Tapping the image, or the view area around it, closes the viewer.
     */
    OnViewTapListener onViewTapListener = new OnViewTapListener() {
        @Override
        public void onViewTap(View view, float x, float y) {
            finish();
        }
    };

    OnPhotoTapListener onPhotoTapListener = new OnPhotoTapListener() {
        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            finish();
        }
    };

    //通知图库更新
    public void nofityGallery(File file) {
        // Adds a MediaStore row whose DATA column is the file path, then broadcasts a media-scan
        // request for the returned content URI.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.toString());
        Uri uri = this.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 100 and 200 rebuild the pager only on API 23 or later with READ_EXTERNAL_STORAGE
        // granted; otherwise only 200 finishes. For example, code 200 on API 22 fails the version
        // test and finishes, while code 100 without the permission leaves the screen as it is.
        if (requestCode == 100 || requestCode == 200) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                // initViews builds a new adapter and new page views, so every image loads again.
                initViews();
            } else if (requestCode == 200) {
                finish();
            }
        }
    }

    /**
     * Dims or restores the activity window by changing its alpha attribute.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets window alpha back to 1 when the popup it is attached to is dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
}
