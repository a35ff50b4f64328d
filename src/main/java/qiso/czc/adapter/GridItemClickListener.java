/*
 * On a click, gathers the image resource id of every grid item and opens the photo viewer with
 * that whole list and the clicked position.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

import qiso.czc.activity.czc_version10.PhotoActivity;

/**
 * Shows the grid's pictures full screen, starting at the clicked one.
 */
class GridItemClickListener implements View.OnClickListener {
    final GridImageAdapter adapter;
    final int position;

    GridItemClickListener(GridImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Integer> resIds = new ArrayList<Integer>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item must be a map whose "image" value prints as an integer. The list is
            // rebuilt on every click, so it reflects the adapter's current items.
            Map<?, ?> item = (Map<?, ?>) adapter.getItem(i);
            resIds.add(Integer.parseInt(item.get("image").toString()));
        }
        Intent intent = new Intent(adapter.context, PhotoActivity.class);
        intent.putIntegerArrayListExtra("list_res", resIds);
        intent.putExtra("list_pos", position);
        adapter.context.startActivity(intent);
    }
}
