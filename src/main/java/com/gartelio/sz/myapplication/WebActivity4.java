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
 * Shows the page of the extra "url" under the title of the extra "title", in activity_webview4.
 * The page may be the asset pdf_js/web/viewer.html reading a local PDF, so scripts and file reads
 * from file URLs are allowed.
 */
public class WebActivity4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview4);
        ((TextView) findViewById(R.id.textTitleNames)).setText(getIntent().getStringExtra("title"));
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
