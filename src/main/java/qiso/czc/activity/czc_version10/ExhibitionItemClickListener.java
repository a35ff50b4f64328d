/*
 * Opens the exhibition details screen when any row of the exhibition list is tapped; the position
 * and id are not passed on, so every row leads to the same screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ExhibitionItemClickListener implements AdapterView.OnItemClickListener {
    final Finder_ExhibitionActivity activity;

    ExhibitionItemClickListener(Finder_ExhibitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.startActivity(new Intent(this.activity.context, Finder_Exhibition_DetailsActivity.class));
    }
}
