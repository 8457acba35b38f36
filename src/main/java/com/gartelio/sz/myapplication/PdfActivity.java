/*
 * Shows the activity_paf layout and sets its title text view to the fixed image-to-PDF label.
 */
package com.gartelio.sz.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.gartelio.sz.R;

public class PdfActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paf);
        TextView textView=findViewById(R.id.textTitleName);
        textView.setText("图片转PDF");
    }
}
