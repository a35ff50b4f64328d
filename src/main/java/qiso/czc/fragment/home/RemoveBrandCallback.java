/*
 * Runs when the user confirms removing a collected brand. It sends requestUncollect with the
 * brandCompanyId at the position fixed when the dialog opened and the argument 2, or logs when
 * that position holds no brand. In both cases it removes the row from the adapter.
 */
package qiso.czc.fragment.home;

import android.util.Log;

import qiso.czc.customview.widget.ActionSheetDialog;
import qiso.czc.model.cn.BrandApp;

class RemoveBrandCallback extends ActionSheetDialog.ActionSheetListener {
    final int position;
    final CollectionBrandClickListener outer;

    RemoveBrandCallback(CollectionBrandClickListener listener, int position) {
       super();
        this.outer = listener;
       this.position = position;
    }

    @Override
    public void onConfirm() {
       BrandApp brandApp = this.outer.fragment.brandAdapter.getBrand(this.position);
       if(null != brandApp) {
          this.outer.fragment.requestUncollect(brandApp.brandCompanyId, 2);
       } else {
          Log.e(BaseCollectionFragment.TAG2, "brandApp 为 null");
       }

       this.outer.fragment.brandAdapter.removeItem(this.position);
    }
 }
