/*
 * Fills the wallet top-up screen from one MoneyTopup response. The activity amounts become
 * moneyItems, and the first amount fills the promotion text. A trailing item flagged isOrther is
 * always appended, and the top image is loaded from actImg. Last, the default amount is selected
 * through the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import api.callback.DialogCallback;
import qiso.czc.model.cn.MoneyTopup;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.NumberUtils;

class MoneyTopupCallback extends DialogCallback<MoneyTopup>{
    final MyMoneyBag_Topup_Activity activity;
    MoneyTopupCallback(MyMoneyBag_Topup_Activity activity, Context context, Class aClass){
        super(context,aClass);
        this.activity=activity;
    }

    @Override
    public void onSuccess(MoneyTopup moneyTopup, okhttp3.Call call, okhttp3.Response response) {
        activity.moneyAdapter.setOtherMoneyStatus(moneyTopup.otherMoneyStatus);
        activity.moneyAdapter.notifyDataSetChanged();
        activity.moneyItems.clear();
        // With no actItems, the promotion texts are hidden and topup_Layout2 is shown. moneyItems
        // then holds only the isOrther item, so the size check below skips selection.
        if (moneyTopup.actItems== null || moneyTopup.actItems.isEmpty()) {
            activity.top_reLay.setVisibility(View.GONE);
            activity.moneyTv1.setVisibility(View.GONE);
            activity.moneyTv2.setVisibility(View.GONE);
            activity.topup_Layout2.setVisibility(View.VISIBLE);
        } else {
            activity.moneyItems.addAll(moneyTopup.actItems);
            activity.topup_Left.setText("充");
            activity.topup_Right.setText("元");
            activity.moneyTv1.setText(NumberUtils.formatNumber(activity.moneyItems.get(0).money));
            activity.moneyTv2.setText("送 " + activity.moneyItems.get(0).giveMoney + "元, 可得 ");
            // Shows the total balance gained, money plus giveMoney. For money 100 and giveMoney 20
            // it shows their sum, 120.
            activity.moneyTv3.setText("" + (activity.moneyItems.get(0).money + activity.moneyItems.get(0).giveMoney));
            activity.moneyTv4.setText(" 元余额");
            activity.moneyTv1.setVisibility(View.VISIBLE);
            activity.moneyTv2.setVisibility(View.VISIBLE);
        }
        ImageOptions imageOptions = new ImageOptions();
        imageOptions.setLoadingRes(R.mipmap.backgroundimgwalletpic);
        ImageLoaderApplication.getImageLoader().loadUrl(activity.topIcon, moneyTopup.actImg, imageOptions, null);
        // This item is appended after the activity amounts, so actItems index i is also moneyItems
        // index i, and the selected index below lines up.
        MoneyTopup.MoneyItem moneyItem = new MoneyTopup.MoneyItem();
        moneyItem.isOrther = true;
        activity.moneyItems.add(moneyItem);
        activity.moneyAdapter.notifyDataSetChanged();
        int index=0;
        // Picks the first item whose defaultStatus is 1 and otherwise keeps index 0. For three
        // items where only the second is the default, index becomes 1.
        for (int i=0; moneyTopup.actItems != null && i < moneyTopup.actItems.size(); i ++) {
            MoneyTopup.MoneyItem it = moneyTopup.actItems.get(i);
            if (it.defaultStatus== 1) {
                index = i;
                break;
            }
        }
        if (activity.moneyItems.size()>=2) {
            activity.selectMoneyItem(index);
        }
    }
}
