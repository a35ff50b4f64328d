/*
 * Switches the app's channel when a drawer category is tapped. The chosen category id is saved in
 * preferences and the app restarts through NullActiviy, unless that channel is already active.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.Category;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ActivityManager;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    CategoryItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SharedPreferences preferences = ImageLoaderApplication.getPreferences();
        String string = preferences.getString("channelId", "");
        // Tapping the category already stored as channelId only closes the drawer, so nothing is
        // written and nothing restarts.
        if (string.equals(((Category) this.activity.categories.get(position)).getCategoryId())) {
            activity.drawerLayout.closeDrawer(activity.sliderFrame);
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("channelId", ((Category) this.activity.categories.get(position)).getCategoryId());
        // commit writes synchronously, so the new id is stored before the next activity is
        // started.
        edit.commit();
        Intent intent = new Intent();
        intent.setClass(this.activity.getApplication(), NullActiviy.class);
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // for this start.
        this.activity.getApplication().startActivity(intent);
        ActivityManager.finishAll();
    }
}
