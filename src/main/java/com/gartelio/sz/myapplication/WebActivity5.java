package com.gartelio.sz.myapplication;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.sz.R;

/**
 * Shows the page of the extra "url" under the title of the extra "title".
 */
public class WebActivity5 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);
        ((TextView) findViewById(R.id.textTitleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.imageTitleBack).setOnClickListener(v -> finish());
        ProgressBar progressBar = findViewById(R.id.pb_load);
        WebView webView = findViewById(R.id.activity_webview);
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
