package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.CameraActivity;

/**
 * 首页拍照搜索：打开拍照找货页
 */
class SearchCameraClickListener implements View.OnClickListener {
    final NewHomeFragment fragment;

    SearchCameraClickListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), CameraActivity.class));
    }
}
