/*
 * Shows picked file paths as thumbnails in a RecyclerView, loading each with Glide, and forwards
 * taps on an item and on its delete icon to a single listener. The context and listener are static
 * so the static ViewHolder can reach them, which means every instance shares the most recently set
 * values. Drag reordering comes through onItemSwap, which moves one path within the same list the
 * caller passed in and tells the RecyclerView about the move.
 */
package com.gartelio.sz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartelio.sz.OnItemPositionListener;
import com.gartelio.sz.R;

import java.util.Collections;
import java.util.List;

/**
 * 已经选择的需要上传的文件
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ViewHolder> implements OnItemPositionListener {
    private static Context mContext;
    /**
     * Must be set with setItemClickListener before any tap, since the click handlers call it
     * without a null check.
     */
    private static SelectedImageAdapter.OnItemClickListener mItemClickListener;
    List<String> datas;
    private int startPosition, endPosition;

    public SelectedImageAdapter(Context context, List<String> data,int layoutId) {
        this.mContext = context;
        this.datas = data;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onDeletClick(int position);

    }

    public void setItemClickListener(final SelectedImageAdapter.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.selected_image_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder is passed so the click handlers read getAdapterPosition at tap time; the
        // bound position would be stale after a move or removal.
        holder.bind(datas.get(position),position,holder);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv,ivDelete;
        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_selected_image);
            ivDelete=itemView.findViewById(R.id.iv_file_del);
        }

        public void bind(final String path, final int position,final ViewHolder holder) {
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onDeletClick(holder.getAdapterPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
            // With the disk cache off and the memory cache skipped, each bind decodes the file
            // again, so a changed file at the same path shows its new content.
            Glide.with(mContext)
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(iv);
        }


    }

    @Override
    public void onItemMoved(int position) {

    }

    @Override
    public void clearView(int position) {
    }

    @Override
    public void onItemSwap(int firstPosition, int secondPosition) {
        startPosition = firstPosition;
        endPosition = secondPosition;
        // Adjacent swaps move the item at firstPosition to secondPosition and shift the ones
        // between by one: for A,B,C,D moving 0 to 2, the list becomes B,A,C,D and then B,C,A,D.
        // Equal positions swap nothing.
        if (firstPosition < secondPosition) {
            for (int i = firstPosition; i < secondPosition; i++) {
                Collections.swap(datas, i, i + 1);
            }
        } else {
            for (int i = firstPosition; i > secondPosition; i--) {
                Collections.swap(datas, i, i - 1);
            }
        }
        notifyItemMoved(firstPosition, secondPosition);

    }

}
