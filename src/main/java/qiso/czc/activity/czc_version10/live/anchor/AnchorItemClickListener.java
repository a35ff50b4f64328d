/*
 * Logs the tapped message item of AnchorActivity's list under AnchorActivity.TAG and has no other
 * effect.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.live.LiveInfoMsgModel;

class AnchorItemClickListener implements AdapterView.OnItemClickListener {
    final AnchorActivity activity;
    AnchorItemClickListener(AnchorActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter holds LiveInfoMsgModel items; any other type throws
        // ClassCastException.
        LiveInfoMsgModel item = (LiveInfoMsgModel) parent.getAdapter().getItem(position);
        Log.i(AnchorActivity.TAG, item.toString());
    }
}
