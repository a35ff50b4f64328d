/*
 * Binds the audience-side goods list. Each row shows a square product image, a rank number or hot
 * icon, name and description, price, and a supply-type icon. State overlays mark sold-out or
 * unavailable goods and the item currently being explained. The whole row, the collect icon and
 * the buy button all carry the bean as their tag and share the one click listener from the
 * constructor. That listener is taken off the buy button when the goods cannot be bought, and the
 * row layout is fixed to item_live_andience_good.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.customview.widget.GoodsTitleView;
import qiso.czc.customview.widget.SelectableRoundedImageView;
import qiso.czc.customview.widget.StrikeThroughTextView;
import qiso.czc.liveDialog.live.CustomPriceView;
import qiso.czc.model.cn.live.LiveAudienceGoodBean;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.SalesLabelUtils;
import qiso.czc.utils.common.ScreenUtils;

public class LiveGoodsAdapter extends BaseRecyclerAdapter<LiveAudienceGoodBean.ListBean> {
    private View.OnClickListener clickListener;
    /**
     * One third of the screen width, e.g. 360 px on a 1080 px wide screen; used as both width and
     * height of the product image.
     */
    private int imageSize = ScreenUtils.getWidth() / 3;
    private int imageWidth = ScreenUtils.getWidth() / 3;

    public LiveGoodsAdapter(Context context, int id, List<LiveAudienceGoodBean.ListBean> data, View.OnClickListener clickListener) {
        super(context, R.layout.item_live_andience_good, data);
        this.clickListener = clickListener;
    }

    /**
     * 商品item样式
     *
     * @param holder
     * @param item
     */
    private void addGoodItem(BaseViewHolder holder, LiveAudienceGoodBean.ListBean item) {
        RelativeLayout rlMain = holder.getView(R.id.rlAndienceGood);
        ImageView ivCollect = holder.getView(R.id.ivLiveCollect);
        TextView tvBuy = holder.getView(R.id.itemCouponsUseThe);

        // Stores the row's current adapter position on the bean, so code reading the view tag also
        // knows where the row sits.
        item.setSelecteTag(holder.getAdapterPosition());
        rlMain.setTag(item);
        rlMain.setOnClickListener(clickListener);
        ivCollect.setTag(item);
        ivCollect.setOnClickListener(clickListener);
        tvBuy.setTag(item);
        tvBuy.setOnClickListener(clickListener);

        tvBuy.setBackgroundResource(R.drawable.coupons_gradient_button);
        // Reset to the uncollected icon first so a recycled row does not keep a previous item's
        // collected state.
        ivCollect.setBackgroundResource(R.mipmap.live_collect);
        if (item.getGoods().getIsCollect() == 1) {
            ivCollect.setBackgroundResource(R.mipmap.live_collect_down);
        }

        FrameLayout select_goodImg_Layout = holder.getView(R.id.select_goodImg_Layout);
        SelectableRoundedImageView select_good_img = holder.getView(R.id.select_good_img);
        ImageView select_good_soldImg = holder.getView(R.id.select_good_soldImg);
        TextView select_good_sortNumber = holder.getView(R.id.select_good_sortNumber);

        TextView select_good_recommendText = holder.getView(R.id.select_good_recommendText);
        GoodsTitleView select_good_sampleName = holder.getView(R.id.select_good_sampleName);
        TextView select_good_sampleSecondName = holder.getView(R.id.select_good_sampleSecondName);
        LinearLayout select_good_sampleLogoLayout = holder.getView(R.id.select_good_sampleLogoLayout);
        CustomPriceView select_good_samplePrice = holder.getView(R.id.select_good_samplePrice);
        StrikeThroughTextView select_good_originalPrice = holder.getView(R.id.select_good_originalPrice);

        ImageView select_good_hot_iv = holder.getView(R.id.select_good_hot_iv);

        select_good_hot_iv.setVisibility(View.GONE);
        //获取商品
        LiveAudienceGoodBean.ListBean.GoodsBean data = item.getGoods();

        // The layout params are changed and applied again so the image becomes a square of
        // imageSize on each side.
        ViewGroup.LayoutParams params = select_good_img.getLayoutParams();
        params.width = params.height = imageSize;
        select_good_img.setLayoutParams(params);

        GlideImageUtlis.getInstance().loadImageDefault(select_good_img, data.getGoodsImg());
        // The numeric addition runs before the string concatenation, so position 0 shows "1".
        select_good_sortNumber.setText(holder.getAdapterPosition() + 1 + "");
        select_good_sampleName.setContent(data.getCountryImgUrl(), data.getGoodsName(), 1);
        select_good_sampleSecondName.setText(item.getDescription());
        // Main items (mainStatus 1) show the hot icon in place of the rank number.
        if (item.getMainStatus() == 1) {
            select_good_hot_iv.setVisibility(View.VISIBLE);
            select_good_sortNumber.setVisibility(View.GONE);
        } else {
            select_good_hot_iv.setVisibility(View.GONE);
            select_good_sortNumber.setVisibility(View.VISIBLE);
        }
        // With status 1 and saleStatus 1 the sold-out overlay shows; status 1 otherwise hides the
        // overlay; any other status shows the other overlay icon. In both overlay cases the buy
        // button turns gray and loses its listener. The gradient background and listener come back
        // at the top of the next bind.
        if (item.getStatus() == 1) {
            //已售完显示
            if (item.getSaleStatus() == 1) {
                select_good_soldImg.setVisibility(View.VISIBLE);
                select_good_soldImg.setImageResource(R.mipmap.live_good_soldout_icon);
                tvBuy.setBackgroundResource(R.drawable.coupons_gray_button);
                tvBuy.setOnClickListener(null);
            } else {
                select_good_soldImg.setVisibility(View.GONE);
            }
        } else {
            select_good_soldImg.setVisibility(View.VISIBLE);
            select_good_soldImg.setImageResource(R.mipmap.live_good_stay_icon);
            tvBuy.setBackgroundResource(R.drawable.coupons_gray_button);
            tvBuy.setOnClickListener(null);
        }
        //讲解中
        if (item.getExplainStatus() == 1) {
            select_good_recommendText.setText("讲解中");
            holder.setBackgroundRes(R.id.select_good_recommendLayout, R.drawable.live_search_good_recommend_ed2546);
            holder.setVisible(R.id.select_good_recommendLayout, true);
            holder.setVisible(R.id.select_good_recommendLogo, true);
        } else {
            holder.setVisible(R.id.select_good_recommendLayout, false);
        }
        // Clears logo views left in a recycled row; none are added back here.
        select_good_sampleLogoLayout.removeAllViews();
        // getSupplyType must hold a decimal integer string, or parseInt throws
        // NumberFormatException and the bind fails. The number picks the type icon through
        // SalesLabelUtils.getLevelIcon.
        int goodType = Integer.parseInt(data.getSupplyType());
        ImageView goodTypeImageView = holder.getView(R.id.goodTypeImageView);
        goodTypeImageView.setBackgroundResource(SalesLabelUtils.getLevelIcon(goodType));
        select_good_samplePrice.setTextValue(data.getMinPrice());
        select_good_originalPrice.setStrikePrice(data.getSuggestedPrice());
        select_good_originalPrice.setStrikePrice(data.getSuggestedPrice());
        // The strike-through price is filled in, but this list always keeps that view hidden.
        select_good_originalPrice.setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveAudienceGoodBean.ListBean item) {
        addGoodItem(helper, item);
    }
}
