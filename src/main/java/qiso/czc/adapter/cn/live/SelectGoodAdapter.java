/*
 * Binds the goods-management list for a live room. Each row shows a square image a third of the
 * screen wide, a main badge or a 1-based sort number, prices, a description, a level icon, four
 * action buttons and a collapsible sort bar. Button text, colour and enabled state come from the
 * bean's status, explain and ticket fields. Each button gets a new listener object holding this
 * adapter and the bean, and usually the holder. The sort listeners reach the package-visible data
 * list and the presenter callback. Binding also writes the row's 1-based position back into the
 * bean.
 */
package qiso.czc.adapter.cn.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.customview.widget.GoodsTitleView;
import qiso.czc.customview.widget.SelectableRoundedImageView;
import qiso.czc.customview.widget.StrikeThroughTextView;
import qiso.czc.liveDialog.live.CustomPriceView;
import qiso.czc.live.LiveGoodsPresenter;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;
import qiso.czc.model.cn.live.LiveProductDetailBean;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.SalesLabelUtils;
import qiso.czc.utils.common.ScreenUtils;

public class SelectGoodAdapter extends BaseRecyclerAdapter<LiveGoodManagerDialogBean> {
    /**
     * Package-visible so the sort listeners can call callback.getCallback() on it.
     */
    LiveGoodsPresenter callback;
    /**
     * Computed once when the adapter is created; on a 1080 px wide screen each image is 360 × 360
     * px.
     */
    private int imageSize = ScreenUtils.getWidth() / 3;

