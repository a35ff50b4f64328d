/*
 * Converts an entered value into 1 minus value divided by the dialog's originalPrice, formats it,
 * and writes it into discountView. A negative result clears the field and shows a toast instead.
 * The two modifyMode branches compute the same value.
 */
package qiso.czc.customview.widget;

import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NumberUtils;

class PriceDiscountWatcher extends AmountTextWatcher.EmptyValueChangedListener {
	final BatchModifiedPriceDialog dialog;

	PriceDiscountWatcher(BatchModifiedPriceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onValueChanged(String value, String type) {
		// The base implementation is empty.
		super.onValueChanged(value, type);
		if (dialog.modifyMode == 0) {
			// With originalPrice 200, a value of 150 gives 0.25 and is shown, while 250 gives
			// -0.25 and clears the field.
			if (1 - NumberUtils.parseDoubleOrZero(value) / dialog.originalPrice < 0) {
				dialog.discountView.setText("");
				ToastHelper.showToast("请输入正确的折扣价格");
			} else {
				DebugLog.logError("dsadsadsdsadsa", dialog.priceFormat.format(1 - NumberUtils.parseDoubleOrZero(value) / dialog.originalPrice));
				dialog.discountView.setText(dialog.priceFormat.format(1 - NumberUtils.parseDoubleOrZero(value) / dialog.originalPrice));
			}
		} else {
			if (1 - NumberUtils.parseDoubleOrZero(value) / dialog.originalPrice < 0) {
				dialog.discountView.setText("");
				ToastHelper.showToast("请输入正确的折扣价格");
			} else {
				DebugLog.logError("dsadsadsdsadsa", dialog.priceFormat.format(1 - NumberUtils.parseDoubleOrZero(value) / dialog.originalPrice));
				dialog.discountView.setText("" + dialog.priceFormat.format(1 - NumberUtils.parseDoubleOrZero(value) / dialog.originalPrice));
			}
		}
	}
}
