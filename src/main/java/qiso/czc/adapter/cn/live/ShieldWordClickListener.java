/*
 * Carries a blocked word's row position and bean from bind time to the tap, then hands them with
 * the tapped view to the adapter's delete listener; if none is set, the tap is ignored.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.model.cn.live.LiveShieldWordBean;

class ShieldWordClickListener implements View.OnClickListener{
    final LiveShieldWordAdapter adapter;
    final int position;
    final LiveShieldWordBean shieldWord;

    ShieldWordClickListener(LiveShieldWordAdapter adapter, int position, LiveShieldWordBean shieldWord) {
        this.adapter= adapter;
        this.position= position;
        this.shieldWord= shieldWord;
    }

    @Override
    public void onClick(View view) {
        if(adapter.deleteListener!=null){
            adapter.deleteListener.onDeleteClick(view, position, shieldWord);
        }
    }
}
