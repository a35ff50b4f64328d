/*
 * View click listener that keeps the specification popup activity in a final field; a click leaves
 * the screen as it is.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class SpecificationPopupClickListener implements View.OnClickListener {
    final Product_details_Specification_PopupWindowActivity activity;

    SpecificationPopupClickListener(Product_details_Specification_PopupWindowActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {

    }
}
