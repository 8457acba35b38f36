package com.gartelio.sz.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartelio.sz.BaseActivity;
import com.gartelio.sz.R;
import com.gartelio.sz.databinding.ActivityOpenmembershipBinding;

import standin.billing.Billing;

/**
 * Opening or renewing the membership: the plan of the extra "huiyuan" ("yd" / "yj"), the pay method wx / zfb, and
 * ljzf handing the order to the billing stand-in, which answers unpaid. It writes nothing; membership only comes
 * from the account server's expireTime. Back returns the result code 191, on which MainActivity refreshes the mine
 * tab.
 */
public class OpenmembershipActivity extends BaseActivity implements View.OnClickListener {
    private ActivityOpenmembershipBinding binding;
    private String huiyuan;
    private String goumai;
    private String payMethod = "wx";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenmembershipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.textTitleName)).setText(R.string.title_activity_openmembership);
        findViewById(R.id.imageTitleBack).setOnClickListener(this);
        huiyuan = getIntent().getStringExtra("huiyuan");
        goumai = getIntent().getStringExtra("goumai");
        binding.yd.setOnClickListener(this);
        binding.yj.setOnClickListener(this);
        binding.wx.setOnClickListener(this);
        binding.zfb.setOnClickListener(this);
        binding.ljzf.setOnClickListener(this);
        showChoice();
    }

    private void showChoice() {
        binding.yd.setSelected("yd".equals(huiyuan));
        binding.yj.setSelected("yj".equals(huiyuan));
        binding.cbChitemCheckBox1.setChecked("wx".equals(payMethod));
        binding.cbChitemCheckBox2.setChecked("zfb".equals(payMethod));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageTitleBack) {
            setResult(191);
            finish();
        } else if (view.getId() == R.id.yd || view.getId() == R.id.yj) {
            huiyuan = view.getId() == R.id.yd ? "yd" : "yj";
            showChoice();
        } else if (view.getId() == R.id.wx || view.getId() == R.id.zfb) {
            payMethod = view.getId() == R.id.wx ? "wx" : "zfb";
            showChoice();
        } else if (view.getId() == R.id.ljzf) {
            if (!Billing.pay(huiyuan, payMethod)) {
                Toast.makeText(this, "未支付，会员未开通", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        setResult(191);
        super.onBackPressed();
    }
}
