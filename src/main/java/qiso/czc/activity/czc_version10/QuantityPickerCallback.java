/*
 * Receives the quantity typed into the input dialog, checks it against the activity's limit and,
 * if it is allowed, shows it in the SKU list and the product text.
 */
package qiso.czc.activity.czc_version10;

import android.text.TextUtils;

import qiso.czc.customview.widget.InputDialog;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

class QuantityPickerCallback extends InputDialog.SimpleInputListener {
  final FeatureSelectionClickListener outer;

  QuantityPickerCallback(FeatureSelectionClickListener outer) {
    this.outer = outer;
  }

  @Override
  public void onInput(String number) {
    int n = NumberUtils.parseIntOrZero(number);
    // only accept the quantity while it is within the purchase limit
    if (outer.activity.isQuantityAllowed(n)) {
      // An allowed but empty entry changes nothing and shows no toast.
      if (!TextUtils.isEmpty(number)) {
        // The adapter and the text view receive the raw text, not the parsed n.
        outer.activity.skuAdapter.setQuantity(number);
        outer.activity.skuAdapter.notifyDataSetChanged();
        outer.activity.featureSelectionProductTextView.setText(number);
        outer.activity.colorAdapter.notifyDataSetChanged();
      }
    } else {
      ToastHelper.showToast("超过购买数量");
    }

  }
}
