/*
 * Opens the goods list for one brand when a child row of the brand-word expandable list is tapped.
 * The link is found in the activity's brandWords by group position and then by child position. Its
 * uuid is sent as the filter, and its text is logged.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import qiso.czc.utils.common.DebugLog;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final SpecialBrandWordCallback adapterHolder;

    ChildClickListener(SpecialBrandWordCallback adapterHolder) {
        this.adapterHolder = adapterHolder;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {

        Intent intent = new Intent();
        intent.setClass(adapterHolder.activity.context,
                List_InformationGoodsActivity.class);
        // Kind_IfBrand always carries the fixed value brandId, and Kind_Id carries the tapped
        // link's uuid.
        intent.putExtra("Kind_IfBrand", "brandId");
        intent.putExtra("Kind_Id", adapterHolder.activity.brandWords
                .get(groupPosition).getLinkList().get(childPosition).getUuid());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapterHolder.activity.startActivity(intent);
        DebugLog.logError(
                "activity.Finder_Brand_Word_specialActivity",
                "品牌文字"
                        + adapterHolder.activity.brandWords
                        .get(groupPosition).getLinkList()
                        .get(childPosition).getContext());
        // Returning false reports the click as not handled, so the list's default child-click
        // handling still runs.
        return false;
    }
}
