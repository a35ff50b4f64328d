/*
 * Click handler that flips the checked flag stored for one row position in the owning
 * OrderListAdapter's checkedStates, then redraws the whole list.
 */
package qiso.czc.adapter;

import android.view.View;

class CheckToggleListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;

    CheckToggleListener(OrderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        boolean isChecked = owner.checkedStates.get(position);
        owner.checkedStates.put(position, !isChecked);
        owner.notifyDataSetChanged();
    }
}
