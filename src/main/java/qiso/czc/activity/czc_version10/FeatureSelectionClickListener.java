/*
 * Opens a numeric input dialog for the purchase quantity on each click.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.widget.InputDialog;

class FeatureSelectionClickListener implements View.OnClickListener {
  final ProductFeatureSelectionActivity activity;

  FeatureSelectionClickListener(ProductFeatureSelectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    InputDialog dialog = new InputDialog(activity.context, true);
    // Passing this lets QuantityPickerCallback reach the activity through outer.activity once the
    // user enters a number.
    dialog.setListener(new QuantityPickerCallback(this));
    dialog.show();
  }
}
