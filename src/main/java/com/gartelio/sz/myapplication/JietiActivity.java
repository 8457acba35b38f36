/*
 * Shows a titled screen for choosing which papers to export. onCreate inflates the layout, sends
 * taps on the back and export title views to this activity's onClick, and sets the title text.
 * onClick closes the screen when the back image is tapped.
 */
package com.gartelio.sz.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartelio.sz.BaseActivity;
import com.gartelio.sz.R;
import com.gartelio.sz.adapter.MineDirectoryAdapters;

import java.util.HashSet;
import java.util.List;

public class JietiActivity extends BaseActivity implements View.OnClickListener {
    private ListView mListView;
    private MineDirectoryAdapters listAdapter;
    private List<String> items = null;
    private List<String> paths = null;
    private HashSet<String> CheckPath = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jt);
        TextView text_title_name = findViewById(R.id.textTitleName);
        ImageView iv_back = findViewById(R.id.imageTitleBack);
        TextView tv_export = findViewById(R.id.comm_new);
        tv_export.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        text_title_name.setText("请选择要导出的试卷 ");


    }


    @Override
    public void onClick(View view) {
        // Only the back image is matched here; taps on other registered views reach this method
        // and fall through.
        if (view.getId() == R.id.imageTitleBack) {
            finish();
        }


    }


}
