/*
 * Shows the wallet balance and the total income and expense. loadPage fetches one page of wallet
 * deals at a time, adds each item to income or expense, and then requests the next page. The first
 * empty page ends the chain and fills the three TextViews.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.Moneybag;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.NumberUtils;

/**
 * 资金统计: 余额, 以及收支明细里的收入合计和支出合计
 */
public class MyMoneyStatistics_Activity extends ActivityBase {

    TextView balanceText;
    TextView incomeText;
    TextView expenseText;
    /**
     * Running totals across all pages; they are displayed only after the last page.
     */
    double income;
    double expense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_statistics);
        setTitle("资金统计");
        balanceText = (TextView) findViewById(R.id.statistics_balance);
        incomeText = (TextView) findViewById(R.id.statistics_income);
        expenseText = (TextView) findViewById(R.id.statistics_expense);
        loadPage(1);
    }

    /** 收支明细逐页累计, 直到一页为空才显示合计 */
    void loadPage(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // dealType is fixed to "0" for every page.
        params.put("dealType", "0");
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "wallet/v4/getWalletDeal");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogCallback<Moneybag>(context, Moneybag.class) {
            @Override
            public void onSuccess(Moneybag moneybag, Call call, Response response) {
                // A null reply stops the chain without showing anything.
                if (moneybag == null) {
                    return;
                }
                if (moneybag.itemsVo != null && !moneybag.itemsVo.isEmpty()) {
                    for (Moneybag.Item item : moneybag.itemsVo) {
                        // incexpType 0 is income; every other value counts as expense.
                        if (item.incexpType == 0) {
                            income += item.money;
                        } else {
                            expense += item.money;
                        }
                    }
                    // Example: page 1 with incomes 50 and 30 and one expense of 20 gives income 80
                    // and expense 20, and page 2 is requested; if page 2 is empty, those totals
                    // are shown.
                    loadPage(page + 1);
                    return;
                }
                // The balance comes from the reply for the final, empty page.
                balanceText.setText("余额：￥" + NumberUtils.formatNumber(moneybag.money));
                incomeText.setText("收入：￥" + NumberUtils.formatNumber(income));
                expenseText.setText("支出：￥" + NumberUtils.formatNumber(expense));
            }
        });
    }
}
