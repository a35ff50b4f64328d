package qiso.czc.fragment.home;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.CalendarReminder;

/**
 * Runs after the group-buy reminder was added or cancelled and shows the reminder button's new
 * state, as onViewCreated does.
 */
class ProductBuyRemindRunnable implements Runnable {
    final ProductBuyFragment fragment;

    ProductBuyRemindRunnable(ProductBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.activity == null) return;
        if (CalendarReminder.canAddReminder(fragment.activity, fragment.productDetails.goodsName, fragment.productDetails.groupBuyApp.startTime)) {
            fragment.spellGroupRemindLayout.setBackgroundColor(fragment.activity.getResources().getColor(R.color.color_9274FF));
            fragment.spellGroupRemindGroup.setText("设置提醒");
        } else {
            fragment.spellGroupRemindLayout.setBackgroundColor(fragment.activity.getResources().getColor(R.color.gray4));
            fragment.spellGroupRemindGroup.setText("已设提醒");
        }
    }
}
