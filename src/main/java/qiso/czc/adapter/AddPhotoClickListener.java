/*
 * Opens an action sheet with three choices for the photo cell at position; PhotoChoiceListener
 * gets this listener so it can read host and position.
 */
package qiso.czc.adapter;

import android.view.View;

import java.util.Arrays;

import qiso.czc.customview.widget.ActionSheet;

/**
 * 点击照片格子：弹出选图方式。
 */
class AddPhotoClickListener implements View.OnClickListener {
    final UploadHost host;
    final int position;

    AddPhotoClickListener(UploadHost host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ActionSheet sheet = new ActionSheet(host.context);
        sheet.setItems(Arrays.asList("选择现有的照片", "拍照", "取消"));
        sheet.show();
        // The item listener is attached right after show on the same call, before any choice can
        // be tapped.
        sheet.setItemSelectListener(new PhotoChoiceListener(this));
    }
}
