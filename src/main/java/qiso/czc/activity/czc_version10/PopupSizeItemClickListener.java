/*
 * Handles a tap in the size grid of the specification popup. It highlights the tapped size at
 * once. The size is recorded only when the first specification has both colors and sizes. The
 * selection is submitted only if a color has already been chosen.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.Good_Specifications;

class PopupSizeItemClickListener implements AdapterView.OnItemClickListener {
    final Product_details_Specification_PopupWindowActivity activity;
    final String colorValue;

    PopupSizeItemClickListener(Product_details_Specification_PopupWindowActivity activity, String param) {
        this.activity = activity;
        this.colorValue = param;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.sizeAdapter.setSelectedPosition(position);
        activity.sizeAdapter.notifyDataSetInvalidated();
        // Only the first specification is consulted, and the grid position is used directly as an
        // index into its size list.
        if (((Good_Specifications) activity.specifications.get(0)).getpNameColor().size() > 0
                && ((Good_Specifications) activity.specifications.get(0)).getpNameSize().size() > 0) {
            activity.selectedSize = (String) ((Good_Specifications) activity.specifications.get(0)).getpNameSize().get(position);
            // selectedColor must be non-null, and an empty string counts as no color chosen yet.
            if (!activity.selectedColor.equals("")) {
                activity.submitSelection(colorValue);
            }
        }
    }
}
