/*
 * Handles a tap in PreselListRightFragment's category list. It marks that row as selected in
 * classAdapter, redraws the list, and shows the tapped category's name in classTv.
 */
package qiso.czc.fragment.home;

import android.view.View;
import android.widget.AdapterView;

class PreselClassItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final PreselListRightFragment fragment;

    PreselClassItemClickListener(PreselListRightFragment preselListRightFragment) {
        super();
        this.fragment = preselListRightFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.classAdapter.setSelected(position);
        fragment.classAdapter.notifyDataSetChanged();
        // The row position indexes categories directly, so the adapter's rows must be in the same
        // order as that list.
        fragment.classTv.setText(fragment.categories.get(position).categoryName);
    }
}
