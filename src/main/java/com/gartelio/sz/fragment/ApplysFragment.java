package com.gartelio.sz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartelio.sz.R;
import com.gartelio.sz.adapter.MineDirectoryAdapter;
import com.gartelio.sz.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab: the pages erased into sjcc/Picture, newest first.
 */
public class ApplysFragment extends Fragment {
    private ListView mListView;
    private List<String> items = new ArrayList<>();
    private List<String> paths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sapplications, container, false);
        mListView = view.findViewById(R.id.mListView);
        view.findViewById(R.id.imageTitleBack).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.textTitleName)).setText(R.string.app_name);
        getFileDir(FileUtil.getDownPathss());
        return view;
    }

    /**
     * Lists the files of filePath, newest first, without ".nomedia".
     */
    public void getFileDir(String filePath) {
        if (mListView == null) {
            return;
        }
        File[] files = new File(filePath).listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        items = new ArrayList<>();
        paths = new ArrayList<>();
        for (File file : files) {
            if (!file.getName().equals(".nomedia")) {
                items.add(file.getName());
                paths.add(file.getPath());
            }
        }
        mListView.setVisibility(paths.isEmpty() ? View.GONE : View.VISIBLE);
        mListView.setAdapter(new MineDirectoryAdapter(getActivity(), items, paths));
    }
}
