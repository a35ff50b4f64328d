/*
 * Binds the rows of the live-stream goods picker. Each bean's item type picks one of two layouts:
 * type 10 for a product that can be chosen and type 11 for a product already chosen. Both show a
 * square image, title, price, subtitle, commission and a supply-type badge. Chosen rows also show
 * their 1-based place, a featured badge, three action buttons and a sort panel. Each button hands
 * the adapter, the bean and often the holder to a separate listener class.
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
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.MultiItemTypeAdapter;
import qiso.czc.customview.widget.GoodsTitleView;
import qiso.czc.customview.widget.SelectableRoundedImageView;
import qiso.czc.customview.widget.StrikeThroughTextView;
import qiso.czc.liveDialog.live.CustomPriceView;
import qiso.czc.live.goods.GoodSelectCallback;
import qiso.czc.model.cn.live.LiveGoodSelectBean;
import qiso.czc.model.cn.live.LiveProductDetailBean;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.SalesLabelUtils;
import qiso.czc.utils.common.ScreenUtils;

/**
 * 直播选择商品适配器
 */

public class LiveGoodSelectAdapter extends MultiItemTypeAdapter<LiveGoodSelectBean> {
    /**
     * Image side in pixels for type 10 rows, fixed when the adapter is built; a screen width of
     * 1080 gives 360.
     */
    private int checkImageSize = ScreenUtils.getWidth() / 3;
    /**
     * Image side for type 11 rows, computed the same way as checkImageSize.
     */
    private int selectImageSize = ScreenUtils.getWidth() / 3;

    /**
     * Package-visible field holding the callback passed to the constructor; this class does not
     * read it itself.
     */
    GoodSelectCallback selectListener;

    public LiveGoodSelectAdapter(Context context, List<LiveGoodSelectBean> datas, GoodSelectCallback selectListener) {
        super(context, datas);
        this.selectListener = selectListener;
        // Registers the two item types; beans whose getItemType returns 10 or 11 get these
        // layouts.
        addItemType(10, R.layout.item_live_check_good);
        addItemType(11, R.layout.item_live_select_good);

    }

    @Override
    protected void convert(BaseViewHolder holder, LiveGoodSelectBean t) {
        // Any other item type matches no case and leaves the row unfilled.
        switch (t.getItemType()) {
            case 10:
                LiveProductDetailBean productDetailBean = t.getGoods();
                ImageView goodImg = (SelectableRoundedImageView) holder.getView(R.id.check_good_img);
                ViewGroup.LayoutParams imageParams = goodImg.getLayoutParams();
                // Width and height are both set, so the image is square whatever size the layout
                // declares.
                imageParams.height = imageParams.width = checkImageSize;
                goodImg.setLayoutParams(imageParams);

                GlideImageUtlis.getInstance().loadImageDefault(goodImg, productDetailBean.getGoodsImg());
                GoodsTitleView goodsTitleView = (GoodsTitleView) holder.getView(R.id.check_good_sampleName);
                CustomPriceView customPriceView = (CustomPriceView) holder.getView(R.id.check_good_samplePrice);

                customPriceView.setTextValue(productDetailBean.getMinPrice());
                goodsTitleView.setContent(productDetailBean.getCountryImgUrl(), productDetailBean.getGoodsName(), 1);
                holder.setText(R.id.check_good_sampleSecondName, productDetailBean.getGoodsSubName());
                // Commission is shown after the label and a yen sign; a commission of 12.5 reads
                // 直播收益¥12.5.
                holder.setText(R.id.check_good_liveMoney, "直播收益" + "¥" + productDetailBean.getCommissionPrice());
                holder.setText(R.id.check_good_saleNumber, productDetailBean.getSaleNum() + " 销售");
                TextView choiceBtn = (TextView) holder.getView(R.id.check_good_choseBtn);
                // isSelect 1 marks a product already picked, so the button is drawn selected and
                // reads 'cancel selection'; any other value shows the plain 'select' button.
                if (t.getIsSelect() == 1) {
                    choiceBtn.setSelected(true);
                    choiceBtn.setText("取消选择");
                } else {
                    choiceBtn.setSelected(false);
                    choiceBtn.setText("选择");
                }

                // A new listener on each bind ties the button to this bind's bean and holder, not
                // to a recycled row's earlier item.
                choiceBtn.setOnClickListener(new GoodSelectClickListener(this, t, productDetailBean, holder));

                LinearLayout sampleLayout = (LinearLayout) holder.getView(R.id.check_good_sampleLogoLayout);
                // Emptied on every bind, so a recycled row keeps no child views from the item it
                // showed before.
                sampleLayout.removeAllViews();
                // The supply type must be a numeric string; Integer.parseInt throws
                // NumberFormatException if it is null or not a decimal integer, which aborts the
                // bind.
                int i = Integer.parseInt(productDetailBean.getSupplyType());
                ImageView goodType = (ImageView) holder.getView(R.id.goodTypeImageView);
                goodType.setBackgroundResource(SalesLabelUtils.getLevelIcon(i));

                DebugLog.logError("11111111111", i);
                break;
            case 11:
                bindSelectGood(holder, t);
                break;

        }

    }

