/*
 * Opens the news details screen for one InformationAdapter row. The row's info id, image URL and
 * title are read from the adapter's list at click time and passed as intent extras.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.News_DetailsActinity;
import qiso.czc.utils.common.DebugLog;

class NewsClickListener implements View.OnClickListener {
    final InformationAdapter owner;
    final int position;

    NewsClickListener(InformationAdapter informationAdapter, int i) {
        owner = informationAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(owner.context, News_DetailsActinity.class);
        intent.putExtra("Information_details_id", owner.informationList.get(position).getInfoId());
        intent.putExtra("Information_details_img", owner.informationList.get(position).getImgUrl());
        intent.putExtra("Information_details_title", owner.informationList.get(position).getTitle());
        // Logs the title under a debug tag; it has no effect on the intent.
        DebugLog.logError("dddddddd", owner.informationList.get(position).getTitle());
        owner.context.startActivity(intent);
    }
}
