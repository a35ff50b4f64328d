/*
 * Opens the brand word search screen: every click on the view this listener is attached to starts
 * Finder_Brand_WordActivity from the brand activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class BrandSearchClickListener implements View.OnClickListener {
    final BrandActivity activity;

    BrandSearchClickListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, Finder_Brand_WordActivity.class));
    }
}
