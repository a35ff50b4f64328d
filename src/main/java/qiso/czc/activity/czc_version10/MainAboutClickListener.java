/*
 * Click handler that opens User_AboutActivity, building the intent with the main activity's
 * application context and starting it from the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class MainAboutClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainAboutClickListener(MainActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplication(), User_AboutActivity.class));
    }
}
