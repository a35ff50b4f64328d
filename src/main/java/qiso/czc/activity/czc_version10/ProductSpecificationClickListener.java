/*
 * View.OnClickListener holding a Product_details_Specification_localDataActivity. Its onClick body
 * is empty, so clicks change nothing.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class ProductSpecificationClickListener implements View.OnClickListener {
    final Product_details_Specification_localDataActivity activity;

    ProductSpecificationClickListener(final Product_details_Specification_localDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
