/*
 * Confirm handler for the brand-removal action sheet: it looks up the brand at the stored
 * position, asks the fragment to uncollect that company with type 3, then drops the row from the
 * adapter.
 */
package qiso.czc.fragment.home;

import android.util.Log;

import qiso.czc.customview.widget.ActionSheetDialog;
import qiso.czc.model.cn.BrandApp;

class BrandRemoveAction extends ActionSheetDialog.ActionSheetListener{
    final CollectionBrandCallback home;
    final int index;

    BrandRemoveAction(CollectionBrandCallback home, int index) {
        this.home = home;
        this.index = index;
    }

    @Override
    public void onConfirm() {
        BrandApp brandApp = home.fragment.brandAdapter.getBrand(index);
        if (brandApp != null) {
            home.fragment.requestUncollect(brandApp.companyId, 3);
        }else {
            Log.e(BaseCollectionFragment.TAG2, "brandApp 为 null");
        }
        // Runs whether or not the lookup found a brand, so the row disappears locally even when no
        // uncollect request was sent.
        home.fragment.brandAdapter.removeItem(index);
    }
}
