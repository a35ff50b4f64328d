package qiso.czc.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.MoneyBagIncome;

/**
 * Binds one installment (period) of a money-bag income into a recycler row. It shows the period
 * number, whether the period has been returned, the principal and return amounts, and the update
 * timestamp split into date and time.
 */
public class InstallmentAdapter extends BaseRecyclerAdapter<MoneyBagIncome.ItemGives> {

    public InstallmentAdapter(Context context, List<MoneyBagIncome.ItemGives> list) {
        super(context, R.layout.recyclerview_anortize_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBagIncome.ItemGives item) {

        TextView tv_period = (TextView) helper.getView(R.id.tv_periods);
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        TextView tv_return = (TextView) helper.getView(R.id.tv_return);
        TextView tv_money1 = (TextView) helper.getView(R.id.tv_money1);
        TextView tv_money2 = (TextView) helper.getView(R.id.tv_money2);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);

        tv_period.setText("第" + item.installmentNum + "期");
        // Only status 0 counts as not returned; every other value is shown as returned.
        tv_return.setText(item.status == 0 ? "未返" : "已返");
        tv_money1.setText("¥" +item.benjinMoney);
        tv_money2.setText("¥"+item.fanxinMoney);
        String year_month = item.giveUpdateTime;
        Log.e("dkljfkd",year_month);
        // The timestamp is split on spaces: a value "A B" shows A as the date and B as the time. A
        // value with no space leaves both fields blank, so a recycled row does not keep old text.
        // giveUpdateTime must be non-null for the split to work.
        String[] str = year_month.split(" ");
        if(str.length >= 2){
            tv_date.setText(str[0]);
            tv_time.setText(str[1]);
        }else{
            tv_date.setText("");
            tv_time.setText("");
        }
    }
}
