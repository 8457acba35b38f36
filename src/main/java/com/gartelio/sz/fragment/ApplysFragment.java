package com.gartelio.sz.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartelio.sz.R;
import com.gartelio.sz.camera.CameraActivity;
import com.gartelio.sz.myapplication.MainActivity;
import com.gartelio.sz.utils.FileUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The home tab: the pages erased into sjcc/Picture, newest first, with ApplyFragment's file menu;
 * the camera (pz_phone), the picker for several pages to erase (tp_phone) and for one page to edit
 * (comm_new).
 */
public class ApplysFragment extends ApplyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sapplications, container, false);
        mListView = view.findViewById(R.id.mListView);
        mListView.setOnItemClickListener(this);
        view.findViewById(R.id.pz_phone).setOnClickListener(this);
        view.findViewById(R.id.tp_phone).setOnClickListener(this);
        view.findViewById(R.id.comm_new).setOnClickListener(this);
        view.findViewById(R.id.imageTitleBack).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.textTitleName)).setText(R.string.app_name);
        return view;
    }

    /** Lists the folder again each time the tab shows, so pages erased from the camera appear too. */
    @Override
    public void onResume() {
        super.onResume();
        getFileDir(folder());
    }

    @Override
    protected String folder() {
        return FileUtil.getDownPathss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pz_phone) {
            XXPermissions.with(getActivity())
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                startActivity(new Intent(getActivity(), CameraActivity.class));
                            }
                        }
                    });
        } else if (v.getId() == R.id.tp_phone) {
            initPermission(9, MainActivity.FILE_RESULT_PHOTOs);
        } else if (v.getId() == R.id.comm_new) {
            initPermission(1, MainActivity.FILE_RESULT_PHOTO);
        }
    }
}
