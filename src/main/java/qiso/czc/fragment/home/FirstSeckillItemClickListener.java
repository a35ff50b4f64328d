/*
 * Click handler for the first activity slot on the home page. It reads the type of the first entry
 * in the response's activity list and opens the matching screen. The options are the time sale,
 * wholesale, recommended presell list or take-goods list, or else the event shop for that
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

class FirstSeckillItemClickListener implements View.OnClickListener {
    final SeckillCallback holder;
    /**
     * The whole response captured when SeckillCallback installed this listener; a later response
     * installs a new listener rather than updating this one.
     */
    final HomeSeckillActivity seckillActivity;

    FirstSeckillItemClickListener(SeckillCallback callback, HomeSeckillActivity activity) {
        this.holder = callback;
        this.seckillActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Maps the activity type to the screen that is opened
        byte target = -1;
        // For a one-character string, hashCode equals its character code, so cases 49 to 54 stand
        // for "1" to "6". The equals check then rules out other strings that share the same hash.
        switch(this.seckillActivity.activity.get(0).type.hashCode()) {
            case 49:
                if (this.seckillActivity.activity.get(0).type.equals("1")) {
                    target = 0;
                }
                break;
            case 50:
                if (this.seckillActivity.activity.get(0).type.equals("2")) {
                    target = 1;
                }
                break;
            case 51:
                if (this.seckillActivity.activity.get(0).type.equals("3")) {
                    target = 2;
                }
                break;
            case 52:
                if (this.seckillActivity.activity.get(0).type.equals("4")) {
                    // Types "4" and "5" get targets that have no case below. They fall to the
                    // default branch, just as any type that left target at -1.
                    target = 4;
                }
                break;
            case 53:
                if (this.seckillActivity.activity.get(0).type.equals("5")) {
                    target = 5;
                }
                break;
            case 54:
                if (this.seckillActivity.activity.get(0).type.equals("6")) {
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
            case 2:
                Intent presellIntent = new Intent();
                presellIntent.setClass(this.holder.fragment.activity, PresellListGoodsActivity.class);
                // Type "3" opens the presell list in "IfRecommend" mode with Kind_Id "2".
                presellIntent.putExtra("Kind_IfBrand", "IfRecommend");
                presellIntent.putExtra("Kind_Id", "2");
                this.holder.fragment.startActivity(presellIntent);
                break;
            case 3:
                // Type "6" maps to target 3 and opens the take-goods list.
                this.holder.fragment.startActivity(new Intent(this.holder.fragment.activity, TakeGoodsListActivity.class));
                break;
            // The default branch opens Home_EventShopActivity with this entry's activitiesId. It
            // is used for types "4" and "5" and for anything outside "1" to "6".
            default:
                Intent eventIntent = new Intent();
                eventIntent.setClass(this.holder.fragment.activity, Home_EventShopActivity.class);
                eventIntent.putExtra("activityId", this.seckillActivity.activity.get(0).activitiesId);
                this.holder.fragment.startActivity(eventIntent);
        }

    }
}
