/*
 * Opens a bottom picker of shop types once the store info has loaded. The options are copied from
 * the first baseShopInfo entry's shopType.context, and the dialog is 240dp high. The selection
 * goes to a TitleTextListener.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import qiso.czc.customview.widget.DialogBottomCheckOptions;
import qiso.czc.utils.common.DensityConverter;

class ShopTypeClickListener implements View.OnClickListener {
    final User_Set_Store_newInformationActivity activity;
    ShopTypeClickListener(User_Set_Store_newInformationActivity storeActivity) {
        this.activity = storeActivity;
    }

    @Override
    public void onClick(View view) {
        // Until loaded is true and shopInfo is set, the click does nothing.
        if(this.activity.loaded && this.activity.shopInfo != null) {
            ArrayList shopTypes = new ArrayList();

            for(int i = 0; i < this.activity.shopInfo.baseShopInfo.get(0).shopType.context.size(); ++i) {
                shopTypes.add(this.activity.shopInfo.baseShopInfo.get(0).shopType.context.get(i));
            }

            DialogBottomCheckOptions options = new DialogBottomCheckOptions(DensityConverter.dip2px(this.activity.context, 240.0F), this.activity.context);
            options.setItems(shopTypes);
            options.show();
            options.setItemSelectListener(new TitleTextListener(this));
            InputMethodManager inputManager = (InputMethodManager)this.activity.getSystemService("input_method");
            // Hides the keyboard so it does not cover the picker.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
