/*
 * RecyclerView adapter for wallet transaction history: each Moneybag.Item becomes a row with its
 * type title, signed amount, creation time and the balance after it, all amounts passed through
 * NumberUtils.formatNumber and followed by "元".
 */
package qiso.czc.adapter;

import android.content.Context;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.Moneybag;
import qiso.czc.utils.common.NumberUtils;

public class MyMoneyAdapter extends BaseRecyclerAdapter<Moneybag.Item> {

    public MyMoneyAdapter(Context context, List<Moneybag.Item> datas) {
        super(context, R.layout.recyclerview_mymoney_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Moneybag.Item item) {
        StringBuffer sb = new StringBuffer();
        String title = "";
        // incexpType 0 is income, taking the income type text and a "+" sign; every other value is
        // treated as expense with "-".
        if (item.incexpType == 0 ) {
            title = item.incomeTypeStr;
            sb.append("+");
        } else {
            title = item.expTypeStr;
            sb.append("-");
        }

        // The sign is written before the formatted amount, so income of 50 shows as "+" then the
        // formatted 50 then "元".
        sb.append(NumberUtils.formatNumber(item.money));
        sb.append("元");

        helper.setText(R.id.my_money_title,title);
        helper.setText(R.id.my_money_waste,sb.toString());
        helper.setText(R.id.my_money_data,item.createTime);
        helper.setText(R.id.my_money_balance,"余额: "+NumberUtils.formatNumber(item.currentMoney)+"元");
    }
}
