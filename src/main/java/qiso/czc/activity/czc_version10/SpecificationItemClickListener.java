/*
 * Handles a tap in the color grid of the specification picker. It highlights the tapped row,
 * records the color and updates the selection label. Once a size has also been picked, it checks
 * the full specification for specName.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

//产品规格选择
class SpecificationItemClickListener implements AdapterView.OnItemClickListener {
    final Product_details_SpecificationActivity activity;
    final String specName;
    SpecificationItemClickListener(Product_details_SpecificationActivity activity,String specName){
        this.activity=activity;
        this.specName=specName;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.colorAdapter.setSelectedPosition(position);
        activity.colorAdapter.notifyDataSetInvalidated();
        // Only the first specList entry is consulted, and only when it offers both sizes and
        // colors. The tapped position indexes its color list.
        if (activity.specList.get(0).getpNameSize().size() > 0
                && activity.specList.get(0).getpNameColor().size() > 0) {
            activity.selectedColor = activity.specList.get(0).getpNameColor()
                    .get(position);
            activity.selectedText.setText("已选择" + "\"" + activity.selectedColor + "\"" + "、"
                    + "\"" + activity.selectedSize + "\"");
            // An empty selectedSize means no size has been picked yet, so the specification check
            // waits until one is chosen.
            if (!activity.selectedSize.equals("")) {
                activity.checkSelectedSpecification(specName);
            }
        }
    }
}
