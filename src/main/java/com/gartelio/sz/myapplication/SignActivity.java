/*
 * Lists the files in FileUtil's download directory in a grid, newest first, through
 * MyAttachAdapter, and rebuilds the list each time getFileDir runs. The list loads at start only
 * when the stored "yhxy" value equals "yhxy", and loads again after the drawing screen returns
 * data. items and paths are parallel lists filled in the same order. paths drives both grid
 * clicks, which open ImageActivitys, and the adapter's delete callback, which removes a file after
 * confirmation.
 */
package com.gartelio.sz.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartelio.sz.BaseActivity;
import com.gartelio.sz.R;
import com.gartelio.sz.adapter.MyAttachAdapter;
import com.gartelio.sz.adapter.MyOnItemClick;
import com.gartelio.sz.sign.BitmapUtils;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.FileUtil;
import com.gartelio.sz.utils.MyDialogTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the signature images in the download directory, newest first, in a grid. New ones are
 * drawn in com.gartelio.sz.sign.SignActivity, and existing ones can be deleted.
 */
public class SignActivity extends BaseActivity implements MyOnItemClick, AdapterView.OnItemClickListener {
    /**
     * The request code passed to startActivityForResult and checked in onActivityResult.
     */
    public static final int SIGN_REQUEST = 1000;
    private View view;
    private TextView edit,delete,cancelButton;
    private GridView gridView;
    private ImageView signatureImg;
    private List<String> items = null;
    private List<String> paths = null;
    private MyAttachAdapter myAttachAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_applicationss);
        initView();
        initDate();

    }

    private void initView() {

        ImageView imageTitleBack = findViewById(R.id.imageTitleBack);
        imageTitleBack.setVisibility(View.VISIBLE);
        TextView textTitleName = findViewById(R.id.textTitleName);
        delete = findViewById(R.id.delete);
        cancelButton = findViewById(R.id.wc);
        textTitleName.setText("试卷签名库");
        gridView = findViewById(R.id.original_gridview);
        imageTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // When this check fails, paths stays null, and the delete button does nothing until a list
        // is loaded.
        boolean yhxy = Cfg.loadStr(this, "yhxy", "").equals("yhxy");
        if (yhxy){
            getFileDir(FileUtil.getDownPath());
        }
        gridView.setOnItemClickListener(this);

        edit = findViewById(R.id.edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SignActivity.this,com.gartelio.sz.sign.SignActivity.class);
                startActivityForResult(intent,SIGN_REQUEST);
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete mode is entered only when a loaded list is non-empty. The cancel button
                // shown here leaves delete mode.
                if (paths != null && paths.size() != 0) {
                    myAttachAdapter.delete(true);
                    myAttachAdapter.notifyDataSetChanged();
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAttachAdapter.delete(false);
                myAttachAdapter.notifyDataSetChanged();
                cancelButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, not resultCode.
        if (requestCode == SIGN_REQUEST && data!= null){
            byte[] byteArray = data.getByteArrayExtra("bitmap");
            Bitmap bitmap= BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            // Posted to edit so its width and height are read after layout. The directory is then
            // read again, so the grid shows the files present at that moment.
            edit.post(new Runnable() {
                @Override
                public void run() {
                    int scaleWidth = edit.getWidth();
                    int scaleHeight = edit.getHeight();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Bitmap scaleBitmap = BitmapUtils.createScaleBitmap(bitmap, scaleWidth, scaleHeight);
                    getFileDir(FileUtil.getDownPath());

                }
            });
        }

    }

    //列出目录下的文件并显示
    private void getFileDir(String filePath) {
        // Does nothing without an SD card, and leaves the current list as it is when the card is
        // read-only.
        if (FileUtil.checkSDCardAvailable() == false){
            return;
        }
        if (!FileUtil.isSdCardReadOnly()){
            // New lists and a new adapter replace the old ones on each call, so the grid matches
            // the directory as just read. items and paths stay index-aligned.
            items = new ArrayList<String>();
            paths = new ArrayList<String>();
            File f=new File(filePath);
            File[] files = f.listFiles();
            sortFiles(files);
            for(int i=0; i<files.length;i++){
                File file = files[i];
                items.add(file.getName());
                paths.add(file.getPath());
            }
            if (paths.size()>0){
                gridView.setVisibility(View.VISIBLE);
            }else{
                gridView.setVisibility(View.GONE);
            }
            myAttachAdapter = new MyAttachAdapter(this,items,paths, this);
            gridView.setAdapter(myAttachAdapter);
        }
    }
    private void sortFiles(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2)
            {
                // Sorts by lastModified, newest first. For f1 at 100 and f2 at 200, compare
                // returns 1 and f2 comes first; equal times return 0.
                if (f1.lastModified()<f2.lastModified())
                    return 1;
                if (f1.lastModified()==f2.lastModified()){
                    return 0;
                }
                return -1;
            }
        });
    }
    @Override
    public void onItemClick(int vId, int position) {
        switch (vId){
            case R.id.iv_file_del:
                MyDialogTool.showCustomDialog(this, "您要删除这个签名图片吗？", new MyDialogTool.DialogCallBack() {
                    @Override
                    public void setOnConfrimListener() {
                        // After confirmation the file and its entry in paths at the same position
                        // are removed, then the grid refreshes. The grid is hidden once no paths
                        // are left.
                        File file = new File(paths.get(position));
                        file.delete();
                        paths.remove (position);
                        myAttachAdapter.notifyDataSetChanged();
                        if (paths.size() <= 0) {
                            gridView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
                break;

        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the tapped file's path in ImageActivitys in "view" mode; the filename, flag and
        // position extras are fixed values.
        Intent intenturl = new Intent(SignActivity.this, ImageActivitys.class);
        intenturl.putExtra("picurl",paths.get(position));
        intenturl.putExtra("filename","");
        intenturl.putExtra("type","view");
        intenturl.putExtra("flag", 0);
        intenturl.putExtra("position",0);
        startActivity(intenturl);
    }
    private void initDate() {

    }
}
