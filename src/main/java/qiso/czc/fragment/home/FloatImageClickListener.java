/*
 * Click handler for the home page's floating image. It hands the fragment's cppType and cppUrl,
 * read at click time, to HomeJumpLiveUtils for the jump.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.utils.common.Live.HomeJumpLiveUtils;

/**
 * 首页浮动图片：按券活动的 cppType / cppUrl 跳转
 */
class FloatImageClickListener implements View.OnClickListener {
    final NewHomeFragment fragment;

    FloatImageClickListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeJumpLiveUtils.getInstance().intentProductActivity(fragment.getActivity(), fragment.cppType, fragment.cppUrl, 1);
    }
}
