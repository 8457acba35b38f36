/*
 * Uses the same row recycling as the bean-based words adapter, but each item is a plain String
 * shown as is in the single TextView of the item_selectwords layout. The list is held by
 * reference, so edits to it appear only after notifyDataSetChanged.
 */
package com.gartelio.sz.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartelio.sz.R;

import java.util.List;

public class SelectWordscnAdapter extends BaseAdapter {
    private VoteClick voteClick;
    List<String> words;

    private Activity mContext;

    public SelectWordscnAdapter(Activity context, List<String> list) {
        this.mContext = context;
        this.words = list;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_selectwords, null);
            holder.content = view.findViewById(R.id.info_type_lable);
            // Storing the holder in the tag lets the else branch fetch the TextView from a
            // recycled row without another lookup.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Set on every call, so a recycled row always shows the string for its current position.
        holder.content.setText(words.get(position));

        return view;
    }

    class ViewHolder {
        TextView content;
    }

    public interface VoteClick {
        void getData(String id, String solutionId);
    }
}
