/*
 * Shows attachment images in view_filegrid_item rows, each with a delete button whose visibility
 * follows one adapter-wide flag. The path list drives the row count and supplies each row's image
 * URL. Tapping a row's delete button reports the button's view id and the row position to the
 * MyOnItemClick passed to the constructor. A separate map list set through setEmailList supplies
 * only the count returned by getData.
 */
package com.gartelio.sz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartelio.sz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyAttachAdapter extends BaseAdapter {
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
     * Keeps references to the caller's lists and callback; click must be non-null by the time any
     * delete button can be tapped.
     */
    public MyAttachAdapter(Context context, List<String> items,List<String> path, MyOnItemClick click) {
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
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.view_filegrid_item, null);
            viewHolder.attachPhoto = convertView.findViewById(R.id.tv_email_file1);
            viewHolder.attachDelete = convertView.findViewById(R.id.iv_file_del);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
            imageload( context, viewHolder.attachPhoto,path.get(position));
         // The delete button's id is captured together with the position so that the callback
         // receives both.
         int vid   = viewHolder.attachDelete.getId();
            // Visibility is set in both branches because recycled rows keep whatever state an
            // earlier position left.
            if (attachDelete){
            viewHolder.attachDelete.setVisibility(View.VISIBLE);}else{
                viewHolder.attachDelete.setVisibility(View.GONE);
            }
            // A fresh listener on each bind keeps the position in step with recycled rows.
            viewHolder.attachDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    click.onItemClick(vid,position);
                }
            });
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
    public int getData(){
        return attachList.size();
    }
    /**
     * Only stores the flag; rows already on screen show the change on their next getView, for
     * example after notifyDataSetChanged.
     */
    public void delete(boolean isEditable){
        this.attachDelete = isEditable;
    }
}
