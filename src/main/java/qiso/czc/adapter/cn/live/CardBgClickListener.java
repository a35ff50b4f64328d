/*
 * Forwards a tap on a card background row to the adapter's listener, with the row position and
 * bean captured when the row was bound; with no listener set, the tap does nothing.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.model.cn.live.LiveCardBgBean;

class CardBgClickListener implements View.OnClickListener{
    final LiveCardBgAdapter adapter;
    final int position;
    final LiveCardBgBean cardBg;

    CardBgClickListener(LiveCardBgAdapter adapter, int position, LiveCardBgBean cardBg) {
        this.adapter= adapter;
        this.position= position;
        this.cardBg= cardBg;
    }

    @Override
    public void onClick(View view) {
        if(adapter.clickListener!=null){
            adapter.clickListener.onCardBgClick(view, position, cardBg);
        }
    }
}
