/*
 * Debounced confirm action of the subtitle dialog. It saves the typed subtitle onto the selected
 * goods entry at the owner's position and closes the dialog.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.model.cn.live.LiveGoodSelectBean;
import qiso.czc.utils.common.DebouncedClickListener;
import qiso.czc.utils.common.ToastHelper;

class TitleEditConfirmClick extends DebouncedClickListener {
    final GoodSubtitleConvertListener owner;
    final EditText editText;
    final BaseNiceDialog dialog;


    TitleEditConfirmClick(GoodSubtitleConvertListener owner, EditText editText, BaseNiceDialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    protected void onDebouncedClick(View view) {
        // Input is trimmed, so "  abc " is saved as "abc" and input of only spaces counts as
        // empty.
        String subTitle = editText.getText().toString().trim();
        // Empty input keeps the dialog open and only shows a toast.
        if (TextUtils.isEmpty(subTitle)) {
            ToastHelper.showToast("请输入副标题");
        } else {
            ((LiveGoodSelectBean) owner.activity.selectedGoods.get(owner.position)).getGoods().setGoodsSubName(subTitle);
            // Only that one row is redrawn, at the same position used to index selectedGoods.
            owner.activity.goodAdapter.notifyItemChanged(owner.position);
            dialog.dismiss();
            owner.activity.hideKeyboard();
        }
    }
}
