/*
 * Shows the wallet balance. onResume requests the wallet each time the screen comes forward and
 * shows the formatted amount. The top-up button passes that same amount string to
 * MyMoneyBag_NewTopup_Activity. The details button opens MyMoneyBag_Deal_Activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.Response;

import api.ApiConfig;
import api.callback.DialogCallback;
import qiso.czc.model.cn.Moneybag;
import qiso.czc.utils.common.NumberUtils;

/**
 * 钱包: 余额, 去充值或看收支明细
 */
public class MoneyBagActivity extends ActivityBase {

    TextView moneyText;
    /**
     * Starts as "0", so a top-up opened before the reply arrives receives "0". After a reply it
     * holds the formatted balance without the ￥ sign.
     */
    String money = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag);
        setTitle("钱包");
        moneyText = (TextView) findViewById(R.id.money_bag_money);
        findViewById(R.id.money_bag_topup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyMoneyBag_NewTopup_Activity.class);
                intent.putExtra("Money", money);
                startActivity(intent);
            }
        });
        findViewById(R.id.money_bag_deal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MyMoneyBag_Deal_Activity.class));
            }
        });
    }

    @Override
    public void onResume() {
        // Requesting in onResume rather than onCreate refreshes the balance after returning from
        // top-up or details.
        super.onResume();
        c.b.a.e.g request = c.b.a.a_2.c(ApiConfig.baseUrl + "wallet/getWalletByUid");
        ((c.b.a.e.j) request).a(new DialogCallback<Moneybag>(context, Moneybag.class) {
            @Override
            public void onSuccess(Moneybag moneybag, Call call, Response response) {
                // A null reply leaves both the shown text and money unchanged.
                if (moneybag != null) {
                    // The same formatted value is displayed and later passed to top-up, so the two
                    // always match.
                    money = NumberUtils.formatNumber(moneybag.money);
                    moneyText.setText("￥" + money);
                }
            }
        });
    }
}
