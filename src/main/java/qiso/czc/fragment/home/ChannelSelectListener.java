/*
 * Handles taps in the home channel picker. Choosing a different category saves its id under the
 * "channelId" preference and leaves channel mode. It then closes the cross view, shows and scrolls
 * the channel strip to the tapped position, hides the switching text and asks MainActivity to
 * refresh the home page.
 */
package qiso.czc.fragment.home;

import android.content.SharedPreferences;
import android.view.View;

import qiso.czc.activity.czc_version10.MainActivity;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.cn.Category;
import qiso.czc.service.cn.ImageLoaderApplication;

class ChannelSelectListener implements BaseRecyclerAdapter.OnItemClickListener {
    final NewHomeFragment fragment;

    ChannelSelectListener(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Tapping the current channel only leaves channel mode and calls sortPopup.dismissPopup(), with no
        // save and no refresh.
        if(ImageLoaderApplication.getPreferences().getString("channelId", "").equals(((Category)fragment.categoryList.get(position)).getCategoryId())) {
            fragment.channelMode = false;
            fragment.sortPopup.dismissPopup();
        } else {
            SharedPreferences.Editor editor = ImageLoaderApplication.getPreferences().edit();
            editor.putString("channelId", ((Category)fragment.categoryList.get(position)).getCategoryId());
            // commit writes synchronously, so the new channelId is already saved when refreshHome
            // runs below.
            editor.commit();
            fragment.channelMode = false;
            fragment.crossView.close();
            fragment.channelRecycler.setVisibility(View.VISIBLE);
            fragment.channelRecycler.smoothScrollToPosition(position);
            fragment.switchingChannelText.setVisibility(View.GONE);
            fragment.sortPopup.dismissPopup();
            ((MainActivity)fragment.activity).refreshHome();
            // channelAdapter may be null. When present, it is told its data changed after the new
            // channel is saved.
            if(fragment.channelAdapter != null) {
                fragment.channelAdapter.notifyDataSetChanged();
            }
        }

    }
}
