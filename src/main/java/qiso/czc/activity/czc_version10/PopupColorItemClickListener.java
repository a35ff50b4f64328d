/*
 * Handles a tap in the color list of the specification popup: the tapped position is highlighted,
 * and when the first specification has both sizes and colors, the color at that position is
 * stored. Once a size has also been chosen, the selection is submitted under the spec name.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.Good_Specifications;

class PopupColorItemClickListener implements AdapterView.OnItemClickListener {
    final Product_details_Specification_PopupWindowActivity activity;
    final  String specName;

    PopupColorItemClickListener(Product_details_Specification_PopupWindowActivity activity,String specName){
        this.activity=activity;
        this.specName=specName;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //刷新选中下标
        activity.colorAdapter.setSelectedPosition(position);
        activity.colorAdapter.notifyDataSetInvalidated();
        // Only the first specification entry is read, and the tapped position indexes its color
        // list directly, so the list must show colors in the same order.
        if (((Good_Specifications) activity.specifications.get(0)).getpNameSize().size() > 0&&
                ((Good_Specifications) activity.specifications.get(0)).getpNameColor().size() > 0) {
            //记录所选颜色
            activity.selectedColor = (String) ((Good_Specifications) activity.specifications.get(0)).getpNameColor().get(position);
            //如果已经选择好尺码就可以点击
            if (!activity.selectedSize.equals("")) {
                // Reached only when selectedSize is non-empty; it must not be null, since equals
                // is called on it.
                activity.submitSelection(specName);
            }
        }
    }
}
