package com.gartelio.sz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartelio.sz.R;
import com.gartelio.sz.myapplication.AIJtActivity;
import com.gartelio.sz.myapplication.ApplyActivity;
import com.gartelio.sz.myapplication.OpenmembershipActivity;
import com.gartelio.sz.myapplication.PhoneActivity;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The mine tab: the account's phone, membership expiry and erases left.
 */
public class MoreFragment extends Fragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_applications, container, false);
        view.findViewById(R.id.aijt).setOnClickListener(v -> startActivity(new Intent(getActivity(), AIJtActivity.class)));
        view.findViewById(R.id.sign).setOnClickListener(v -> startActivity(new Intent(getActivity(), ApplyActivity.class)));
        view.findViewById(R.id.login_button).setOnClickListener(v -> {
            if (!Cfg.loadBool(getActivity(), "login", false)) {
                Intent intent = new Intent(getActivity(), PhoneActivity.class);
                intent.putExtra("goumai", "denglu");
                startActivity(intent);
            }
        });
        // Through the activity, so that MainActivity.onActivityResult sees the result code 191 and calls initDate().
        View.OnClickListener membership = v -> {
            Intent intent = new Intent(getActivity(), OpenmembershipActivity.class);
            intent.putExtra("huiyuan", "yd");
            getActivity().startActivityForResult(intent, 191);
        };
        view.findViewById(R.id.kt).setOnClickListener(membership);
        view.findViewById(R.id.xufei).setOnClickListener(membership);
        initDate();
        return view;
    }

    /**
     * Shows what is stored: the phone, the expiry (Cfg ndhy), the membership it gives, and the erases left, the
     * name of the newest count file (szyy/hys when logged in, szyy/bdl when not).
     */
    public void initDate() {
        if (view == null) {
            return;
        }
        boolean login = Cfg.loadBool(getActivity(), "login", false);
        ((TextView) view.findViewById(R.id.phone_sj)).setText(login ? Cfg.loadStr(getActivity(), "phone", "") : "未登录");
        String endTime = Cfg.loadStr(getActivity(), "ndhy", "");
        ((TextView) view.findViewById(R.id.dqsj)).setText(endTime);
        // A member until the expiry day, that day included, as MainActivity checks it.
        boolean member = endTime != null && !endTime.equals("")
                && new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())).compareTo(endTime) <= 0;
        ((TextView) view.findViewById(R.id.phone_sj1)).setText(member ? "已开通" : "未开通");
        view.findViewById(R.id.login_button).setVisibility(login ? View.GONE : View.VISIBLE);
        File newest = null;
        File[] files = new File(login ? FileUtil.getDownPathess() : FileUtil.getDownPathessbdl()).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (newest == null || file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        ((TextView) view.findViewById(R.id.cs)).setText(newest == null ? "0" : newest.getName());
    }
}
