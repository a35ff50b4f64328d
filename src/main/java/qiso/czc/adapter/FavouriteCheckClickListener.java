package qiso.czc.adapter;

import android.view.View;

/**
 * Ticks or unticks one row and keeps the adapter's selected count and the select-all broadcast in
 * step.
 */
class FavouriteCheckClickListener implements View.OnClickListener {
    final FavouritesAdapter adapter;
    final int position;

    FavouriteCheckClickListener(FavouritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean select = !adapter.favourites.get(position).isSelect();
        adapter.favourites.get(position).setSelect(select);
        adapter.selectedCount += select ? 1 : -1;
        adapter.sendSelectionBroadcast();
        adapter.notifyDataSetChanged();
    }
}
