/*
 * A broadcast receiver that refreshes NewUserFragment's header. An intent with the photo flag, or
 * with neither flag, clears headList and reloads the header data. An intent with only the name
 * flag just shows the stored store name in the welcome text. Any exception is printed rather than
 * passed on.
 */
package qiso.czc.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qiso.czc.utils.common.DebugLog;

class NewUserFragmentReceiver extends BroadcastReceiver {

    final NewUserFragment fragment;

    NewUserFragmentReceiver(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The header list is emptied just before each reload, so a reload always starts from
            // an empty list.

            boolean isPhoto = intent.getBooleanExtra("photo", false);
            if (isPhoto) {
                fragment.headList.clear();
                fragment.loadHeadData();
                DebugLog.logError("tttop", "None-------------");
                DebugLog.logError("tttop", NewUserFragment.isStoreMode);
            } else {
                // Read only when photo is false, so an intent carrying both flags is handled as a
                // photo change.
                boolean isName = intent.getBooleanExtra("name", false);
                if (isName) {
                    // Shows whatever storeName is stored in preferences, and "" if none has been
                    // saved.
                    String userName = fragment.prefs.getString("storeName", "");
                    fragment.textWelcome.setText(userName);
                } else {
                    fragment.headList.clear();
                    fragment.loadHeadData();
                    DebugLog.logError("tttop", "Change-------------");
                }
            }
        } catch (Exception e) {
            // Catching everything keeps a failure here from escaping onReceive; it is only logged.
            e.printStackTrace();
        }
    }
}
