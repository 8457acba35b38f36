/*
 * Shows a text passed in the "aijieti" intent extra and offers two title-bar actions on it:
 * copying the whole text to the clipboard, or saving it as a .txt file and then closing. Both
 * actions use the same string captured in onCreate, so the text shown, copied and saved is
 * identical.
 */
package com.gartelio.sz.myapplication;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gartelio.sz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AIJieTiActivity extends Activity {
    public static final String GSBDOWN = "Picture";
    /**
     * Built once when the class loads, so MyApplication.getContext() must already return a context
     * by then; saved files go under an "sjcc/Picture/" folder in the app's external files
     * directory.
     */
    public static final String PATH = MyApplication.getContext().getExternalFilesDir(null) + "/sjcc" + "/";
    public Context mContext;

    private String xurl;
    private String url;
    private String title, backs;
    private WebView webView;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private TextView tv_time;
    private ProgressBar pb_load;

    private View viewes;
    private TextView textTitleRight;
    private TextView textView, textTitleRight2;

    private String addFileName = "";
    private int sendFileType;
    private String sendFileinfo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aijieti);
        mContext = this;
        textView = findViewById(R.id.textTitleName);
        viewes = findViewById(R.id.top);
        textTitleRight = findViewById(R.id.textTitleRight);
        textTitleRight2 = findViewById(R.id.textTitleRight2);
        TextView tv_jieti = findViewById(R.id.tv_jieti);
        textTitleRight.setText("复制全文");
        textTitleRight2.setText("保存");
        textView.setText("AI解题");
        // Held in an effectively final local so both click listeners below can use it.
        String aijieti = getIntent().getStringExtra("aijieti");
        tv_jieti.setText(aijieti);
        textTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putTextIntoClip(AIJieTiActivity.this, aijieti);
            }
        });
        textTitleRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes right after the attempt whether or not the write succeeded; a
                // failure only shows a short toast.
                saveTextToFile(aijieti);
                finish();
            }
        });
    }

    /**
     * Replaces the clipboard's primary clip with msg as plain text; "label" is only the clip's
     * description.
     */
    public void putTextIntoClip(Context context, String msg) {
        ClipboardManager manager = (android.content.ClipboardManager) context
                .getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", msg);
        manager.setPrimaryClip(clipData);
    }

    public void back(View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void saveTextToFile(String strText) {
        File dir = new File(PATH + GSBDOWN + File.separator);
        if (!dir.exists()) {
            // mkdirs creates the whole chain, including the sjcc folder if it is missing.
            dir.mkdirs();
        }
        // Hyphens in the time part keep colons out of the file name; the pattern has two spaces
        // between date and time, and the zone is fixed at GMT+08 so names do not depend on the
        // device zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH-mm-ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String filename = "AI解题" + format.format(new Date(System.currentTimeMillis())) + ".txt";
        File file = new File(dir, filename);
        // FileOutputStream truncates an existing file, so two saves within the same second
        // overwrite each other; try-with-resources closes the stream on both paths.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // getBytes encodes with the platform default charset.
            outputStream.write(strText.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "文件保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
