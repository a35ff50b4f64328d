/*
 * Shows one wallet entry passed as the "Moneybag.Item" extra; without it the labels keep their
 * layout text. incexpType 0 counts as income, which picks incomeTypeStr and a plus sign. Any other
 * value picks expTypeStr and a minus sign, so an expense of 50 shows "-" followed by
 * NumberUtils.formatDecimal(50).
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.widget.TextView;

import qiso.czc.model.cn.Moneybag;
import qiso.czc.utils.common.NumberUtils;

/**
 * 一笔钱包收支 (extra "Moneybag.Item"): 类型, 金额, 时间, 余额
 */
public class MyMoneyBag_Income_Activity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_income);
        setTitle("收支详情");
        Moneybag.Item item = (Moneybag.Item) getIntent().getSerializableExtra("Moneybag.Item");
        if (item == null) {
            return;
        }
        boolean income = item.incexpType == 0;
        ((TextView) findViewById(R.id.income_type)).setText(income ? item.incomeTypeStr : item.expTypeStr);
        ((TextView) findViewById(R.id.income_money)).setText((income ? "+" : "-") + NumberUtils.formatDecimal(item.money));
        ((TextView) findViewById(R.id.income_time)).setText(item.createTime);
        ((TextView) findViewById(R.id.income_current_money)).setText("余额 " + NumberUtils.formatDecimal(item.currentMoney));
    }
}
