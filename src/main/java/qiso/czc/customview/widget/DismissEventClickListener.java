/*
 * Closes the SupplierApplyDialog first, then posts a RetailerRefreshEvent with value 1 on the
 * default EventBus so its subscribers can refresh after the dialog is gone.
 */
package qiso.czc.customview.widget;

import android.view.View;

import de.greenrobot.event.EventBus;

import qiso.czc.event.RetailerRefreshEvent;

class DismissEventClickListener implements View.OnClickListener {
 final SupplierApplyDialog dialog ;
 DismissEventClickListener(SupplierApplyDialog dialog){
     this.dialog=dialog;
 }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        EventBus.getDefault().post(new RetailerRefreshEvent(1));
    }
}
