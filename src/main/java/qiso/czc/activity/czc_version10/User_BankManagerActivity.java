/*
 * Lists the user's bound bank cards. onCreate builds the list once, with an "add card" header row
 * that BankCardAdapter receives. onResume fetches the cards from bankpay/getBankCards every time
 * the screen comes back, and BankCardsCallback receives the reply. updateBankCardCount turns a
 * card count into the count line.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.BankCardAdapter;
import qiso.czc.model.cn.BankCardsBean;
import qiso.czc.utils.common.AppConfig;

/**
 * 银行卡管理: 已绑定的卡, 头部"添加银行卡"去绑卡网页, 标题栏回到顶部
 */
public class User_BankManagerActivity extends ActivityBase {

    List<BankCardsBean> bankCards = new ArrayList<>();
    BankCardAdapter bankCardAdapter;
    TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bank_manager);
        setTitle("银行卡管理");
        countText = (TextView) findViewById(R.id.bank_manager_count);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.bank_manager_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header row is built in code rather than taken from the layout, and its click goes to
        // BankCardBindClickListener.
        TextView addCard = new TextView(this);
        addCard.setText("+ 添加银行卡");
        addCard.setOnClickListener(new BankCardBindClickListener(this));
        bankCardAdapter = new BankCardAdapter(this, bankCards, addCard);
        recyclerView.addItemDecoration(new BankManagerItemDecoration(this));
        recyclerView.setAdapter(bankCardAdapter);
        findViewById(R.id.title).setOnClickListener(new ScrollTopClickListener(this, recyclerView));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made in onResume rather than onCreate, so every return to this screen
        // reloads the cards.
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "bankpay/getBankCards");
        ((c.b.a.e.h) request).a(new BankCardsCallback(this, BankCardsBean.class));
    }

    /**
     * For a count of 2 the text reads 已绑定2张银行卡.
     */
    void updateBankCardCount(int count) {
        countText.setText("已绑定" + count + "张银行卡");
    }
}
