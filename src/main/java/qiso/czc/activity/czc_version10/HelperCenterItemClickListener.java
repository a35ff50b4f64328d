/*
 * Opens the second-level help screen for a tapped help-center row and passes that row's help type
 * id as the "HelperID" extra.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.Helper_Center_Title;

class HelperCenterItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final User_helper_centerActivity helperCenterActivity;

    HelperCenterItemClickListener(User_helper_centerActivity helperCenterActivity) {
        this.helperCenterActivity = helperCenterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(helperCenterActivity.context,
                User_helper_center_secondActivity.class);
        // The position indexes the activity's titleList directly, so titleList must hold
        // Helper_Center_Title items in the same order as the list rows.
        intent.putExtra("HelperID", ((Helper_Center_Title) helperCenterActivity.titleList.get(position))
                .getHelptypeId());
        helperCenterActivity.startActivity(intent);
    }
}
