package com.gartelio.sz.myapplication;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.sz.R;

/**
 * Shows the page of the extra "url" under the title of the extra "title", in activity_webview2. The page may be an
 * asset reading a local file (the PDF viewer), so scripts and file reads from file URLs are allowed.
 */
public class WebActivity5 extends AppCompatActivity {
    protected int layout = R.layout.activity_webview2;
    protected int titleView = R.id.textTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        ((TextView) findViewById(titleView)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.imageTitleBack).setOnClickListener(v -> finish());
        ProgressBar progressBar = findViewById(R.id.pb_load);
        WebView webView = findViewById(R.id.activity_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