    /**
     * Fills a type 11 row, a product already chosen. NewApi is suppressed for the
     * View.setBackground call below, which needs API 16.
     */
    @SuppressLint("NewApi")
    private void bindSelectGood(BaseViewHolder holder, LiveGoodSelectBean t) {
        LiveProductDetailBean productDetailBean = t.getGoods();
        SelectableRoundedImageView goodImg = (SelectableRoundedImageView) holder.getView(R.id.select_good_img);
        ViewGroup.LayoutParams imageParams = goodImg.getLayoutParams();
        imageParams.height = imageParams.width = selectImageSize;
        goodImg.setLayoutParams(imageParams);

        GlideImageUtlis.getInstance().loadImageDefault(goodImg, productDetailBean.getGoodsImg());

        // Shows the row's place counting from 1, so the item at adapter position 0 shows '1'.
        holder.setText(R.id.select_good_sortNumber, holder.getAdapterPosition() + 1 + "");
        // Writes that same place back into the bean, so each bind keeps the bean's sort value in
        // step with where it now sits in the list.
        t.setSort(holder.getAdapterPosition() + 1);

        GoodsTitleView goodsTitleView = (GoodsTitleView) holder.getView(R.id.select_good_sampleName);
        CustomPriceView customPriceView = (CustomPriceView) holder.getView(R.id.select_good_samplePrice);

        customPriceView.setTextValue(productDetailBean.getMinPrice());
        goodsTitleView.setContent(productDetailBean.getCountryImgUrl(), productDetailBean.getGoodsName(), 1);
        holder.setText(R.id.select_good_sampleSecondName, productDetailBean.getGoodsSubName());
        holder.setText(R.id.select_good_liveMoney, "直播预收益" + "¥" + productDetailBean.getCommissionPrice());
        StrikeThroughTextView originalPrice = (StrikeThroughTextView) holder.getView(R.id.select_good_originalPrice);
        originalPrice.setStrikePrice(productDetailBean.getSuggestedPrice());

        LinearLayout sampleLayout = (LinearLayout) holder.getView(R.id.select_good_sampleLogoLayout);
        sampleLayout.removeAllViews();
        int i = Integer.parseInt(productDetailBean.getSupplyType());
        DebugLog.logError("11111111112", i);
        ImageView goodType = (ImageView) holder.getView(R.id.goodTypeImageView);
        goodType.setBackgroundResource(SalesLabelUtils.getLevelIcon(i));

        TextView firstButton = (TextView) holder.getView(R.id.select_good_btn_1);
        TextView secondButton = (TextView) holder.getView(R.id.select_good_btn_2);
        TextView thirdButton = (TextView) holder.getView(R.id.select_good_btn_3);
        TextView fourthButton = (TextView) holder.getView(R.id.select_good_btn_4);

        // One LayoutParams object, taken from the first button, gets a 10dp right margin and is
        // then applied to both the first and second buttons.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstButton.getLayoutParams();
        params.setMargins(0, 0, DensityConverter.dip2px(context, 10), 0);

        // The layout has four buttons; this row kind uses three and hides the fourth.
        fourthButton.setVisibility(View.GONE);
        firstButton.setBackgroundResource(R.drawable.live_search_btn_radius15_white_b3b3b3);
        firstButton.setTextColor(context.getResources().getColor(R.color.color_666666));
        firstButton.setText("编辑副标题");
        firstButton.setLayoutParams(params);

        secondButton.setBackgroundResource(R.drawable.live_search_btn_radius15_white_b3b3b3);
        secondButton.setTextColor(context.getResources().getColor(R.color.color_666666));
        secondButton.setText("取消选择");
        secondButton.setLayoutParams(params);


        // mainStatus 1 marks the featured product: the featured badge is shown, and the third
        // button offers to cancel featuring in grey text. Otherwise the badge is hidden, and the
        // button offers to feature it with white text on a filled background.
        if (t.getMainStatus() == 1) {
            holder.setText(R.id.select_good_recommendText, "主推商品");
            holder.setBackgroundRes(R.id.select_good_recommendLayout, R.drawable.live_search_good_recommend);
            holder.setVisible(R.id.select_good_recommendLayout, true);
            thirdButton.setBackgroundResource(R.drawable.live_search_btn_radius15_white_b3b3b3);
            thirdButton.setText("取消主推");
            thirdButton.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else {
            holder.setVisible(R.id.select_good_recommendLayout, false);
            thirdButton.setBackgroundResource(R.drawable.live_search_btn_radius15_ff5d00_ff3300);
            thirdButton.setText("设为主推");
            thirdButton.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white));
        }
        // The first button, labelled 'edit subtitle', gets a GoodDeleteClickListener; what a tap
        // does is decided by that class.
        firstButton.setOnClickListener(new GoodDeleteClickListener(this, holder));

