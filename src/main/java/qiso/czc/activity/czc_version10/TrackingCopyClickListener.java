/*
 * Copies the tracking number of the first logistics record to the clipboard, then opens
 * Home_webActivity with a fixed page address, sign "1" and a blank title.
 */
package qiso.czc.activity.czc_version10;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import java.util.List;

import qiso.czc.model.cn.MyLogistcsInformation;

class TrackingCopyClickListener implements View.OnClickListener {
    final LogisticsInfoCallback holder;
    /**
     * Logistics records for the order; only the element at index 0 is read, so it must hold at
     * least one.
     */
    final List logistics;

    TrackingCopyClickListener(LogisticsInfoCallback logisticsInfoCallback, List list) {
        this.holder = logisticsInfoCallback;
        this.logistics = list;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) this.holder.activity.getSystemService("clipboard")).setText(((MyLogistcsInformation) this.logistics.get(0)).getTrackingno());
        Intent intent = new Intent(this.holder.activity.context, Home_webActivity.class);
        intent.putExtra("html", "http://m.kuaidi100.com/");
        intent.putExtra("sign", "1");
        intent.putExtra("title", " ");
        this.holder.activity.startActivity(intent);
    }
}
