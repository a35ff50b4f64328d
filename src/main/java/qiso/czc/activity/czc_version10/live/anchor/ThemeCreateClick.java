/*
 * Opens LiveThemeCreateActivity with no card, from LiveInfoCardActivity's context cast to Context.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;
import android.view.View;

class ThemeCreateClick implements View.OnClickListener {
    final LiveInfoCardActivity activity;

    ThemeCreateClick(LiveInfoCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LiveThemeCreateActivity.launch((Context) activity.context);
    }
}
