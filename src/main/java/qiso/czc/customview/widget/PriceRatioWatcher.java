/*
 * Recomputes the batch dialog's result price whenever the ratio entry changes.
 */
package qiso.czc.customview.widget;

import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NumberUtils;

/**
 * 原价比例输入文本监听
 */
class PriceRatioWatcher extends AmountTextWatcher.EmptyValueChangedListener {

    final BatchModifiedPriceDialog dialog;

    PriceRatioWatcher(BatchModifiedPriceDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Reads the ratio from oldText; values above 10 or below 1 blank the result, and the toast is
     * skipped for empty text. Otherwise the result is originalPrice times ratio over ten,
     * formatted by priceFormat: 200 with ratio 8 gives 160.
     */
    @Override
    public void onValueChanged(String oldText, String newText) {
        super.onValueChanged(oldText, newText);
        DebugLog.logError("dsadsads",oldText+"*********"+newText);
        if (NumberUtils.parseDoubleOrZero(oldText.toString())>10 ||NumberUtils.parseDoubleOrZero(oldText.toString())<1) {
            dialog.resultPriceEdit.setText("");
            if(!oldText.equals("")){

                ToastHelper.showToast("请输入范围在1-10之间的数");

            }
        }else {
            dialog.resultPriceEdit.setText(dialog.priceFormat.format(dialog.originalPrice * (NumberUtils.parseDoubleOrZero(oldText) / 10.0))+"");
        }



    }
}
