/*
 * Makes the bank-card rows overlap: every item except the first and the last gets a bottom offset
 * of -80 pixels. The last position is bankCards.size() plus getHeaderCount() minus one, so 3 cards
 * with 1 header put the last item at position 3.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class BankManagerItemDecoration extends RecyclerView.ItemDecoration
{   final User_BankManagerActivity activity;
    BankManagerItemDecoration(User_BankManagerActivity act)
    {
        this.activity = act;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // The super call resets outRect before the bottom offset is changed for middle items.
        super.getItemOffsets(outRect, view, parent, state);
        // 除首项和末项外，条目向上重叠
        if(parent.getChildLayoutPosition(view) != 0&& parent.getChildLayoutPosition(view) != activity.bankCards.size() + activity.bankCardAdapter.getHeaderCount()-1)
            outRect.bottom = -80;
    }
}
