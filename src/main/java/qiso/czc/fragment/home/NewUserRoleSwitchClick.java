/*
 * Toggles the user page between its two roles, keyed on the static NewUserFragment.isStoreMode.
 * Each click saves the new user type, restyles the header and background, flips the flag and
 * rebuilds the module grid. Leaving store mode also copies the main channel id into channelId and
 * broadcasts an event.
 */
package qiso.czc.fragment.home;

import android.content.SharedPreferences;
import android.view.View;

import de.greenrobot.event.EventBus;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.ModularAdapter;
import qiso.czc.model.cn.HomeTextViewEvent;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.UserTypeStore;

class NewUserRoleSwitchClick implements View.OnClickListener {
    final NewUserFragment fragment;

    NewUserRoleSwitchClick(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Store mode leads to the supplier layout: user type 0, userMylive shown, supplier
        // background and grid items of kind 2.
        if (NewUserFragment.isStoreMode) {
            fragment.headText.setText("切换至终端商");
            fragment.headText
                    .setBackgroundResource(R.drawable.my_fragment_switching_suppliers);
            fragment.headText.setVisibility(View.VISIBLE);
            fragment.showSwitchButton = true;
            UserTypeStore.saveUserType(fragment.getActivity(),
                    "0");
            fragment.userMylive.setVisibility(View.VISIBLE);
            fragment.my_terminals_layout.setVisibility(View.GONE);
            fragment.backgoundImv
                    .setBackgroundResource(R.mipmap.supplier_bg);
            // The flag is flipped before resetContent and loadGridItems run, so anything they read
            // from it sees the new role.
            NewUserFragment.isStoreMode = false;
            fragment.resetContent();
            // gridItems is cleared before loading, and the new ModularAdapter wraps that same
            // list, so the grid shows only what loadGridItems leaves in it.
            fragment.gridItems.clear();
            fragment.loadGridItems(2);
            fragment.userGridviewModularGrid.setVisibility(View.VISIBLE);
            fragment.userGridviewModularList.setVisibility(View.GONE);
            ModularAdapter mAdapter = new ModularAdapter(fragment.getActivity(),
                    R.layout.user_listview_item_lonadanew, fragment.gridItems);
            fragment.userGridviewModularGrid.setAdapter(mAdapter);
            SharedPreferences sp = ImageLoaderApplication.getPreferences();
            SharedPreferences.Editor editor = ImageLoaderApplication.getPreferences().edit();
            // Copies mainChannelId into channelId. commit writes synchronously, so the value is
            // stored before the HomeTextViewEvent reaches EventBus subscribers.
            editor.putString("channelId", sp.getString("mainChannelId", ""));
            editor.commit();
            DebugLog.logError("sddsdsadsasa", sp.getString("mainChannelId", ""));
            EventBus.getDefault().post(
                    new HomeTextViewEvent("mainChannelId"));
        } else {
            // This branch is the mirror for leaving supplier mode: user type 1, userMylive hidden,
            // retailer background, grid items of kind 1, and no channel change or event.
            fragment.headText.setText("切换至供应商");
            fragment.headText
                    .setBackgroundResource(R.drawable.my_fragment_switching_retailers);
            fragment.headText.setVisibility(View.VISIBLE);
            fragment.showSwitchButton = true;
            UserTypeStore.saveUserType(fragment.getActivity(),
                    "1");
            fragment.userMylive.setVisibility(View.GONE);
            fragment.my_terminals_layout.setVisibility(View.GONE);
            fragment.backgoundImv
                    .setBackgroundResource(R.mipmap.my_retailer_bg);
            NewUserFragment.isStoreMode = true;
            fragment.resetContent();
            fragment.gridItems.clear();
            fragment.loadGridItems(1);
            fragment.userGridviewModularList.setVisibility(View.GONE);
            ModularAdapter mAdapter = new ModularAdapter(fragment.getActivity(),
                    R.layout.user_listview_item_lonadanew, fragment.gridItems);
            fragment.userGridviewModularGrid.setAdapter(mAdapter);
            fragment.userGridviewModularGrid
                    .setVisibility(View.VISIBLE);
        }
    }
}
