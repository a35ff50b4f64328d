package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the list's selection: every row ticked switches the select-all icon on, leaving that
 * state switches it off.
 */
class FavoritesUpdateReceiver extends BroadcastReceiver {
    final FavoritesActivity activity;

    FavoritesUpdateReceiver(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("chose", false)) {
            activity.choseView.setImageResource(R.mipmap.full_small_dots_);
            activity.selectAll = true;
        } else if (intent.getBooleanExtra("no_chose", false)) {
            activity.choseView.setImageResource(R.mipmap.purchass_dots_);
            activity.selectAll = false;
        }
    }
}
