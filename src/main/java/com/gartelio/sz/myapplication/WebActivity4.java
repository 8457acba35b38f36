package com.gartelio.sz.myapplication;

import com.gartelio.sz.R;

/**
 * Shows the page of the extra "url" (the PDF viewer asset pdf_js/web/viewer.html on a local PDF) under the title of
 * the extra "title", in activity_webview4.
 */
public class WebActivity4 extends WebActivity5 {

    public WebActivity4() {
        layout = R.layout.activity_webview4;
        titleView = R.id.textTitleNames;
    }
}
