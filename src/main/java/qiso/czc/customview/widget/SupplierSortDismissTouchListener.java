/*
 * Dismisses the owner's popup on the first touch-down on the sort view and returns false, so the
 * touch is not consumed.
 */
package qiso.czc.customview.widget;

import android.view.MotionEvent;
import android.view.View;

class SupplierSortDismissTouchListener implements View.OnTouchListener {
    final SupplierSortPopup owner ;
    SupplierSortDismissTouchListener(SupplierSortPopup owner){
        this.owner =owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if(event.getAction()==MotionEvent.ACTION_DOWN){

            owner.popupWindow.dismiss();
        }
        return false;
    }
}
