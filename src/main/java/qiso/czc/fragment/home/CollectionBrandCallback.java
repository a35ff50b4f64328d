/*
 * Routes row events from the collected-brands adapter to the company fragment. A remove tap opens
 * an action sheet whose confirm handler, BrandRemoveAction, uncollects and removes that row. An
 * item tap opens the business home screen for the brand's company id.
 */
package qiso.czc.fragment.home;

import android.content.Intent;

import qiso.czc.activity.czc_version10.BusinessHomeActivity;
import qiso.czc.adapter.CollectionBrandAdapter;
import qiso.czc.customview.widget.ActionSheetDialog;

// ==================== 品牌列表回调 ====================
class CollectionBrandCallback implements CollectionBrandAdapter.BrandActionListener {
    final CollectionCompanyFragment fragment;

    CollectionBrandCallback(CollectionCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemoveClick(int position) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(fragment.context, false);
        // The callback passes itself so the action can reach the fragment and its adapter later,
        // when the user confirms.
        actionSheetDialog.setListener(new BrandRemoveAction(this, position));
        actionSheetDialog.show();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.context, BusinessHomeActivity.class);
        intent.putExtra("companyId", fragment.brandAdapter.getBrand(position).companyId);
        fragment.startActivity(intent);
    }
}
