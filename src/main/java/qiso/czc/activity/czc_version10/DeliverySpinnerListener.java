/*
 * Keeps the activity's selectedExpressIndex in step with the delivery spinner. The raw spinner
 * position is stored, and when nothing is selected the last index is kept.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

class DeliverySpinnerListener implements AdapterView.OnItemSelectedListener {
  final MyReplenishDeliveryActivity activity;

  DeliverySpinnerListener(MyReplenishDeliveryActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    activity.selectedExpressIndex = position;
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }
}
