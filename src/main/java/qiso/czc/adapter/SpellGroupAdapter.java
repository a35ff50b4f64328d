/*
 * Lists the open group-buy groups on the product page and lets a user join one. convert binds each
 * group's store image and name, the number of people still missing, a countdown to the group's end
 * and a join button. The button calls joinGroup with the group-buy settings given to the
 * constructor. joinGroup applies the buy-limit, region and per-user checks in that order and, if
 * all of them pass, opens ProductFeatureSelectionActivity in group mode for that group.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import cn.iwgang.countdownview.CountdownView;
import qiso.czc.activity.czc_version10.ProductFeatureSelectionActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.CommodityProductDetails;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.ImageOptions;

/**
 * Groups in progress shown inline on the product page (RecyclerView twin of
 * ProductSpellGroupAdapter): store, people missing, countdown and a join button.
 */
public class SpellGroupAdapter extends BaseRecyclerAdapter<CommodityProductDetails.GroupBuyApp.NowGroupList> {
    /**
     * The same four values serve every row and go to joinGroup unchanged.
     */
    final String groupBuyId;
    final String ifRegion;
    final String ifBuyLimit;
    final String liveInfoId;

    public SpellGroupAdapter(Context context, List<CommodityProductDetails.GroupBuyApp.NowGroupList> groups, String groupBuyId, String ifRegion, String ifBuyLimit, String liveInfoId) {
        super(context, R.layout.layout_product_spell_group_item_more, groups);
        this.groupBuyId = groupBuyId;
        this.ifRegion = ifRegion;
        this.ifBuyLimit = ifBuyLimit;
        this.liveInfoId = liveInfoId;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommodityProductDetails.GroupBuyApp.NowGroupList group) {
        ImageOptions imageOptions = new ImageOptions();
        // Image shown while loading, and the one shown if loading fails.
        imageOptions.setLoadingRes(R.mipmap.czcnorimg);
        imageOptions.setErrorRes(R.mipmap.sy_redbag_tk);
        ImageLoaderApplication.getImageLoader().loadCircleUrl(holder.<MyImageView>getView(R.id.layout_product_spell_group_item_image), group.storeImg, imageOptions);
        holder.setText(R.id.layout_product_spell_group_item_Text, group.storeName);
        // Html.fromHtml renders the missing count in red inside the sentence.
        holder.<TextView>getView(R.id.layout_product_spell_group_item_more).setText(Html.fromHtml("还差<font color='#FF0000'>" + group.severalPeople + "</font>人成团"));
        CountdownView countdownView = holder.getView(R.id.layout_product_spell_group_item_time);
        TextView groupButton = holder.getView(R.id.layout_product_spell_group_item_group);
        // Measured once at bind time, so customEndTime must be in epoch milliseconds like
        // currentTimeMillis. Example: an end 30 hours away gives 108,000,000 ms, more than the
        // 86,400,000 ms of a day, so the countdown also shows days.
        final long remainingTime = group.customEndTime - System.currentTimeMillis();
        if (remainingTime > 0) {
            countdownView.customTimeShow(remainingTime > 24 * 60 * 60 * 1000, true, true, true, false);
            countdownView.start(remainingTime);
            groupButton.setEnabled(true);
            groupButton.setBackgroundResource(R.mipmap.in_the_group);
        } else {
            // An ended group shows zeros, stops any countdown the recycled view was running, and
            // gets a disabled grey button.
            countdownView.allShowZero();
            countdownView.stop();
            groupButton.setEnabled(false);
            groupButton.setBackgroundResource(R.color.gray4);
        }
        // Shown only for userType "1"; INVISIBLE keeps the button's space so rows line up.
        groupButton.setVisibility(ImageLoaderApplication.getPreferences().getString("userType", "").equals("1") ? View.VISIBLE : View.INVISIBLE);
        groupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the time left as computed at bind, not the running countdown.
                if (remainingTime > 0) {
                    joinGroup(context, group, groupBuyId, ifRegion, ifBuyLimit, liveInfoId);
                }
            }
        });
    }

    /**
     * Joins an open group: users limited by identity or region get a toast, others choose sizes on
     * the SKU screen in group mode ("Type" 3) with the group's id.
     */
    public static void joinGroup(Context context, CommodityProductDetails.GroupBuyApp.NowGroupList group, String groupBuyId, String ifRegion, String ifBuyLimit, String liveInfoId) {
        // The order of checks decides which toast appears: the identity limit wins over the region
        // limit, and a group without product details does nothing.
        if ("1".equals(ifBuyLimit)) {
            ToastHelper.showToast(context, "当前身份不能使用此功能");
            return;
        }
        if ("1".equals(ifRegion)) {
            ToastHelper.showToast(context, "您所在的区域不能购买此商品");
            return;
        }
        CommodityProductDetails details = group.mCommodityProductDetails;
        if (details == null) return;
        // Any flag other than "0", null included, blocks the user and shows userLimitAttr as the
        // message.
        if (!"0".equals(details.userLimitFlag)) {
            ToastHelper.showToast(context, details.userLimitAttr);
            return;
        }
        Intent intent = new Intent(context, ProductFeatureSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Good_Id", details.goodsId);
        bundle.putString("supplierId", details.companyUserId);
        bundle.putString("supplierName", details.companyName);
        bundle.putString("Type", "3");
        bundle.putString("groupBuyId", groupBuyId);
        bundle.putString("groupId", group.groupId);
        // The group's quota is passed as number; the seckill, activity, time and other live fields
        // are sent empty.
        bundle.putString("number", details.groupBuyApp.groupBuyQuotaQty);
        bundle.putString("secondsId", "");
        bundle.putString("activityId", "");
        bundle.putString("systemTime", "");
        bundle.putString("endTime", "");
        bundle.putString("beginTime", "");
        bundle.putString("live_info_id", liveInfoId);
        bundle.putString("live_puall_url", "");
        bundle.putString("live_get_user_id", "");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
