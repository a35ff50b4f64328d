/*
 * Binds group-buy product rows to one layout. convert fills the image, title, minimum quantity,
 * group size, sale price and a struck-through original price. The adapter-wide type then chooses
 * the button: 2 shows buying state from stock, and any other value shows a calendar-reminder
 * state. Every button click goes to a WholesaleBuyClickListener built with this adapter and the
 * row's bean.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.WholesaleBean;
import qiso.czc.utils.common.CalendarReminder;
import qiso.czc.utils.common.MoneyTextFormatter;
import qiso.czc.utils.common.NumberUtils;

public class WholesaleAdapter extends BaseRecyclerAdapter<WholesaleBean.WholesaleListBean> {

    /**
     * type is set once in the constructor and decides the branch for every row.
     */
    OnWholesaleBuyListener listener;
    int type;

    public WholesaleAdapter(Context context, List<WholesaleBean.WholesaleListBean> datas, int type, OnWholesaleBuyListener listener) {
        super(context, R.layout.item_wholesale_view, datas);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, WholesaleBean.WholesaleListBean bean) {
        holder.setImageUrl(R.id.goodImg, bean.getProductUrl());//商品图片
        holder.setText(R.id.goodText, bean.getProductTitle());//商品名称
        holder.setText(R.id.goods_orderNum, bean.getMinQty() + bean.getCalcUnit() + "起拼");//起拼
        holder.setText(R.id.goods_peopleNum, bean.getClusterNum() + "人团");
        MoneyTextFormatter.setMoneyText(holder.<TextView>getView(R.id.goods_price), "¥" + NumberUtils.formatDecimalString(bean.getPrice()));//商品价格
        TextView lastPic = holder.getView(R.id.last_pic_tv);
        lastPic.getPaint().setAntiAlias(true);//抗锯齿
        lastPic.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        lastPic.setText("¥" + NumberUtils.formatDecimalString(bean.getProductPrice()));

        // The quality tag is hidden when its name is null or empty.
        holder.setVisible(R.id.good_quality,!TextUtils.isEmpty(bean.getQualityName()));
        holder.setText(R.id.good_quality, bean.getQualityName());
        Button btn = holder.getView(R.id.good_btn);
        // Hidden before branching, so only a sold-out row in type 2 shows the sold-out mark.
        holder.setVisible(R.id.goodOutLog,false);
        String saleNum;
        if (type == 2) {
            saleNum = "已拼" + bean.getSaleNum() + bean.getCalcUnit();
            btn.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white));
            // Positive stock allows joining; zero or less shows 已拼完 (all taken) on a grey button.
            if (bean.getGroupAvailableStock()>0) {
                btn.setText("立即拼团");
                btn.setBackgroundResource(R.drawable.red_round);
                holder.setVisible(R.id.goodOutLog,false);
            } else {
                holder.setVisible(R.id.goodOutLog,true);
                btn.setText("已拼完");
                btn.setBackgroundResource(R.drawable.gray_round);
            }
        } else {
            // Here the count line shows the available stock: stock 50 with unit 件 gives 限量50件.
            saleNum = "限量" + bean.getGroupAvailableStock() + bean.getCalcUnit();
            // CalendarReminder decides, from the title and start time, whether a reminder can
            // still be added; when it can't, the button reads 已设提醒 (reminder set).
            if (CalendarReminder.canAddReminder(context, bean.getProductTitle(), bean.getStartTime())) {
                btn.setText("设置提醒");
                btn.setBackgroundResource(R.drawable.gray_round_inwhite);
                btn.setTextColor(context.getResources().getColor(R.color.color_black_333333));
            } else {
                btn.setText("已设提醒");
                btn.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.color_black_666666));
                btn.setBackgroundResource(R.drawable.share_no_selected_background);
            }
        }
        holder.setText(R.id.goods_saleNum, saleNum);//已拼or限量
        btn.setOnClickListener(new WholesaleBuyClickListener(this, bean));
    }

    public interface OnWholesaleBuyListener {
        public void onBuyClick(WholesaleBean.WholesaleListBean bean);
    }
}
