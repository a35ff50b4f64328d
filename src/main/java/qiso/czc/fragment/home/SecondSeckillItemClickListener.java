/*
 * Click handler for the second activity slot, which SeckillCallback makes visible only when two or
 * more activities came back. It reads the type of the entry at index 1. It then opens the time
 * sale, wholesale, recommended presell or take-goods screen, or else the event shop for that
 * activity's id.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Home_EventShopActivity;
import qiso.czc.activity.czc_version10.PresellListGoodsActivity;
import qiso.czc.activity.czc_version10.TakeGoodsListActivity;
import qiso.czc.activity.czc_version10.TimeSellActivity;
import qiso.czc.activity.czc_version10.WholesaleListActivity;
import qiso.czc.model.cn.HomeSeckillActivity;

class SecondSeckillItemClickListener implements View.OnClickListener {
    final SeckillCallback holder;
    /**
     * The response captured when the listener was installed. A newer response replaces the whole
     * listener rather than updating this field.
     */
    final HomeSeckillActivity seckillActivity;

    SecondSeckillItemClickListener(SeckillCallback callback, HomeSeckillActivity activity) {
        this.holder = callback;
        this.seckillActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Maps the activity type to the screen that is opened
        byte target = -1;
        // The hash of a single-character string equals its character code, so cases 49 through 54
        // match "1" through "6". The equals call rejects any other string with a colliding hash.
        switch(this.seckillActivity.activity.get(1).type.hashCode()) {
            case 49:
                if (this.seckillActivity.activity.get(1).type.equals("1")) {
                    target = 0;
                }
                break;
            case 50:
                if (this.seckillActivity.activity.get(1).type.equals("2")) {
                    target = 1;
                }
                break;
            case 51:
                if (this.seckillActivity.activity.get(1).type.equals("3")) {
                    target = 2;
                }
                break;
            case 52:
                if (this.seckillActivity.activity.get(1).type.equals("4")) {
                    // "4" and "5" map to targets without their own case. They reach the default
                    // branch, like a type that matched nothing and kept -1.
                    target = 4;
                }
                break;
            case 53:
                if (this.seckillActivity.activity.get(1).type.equals("5")) {
                    target = 5;
                }
                break;
            case 54:
                if (this.seckillActivity.activity.get(1).type.equals("6")) {
                    target = 3;
                }
        }

        switch(target) {
            case 0:
                this.holder.fragment.startActivity(new Intent(this.holder.fragment.activity, TimeSellActivity.class));
                break;
            case 1:
                this.holder.fragment.startActivity(new Intent(this.holder.fragment.activity, WholesaleListActivity.class));
                break;
            // Type "3" opens the presell list filtered by "IfRecommend" with Kind_Id "2".
            case 2:
                Intent presellIntent = new Intent();
                presellIntent.setClass(this.holder.fragment.activity, PresellListGoodsActivity.class);
                presellIntent.putExtra("Kind_IfBrand", "IfRecommend");
                presellIntent.putExtra("Kind_Id", "2");
                this.holder.fragment.startActivity(presellIntent);
                break;
            // Type "6" opens the take-goods list.
            case 3:
                this.holder.fragment.startActivity(new Intent(this.holder.fragment.activity, TakeGoodsListActivity.class));
                break;
            // Event shop for the activity at index 1, keyed by its activitiesId.
            default:
                Intent eventIntent = new Intent();
                eventIntent.setClass(this.holder.fragment.activity, Home_EventShopActivity.class);
                eventIntent.putExtra("activityId", this.seckillActivity.activity.get(1).activitiesId);
                this.holder.fragment.startActivity(eventIntent);
        }

    }
}
