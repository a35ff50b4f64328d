/*
 * Shows one fixed header view followed by a TextView per bank card. Every card position is shifted
 * by getHeaderCount, so adapter position 3 maps to bankCards index 2. The list passed in is the
 * same one that updateData clears and fills.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.cn.BankCardsBean;

/**
 * 已绑定的银行卡, 第一行是头部 (添加银行卡)
 */
public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CARD = 1;
    final Context context;
    final List<BankCardsBean> bankCards;
    final View headerView;

    public BankCardAdapter(Context context, List<BankCardsBean> bankCards, View headerView) {
        this.context = context;
        this.bankCards = bankCards;
        this.headerView = headerView;
    }

    /**
     * Always one; getItemViewType, onBindViewHolder and getItemCount all offset positions by it.
     */
    public int getHeaderCount() {
        return 1;
    }

    /**
     * append false replaces the cards, true adds them after the shown ones.
     */
    public void updateData(List<BankCardsBean> cards, boolean append) {
        // A null cards list fails in addAll; with append true and an empty list the contents stay
        // the same, but the list still redraws.
        if (!append) {
            bankCards.clear();
        }
        bankCards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same headerView instance serves the header type, which works because there is only
        // one header row.
        View view = viewType == TYPE_HEADER ? headerView : new TextView(context);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            return;
        }
        BankCardsBean card = bankCards.get(position - getHeaderCount());
        ((TextView) holder.itemView).setText(card.bankName + "  " + card.cardNo);
    }

    @Override
    public int getItemCount() {
        return bankCards.size() + getHeaderCount();
    }
}
