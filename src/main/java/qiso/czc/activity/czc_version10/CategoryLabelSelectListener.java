/*
 * Switches the wholesale list screen to the category whose label was tapped in a popup. It scrolls
 * to and highlights the matching row, closes the cross view and the popup, and passes the category
 * id to each fragment that exists.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import qiso.czc.model.cn.Category;
import qiso.czc.utils.common.CustomPopupWindow;
import qiso.czc.zxing.part.AutoLabelUI.AutoLabelUI;
import qiso.czc.zxing.part.AutoLabelUI.Label;

class CategoryLabelSelectListener implements AutoLabelUI.a_2 {
  final WholesaleListActivity activity;
  final List list;
  final CustomPopupWindow callback;

  CategoryLabelSelectListener(WholesaleListActivity activity, final List list,
      CustomPopupWindow callback) {
    this.activity = activity;
    this.list = list;
    this.callback = callback;
  }

  @Override public void a(Label label) {
    // Matching is by exact name against label.getText(). For names [A, B, C] with selectedIndex 0,
    // tapping "B" selects index 1. Tapping "A" matches nothing and changes nothing.
    for (int i = 0; i < list.size(); i++) {
      if (((Category) list.get(i)).getCategoryName().equals(label.getText())
          && activity.selectedIndex != i) {
        activity.categoryShown = false;
        activity.crossView.close();
        activity.selectedIndex = i;
        activity.recyclerView.smoothScrollToPosition(i);
        if (activity.listAdapter != null) {
          activity.listAdapter.setSelectedPosition(i);
        }

        callback.dismissPopup();

        if (activity.fragment1 != null) {
          activity.fragment1.setCategory(((Category) list.get(i)).getCategoryId());
        }

        if (activity.fragment2 != null) {
          activity.fragment2.setCategory(((Category) list.get(i)).getCategoryId());
        }
        // Returning at the first match means a repeated name cannot switch the category twice.
        return;
      }
    }
  }
}