        secondButton.setOnClickListener(new GoodRemoveClickListener(this, t, productDetailBean));
        thirdButton.setOnClickListener(new MainStatusClickListener(this, t, holder));

        TextView px = (TextView) holder.getView(R.id.select_good_px);
        LinearLayout pxLayout = (LinearLayout) holder.getView(R.id.select_pxLayout);
        LinearLayout pxOtherLayout = (LinearLayout) holder.getView(R.id.select_pxOtherLayout);

        TextView px_top = (TextView) holder.getView(R.id.select_px_top);
        TextView px_rise = (TextView) holder.getView(R.id.select_px_rise);
        TextView px_decline = (TextView) holder.getView(R.id.select_px_decline);
        TextView px_bottom = (TextView) holder.getView(R.id.select_px_bottom);

        // sortBtnType 1 means the sort panel is open, so the sort button gets its framed
        // background and the four sort choices are shown; any other value hides them and clears
        // the background.
        if (t.getSortBtnType() == 1) {
            pxLayout.setBackgroundResource(R.drawable.live_search_btn_paixu);
            pxOtherLayout.setVisibility(View.VISIBLE);
        } else {
            pxLayout.setBackground(null);
            pxOtherLayout.setVisibility(View.GONE);
        }
        // Each of the five sort controls gets its own listener with this bind's bean and holder.
        px.setOnClickListener(new SortTypeClickListener(this, t, holder));
        px_top.setOnClickListener(new SortResetClickListener(this, t, holder));
        px_rise.setOnClickListener(new SortFilterClickListener(this, t, holder));
        px_decline.setOnClickListener(new SortDescClickListener(this, t, holder));
        px_bottom.setOnClickListener(new SortPriceClickListener(this, t, holder));

    }
}