    public SelectGoodAdapter(Context context, List<LiveGoodManagerDialogBean> data, LiveGoodsPresenter callback) {
        super(context, R.layout.item_live_select_good, data);
        this.callback = callback;
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(final BaseViewHolder holder, final LiveGoodManagerDialogBean bean) {
        final LiveProductDetailBean item = bean.getGoods();
        //商品图
        SelectableRoundedImageView selectGoodImg = (SelectableRoundedImageView) holder.getView(R.id.select_good_img);
        ViewGroup.LayoutParams layoutParams = selectGoodImg.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        selectGoodImg.setLayoutParams(layoutParams);
        GlideImageUtlis.getInstance().loadImageDefault(selectGoodImg, item.getGoodsImg());
        //sort序号
        TextView selectGoodSort = (TextView) holder.getView(R.id.select_good_sortNumber);
        // A main item shows the badge in place of the sort number.
        if (bean.getMainStatus() == 1) {
            holder.setVisible(R.id.goods_main_icon, true);
            selectGoodSort.setVisibility(View.GONE);
        } else {
            holder.setVisible(R.id.goods_main_icon, false);
            selectGoodSort.setVisibility(View.VISIBLE);
            // The expression is evaluated left to right: the int sum comes first and is then
            // turned into a string, so adapter position 0 shows "1".
            selectGoodSort.setText(holder.getAdapterPosition() + 1 + "");
        }
        // The sort value is refreshed on every bind, so a bean holds the position of its last
        // bind; rows not yet bound keep older values.
        bean.setSort(holder.getAdapterPosition() + 1);
        //商品名
        GoodsTitleView selectGoodSampleName = (GoodsTitleView) holder.getView(R.id.select_good_sampleName);
        //商品价格
        CustomPriceView selectGoodSamplePrice = (CustomPriceView)holder.getView(R.id.select_good_samplePrice);
        selectGoodSamplePrice.setTextValue(item.getMinPrice());
        selectGoodSampleName.setContent(item.getCountryImgUrl(), item.getGoodsName(), 1);
        //商品描述
        holder.setText(R.id.select_good_sampleSecondName, bean.getDescription());
        //直播预收益
        holder.setText(R.id.select_good_liveMoney, "直播预收益¥" + item.getCommissionPrice());
        //原价
        StrikeThroughTextView selectGoodOrigionalPrice = (StrikeThroughTextView) holder.getView(R.id.select_good_originalPrice);
        selectGoodOrigionalPrice.setStrikePrice(item.getSuggestedPrice());
        //类别标识Logo
        LinearLayout selectGoodSampleLogoLayout = (LinearLayout) holder.getView(R.id.select_good_sampleLogoLayout);
        // Clears any logos a recycled row still holds; nothing is added back in this method.
        selectGoodSampleLogoLayout.removeAllViews();
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric
        // supplyType, and convert does not catch it.
        int level = Integer.parseInt(item.getSupplyType());
        //等级
        ImageView img = (ImageView) holder.getView(R.id.goodTypeImageView);
        img.setBackgroundResource(SalesLabelUtils.getLevelIcon(level));

        final TextView selectGoodBtn_1 = (TextView) holder.getView(R.id.select_good_btn_1);
        final TextView selectGoodBtn_2 = (TextView) holder.getView(R.id.select_good_btn_2);
        final TextView selectGoodBtn_3 = (TextView) holder.getView(R.id.select_good_btn_3);
        TextView selectGoodBtn_4 = (TextView) holder.getView(R.id.select_good_btn_4);

        //调整3个操作按钮的右边距
        LinearLayout.LayoutParams layoutPrams = (LinearLayout.LayoutParams) selectGoodBtn_1.getLayoutParams();
        layoutPrams.setMargins(0, 0, DensityConverter.dip2px(context, 5), 0);
        selectGoodBtn_1.setLayoutParams(layoutPrams);
        selectGoodBtn_2.setLayoutParams(layoutPrams);
        selectGoodBtn_3.setLayoutParams(layoutPrams);

        //推送
        selectGoodBtn_3.setText("推送");
        // ticketStatus 0 hides button 4, 3 shows it greyed and disabled as exhausted, and any
        // other value shows it active.
        if (bean.getTicketStatus() == 0) {//不能派发优惠券
            selectGoodBtn_4.setText("派券");
            selectGoodBtn_4.setVisibility(View.GONE);
        } else {
            selectGoodBtn_4.setVisibility(View.VISIBLE);
            if (bean.getTicketStatus() == 3) {//已派发完所有优惠券，置灰
                selectGoodBtn_4.setText("派发完");
                selectGoodBtn_4.setBackgroundResource(R.drawable.live_search_btn_radius15_white_cccccc);
                selectGoodBtn_4.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
                selectGoodBtn_4.setEnabled(false);
            } else {
                selectGoodBtn_4.setText("派券");
                selectGoodBtn_4.setBackgroundResource(R.drawable.live_search_btn_radius15_white_ff5600);
                selectGoodBtn_4.setTextColor(context.getResources().getColor(R.color.color_FF5600));
                selectGoodBtn_4.setEnabled(true);
            }
        }

        // Button 1 always uses the active style. Only its label flips between take-down and
        // put-up, depending on status.
        selectGoodBtn_1.setBackgroundResource(R.drawable.live_search_btn_radius15_white_ff5600);
        selectGoodBtn_1.setTextColor(context.getResources().getColor(R.color.color_FF5600));
        ImageView selectGoodSoldImg = (ImageView) holder.getView(R.id.select_good_soldImg);
        if (bean.getStatus() == 1) { //上架
            //上架
            selectGoodBtn_1.setText("下架");
            // While the item is listed, push stays active, explain is greyed once explainStatus is
            // 2, and the sold-out image shows only when saleStatus is 1.
            selectGoodBtn_3.setBackgroundResource(R.drawable.live_search_btn_radius15_white_ff5600);
            selectGoodBtn_3.setTextColor(context.getResources().getColor(R.color.color_FF5600));
            selectGoodBtn_3.setEnabled(true);
            if (bean.getExplainStatus() == 2) { //已讲解过，置灰讲解
                selectGoodBtn_2.setBackgroundResource(R.drawable.live_search_btn_radius15_white_cccccc);
                selectGoodBtn_2.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
                selectGoodBtn_2.setEnabled(false);
            } else {
                selectGoodBtn_2.setBackgroundResource(R.drawable.live_search_btn_radius15_white_ff5600);
                selectGoodBtn_2.setTextColor(context.getResources().getColor(R.color.color_FF5600));
                selectGoodBtn_2.setEnabled(true);
            }
            if (bean.getSaleStatus() == 1) { //商品售罄
                selectGoodSoldImg.setVisibility(View.VISIBLE);
                selectGoodSoldImg.setImageResource(R.mipmap.live_good_soldout_icon);
            } else {
                selectGoodSoldImg.setVisibility(View.GONE);
            }
        } else {//下架，直接置灰
            //下架，直接置灰
            selectGoodBtn_1.setText("上架");
            // For an item that is not listed, explain and push are both disabled, and the status
            // image shows the pending icon whatever the saleStatus.
            selectGoodBtn_2.setBackgroundResource(R.drawable.live_search_btn_radius15_white_cccccc);
            selectGoodBtn_2.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            selectGoodBtn_2.setEnabled(false);
            selectGoodBtn_3.setBackgroundResource(R.drawable.live_search_btn_radius15_white_cccccc);
            selectGoodBtn_3.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            selectGoodBtn_3.setEnabled(false);
            //logo置于待上架
            selectGoodSoldImg.setVisibility(View.VISIBLE);
            selectGoodSoldImg.setImageResource(R.mipmap.live_good_stay_icon);
        }

        // An explainStatus other than 0, 1 or 2 leaves button 2 with the text from the row it was
        // recycled from.
        switch (bean.getExplainStatus()) {
            case 0:
                selectGoodBtn_2.setText("讲解");
                break;
            case 1:
                selectGoodBtn_2.setText("结束讲解");
                break;
            case 2:
                selectGoodBtn_2.setText("已讲解");
                break;
        }
        // The logo is only ever made visible here, but hiding the whole recommend layout in the
        // other branch hides it too.
        if (bean.getExplainStatus() == 1) {
            holder.setText(R.id.select_good_recommendText, "讲解中");
            holder.setBackgroundRes(R.id.select_good_recommendLayout, R.drawable.live_search_good_recommend_ed2546);
            holder.setVisible(R.id.select_good_recommendLayout, true);
            holder.setVisible(R.id.select_good_recommendLogo, true);
        } else {
            holder.setVisible(R.id.select_good_recommendLayout, false);
        }

        //操作按钮点击事件
        selectGoodBtn_1.setOnClickListener(new GoodManagerClickListener(this, holder, bean));
        selectGoodBtn_2.setOnClickListener(new GoodsExplainClickListener(this, holder, bean));
        // Unlike the other buttons, this listener receives only the bean and no holder.
        selectGoodBtn_3.setOnClickListener(new GoodsIdClickListener(this, bean));
        selectGoodBtn_4.setOnClickListener(new GoodsPositionClickListener(this, bean, holder));

        //排序点击事件
        TextView selectGoodPx = (TextView) holder.getView(R.id.select_good_px);
        //排序操作栏部分
        LinearLayout selectPxLayout = (LinearLayout) holder.getView(R.id.select_pxLayout);
        LinearLayout selectPxOtherLayout = (LinearLayout) holder.getView(R.id.select_pxOtherLayout);
        TextView pxToTop = (TextView) holder.getView(R.id.select_px_top);
        TextView pxToRise = (TextView) holder.getView(R.id.select_px_rise);
        TextView pxToDown = (TextView) holder.getView(R.id.select_px_decline);
        TextView pxToBottom = (TextView) holder.getView(R.id.select_px_bottom);
        // sortBtnType 1 expands the sort bar with a highlighted background, and any other value
        // collapses it. The down and bottom listeners set it to 0 before acting.
        if (bean.getSortBtnType() == 1) {
            selectPxLayout.setBackgroundResource(R.drawable.live_search_btn_paixu);
            selectPxOtherLayout.setVisibility(View.VISIBLE);
        } else {
            // View.setBackground needs API 16, which is why NewApi is suppressed on this method.
            selectPxLayout.setBackground(null);
            selectPxOtherLayout.setVisibility(View.GONE);
        }
        selectGoodPx.setOnClickListener(new SortToggleClickListener(this, bean, holder));
        //置顶
        pxToTop.setOnClickListener(new SelectGoodSortResetClickListener(this, bean, holder));
        pxToRise.setOnClickListener(new SortResetAlternateClickListener(this, bean, holder));
        //下移、置底
        pxToDown.setOnClickListener(new GoodTopClickListener(this, bean, holder));
        pxToBottom.setOnClickListener(new GoodBottomClickListener(this, bean, holder));
    }
}
