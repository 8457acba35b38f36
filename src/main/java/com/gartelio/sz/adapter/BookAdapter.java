/*
 * Shows a list of image paths as rows of an AdapterView, each row holding either a Glide-loaded
 * picture or, for an entry equal to "cr", a visible edit label in place of the picture. The path
 * list given to the constructor sets the row count and each row's content. Rows are recycled
 * through a ViewHolder kept in the view tag. A separate map list set through setEmailList is used
 * only to report its size through getData.
 */
package com.gartelio.sz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartelio.sz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookAdapter  extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> path;
    private List<String> items;
    private MyOnItemClick click;
    private String xx;
    private Boolean attachDelete = false;
    private ArrayList<Map<String,String>> attachList;
    private String flag = "";
    private String edit;

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setEmailList(ArrayList<Map<String, String>> attachList) {
        this.attachList = attachList;
        notifyDataSetChanged();
    }

    /**
     * Keeps a reference to the caller's path list rather than a copy, so later changes to that
     * list appear once notifyDataSetChanged is called on this adapter.
     */
    public BookAdapter(Context context, List<String> path) {
        this.context=context;
        this.items=items;
        this.path = path;
        inflater = LayoutInflater.from(context);
        this.click = click;
    }

    @Override
    public int getCount() {
     if (path.size()==0){return 0;}else
        return path.size();
    }

    @Override
    public Object getItem(int position) {
        return path.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView attachPhoto;
        ImageView attachDelete;
        TextView edit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.book_item, null);
            viewHolder.attachPhoto = convertView.findViewById(R.id.tv_email_file1);
            viewHolder.edit = convertView.findViewById(R.id.edit);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the visibility of both views, because a recycled row may still carry
        // the other state from an earlier position.
        if (path.get(position).equals("cr")){
            viewHolder.edit.setVisibility(View.VISIBLE);
            viewHolder.attachPhoto.setVisibility(View.GONE);
        }else {
            viewHolder.edit.setVisibility(View.GONE);
            viewHolder.attachPhoto.setVisibility(View.VISIBLE);
            imageload(context, viewHolder.attachPhoto, path.get(position));
        }
        return convertView;
    }

    public static void imageload(Context mContext, ImageView mImageView, String url) {
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                .skipMemoryCache(true) // 跳过内存缓存
                .error(R.mipmap.default_photo_o)
                .into(mImageView);
    }
    /**
     * Counts the list last given to setEmailList, not the path list that drives getCount.
     */
    public int getData(){
        return attachList.size();
    }
}
