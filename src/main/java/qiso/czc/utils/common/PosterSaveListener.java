/*
 * Saves the poster's mini QR image, taken from the share response this listener was built with, to
 * storage for the parent callback's activity, then shows a success toast as soon as saveImg2SDCard
 * returns.
 */
package qiso.czc.utils.common;

import android.view.View;

import qiso.czc.model.cn.live.LiveShareBean;
import qiso.czc.utils.common.Live.FileUtil;

class PosterSaveListener implements View.OnClickListener {

    final LiveSharePosterCallback parent;
    final LiveShareBean bean;

    PosterSaveListener(LiveSharePosterCallback parent, LiveShareBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        //保存海报
        FileUtil.saveImg2SDCard(parent.activity, bean.miniqrUrl, 0);
        ToastHelper.showToast( "海报保存成功");
    }
}
