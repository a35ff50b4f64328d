package qiso.czc.adapter;

import android.view.View;

/**
 * Join button of a row in the "more groups" dialog; an expired group (remaining time 0 or less)
 * cannot be joined.
 */
class SpellGroupClickListener implements View.OnClickListener {
    final ProductSpellGroupAdapter adapter;
    final long remainingTime;
    final int position;

    SpellGroupClickListener(ProductSpellGroupAdapter adapter, long remainingTime, int position) {
        this.adapter = adapter;
        this.remainingTime = remainingTime;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (remainingTime <= 0) return;
        // The dialog's adapter holds groupBuyId, ifRegion and ifBuyLimit as title, subtitle and extra.
        SpellGroupAdapter.joinGroup(adapter.context, adapter.groupList.get(position), adapter.title, adapter.subtitle, adapter.extra, "");
    }
}
