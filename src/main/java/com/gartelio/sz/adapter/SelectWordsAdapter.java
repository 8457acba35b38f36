/*
 * Backs a list view with one text row per WordsResultBean, showing its words value. Rows are
 * inflated once and then recycled: the holder with the TextView is kept in the row's tag, so a
 * reused row skips findViewById. The list is kept by reference, so callers that change it must
 * call notifyDataSetChanged for the rows to follow.
 */
package com.gartelio.sz.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartelio.sz.R;
import com.gartelio.sz.bean.SelectWordsBean;

import java.util.List;

public class SelectWordsAdapter extends BaseAdapter {
    private VoteClick voteClick;
    List<SelectWordsBean.WordsResultBean> words;

    private Activity mContext;

    public SelectWordsAdapter(Activity context, List<SelectWordsBean.WordsResultBean> list) {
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
        // The position doubles as the id, so ids are not stable once the list is reordered.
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
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Runs for new and recycled rows alike, so a reused row never keeps the previous item's
        // text.
        holder.content.setText(words.get(position).getWords());

        return view;
    }

    class ViewHolder {
        TextView content;
    }

    public interface VoteClick {
        void getData(String id, String solutionId);
    }
}
