package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.TimeSellActivity;

/**
 * 首页秒杀区：打开限时抢购页
 */
class TimeSellClickListener implements View.OnClickListener {
    final SeckillCallback holder;

    TimeSellClickListener(SeckillCallback callback) {
        this.holder = callback;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.startActivity(new Intent(holder.fragment.activity, TimeSellActivity.class));
    }
}
