/*
 * Picks the screen to open for a tapped district row from a per-row type table.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A district row of type 1 opens the exhibition list, any other type the exhibition details.
 */
class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    final Finder_DistrictActivity activity;
    /**
     * Holds one type per row; rows past the end of the table wrap around to its start.
     */
    final int[] types;

    DistrictItemClickListener(Finder_DistrictActivity activity, int[] types) {
        this.activity = activity;
        this.types = types;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The modulo wraps the position, so with three types row 4 reads types[1]. types must be
        // non-empty, or the modulo divides by zero.
        if (types[position % types.length] == 1) {
            activity.startActivity(new Intent(activity, Finder_ExhibitionActivity.class));
        } else {
            activity.startActivity(new Intent(activity, Finder_Exhibition_DetailsActivity.class));
        }
    }
}
