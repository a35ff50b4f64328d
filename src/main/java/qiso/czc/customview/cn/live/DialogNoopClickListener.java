/*
 * Click listener whose handler does nothing; it only keeps a reference to the LivePageDialog.
 */
package qiso.czc.customview.cn.live;

import android.view.View;

class DialogNoopClickListener implements View.OnClickListener {
    final LivePageDialog parentDialog;

    DialogNoopClickListener(LivePageDialog dialog) {
        parentDialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
