/*
 * A linear layout manager for the income list that reports it cannot scroll vertically, so the
 * RecyclerView does not scroll itself and vertical drags are left to enclosing views.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;


class NoScrollLinearLayoutManager extends FullyLinearLayoutManager {
  final MyMoneyBag_Income2_Activity activity;

  NoScrollLinearLayoutManager(MyMoneyBag_Income2_Activity activity, Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    this.activity = activity;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
