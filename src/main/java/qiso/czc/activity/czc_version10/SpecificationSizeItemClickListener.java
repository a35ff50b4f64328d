/*
 * Handles a tap on a size in the specification picker. It highlights the tapped position and, when
 * the first spec entry has both colors and sizes, records the size and shows the chosen color and
 * size. Once a color is also set, it checks the combination.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.Good_Specifications;

class SpecificationSizeItemClickListener implements AdapterView.OnItemClickListener {
    final Product_details_SpecificationActivity activity;
    final String specName;

    SpecificationSizeItemClickListener(Product_details_SpecificationActivity product_details_specificationactivity, String s) {
        activity = product_details_specificationactivity;
        specName = s;
    }

    @Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.sizeAdapter.setSelectedPosition(i);
        activity.sizeAdapter.notifyDataSetInvalidated();
        // Only the first Good_Specifications entry is consulted; with no colors or no sizes, the
        // tap changes only the highlight.
        if (((Good_Specifications) activity.specList.get(0)).getpNameColor().size() > 0 && ((Good_Specifications) activity.specList.get(0)).getpNameSize().size() > 0) {
            activity.selectedSize = (String) ((Good_Specifications) activity.specList.get(0)).getpNameSize().get(i);
            // For color 红 and size XL, the label reads 已选择"红"、"XL".
            activity.selectedText.setText((new StringBuilder()).append("已选择").append("\"").append(activity.selectedColor).append("\"、").append("\"").append(activity.selectedSize).append("\"").toString());
            // selectedColor must be non-null; an empty string means no color is picked yet, so the
            // check runs only once both are chosen.
            if (!activity.selectedColor.equals(""))
                activity.checkSelectedSpecification(specName);
        }
    }
}
