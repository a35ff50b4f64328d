/*
 * Click listener that opens the search screen, building the intent from the application context
 * rather than the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final List_GoodsActivity activity;

    SearchClickListener(List_GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplication(), SearchActivity.class));
    }
}
