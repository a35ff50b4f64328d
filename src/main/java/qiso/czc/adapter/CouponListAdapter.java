/*
 * Backs a list view with a mixed list of ViewTypeItem entries, where each item's own getViewType
 * picks one of three row kinds: 0 for a plain coupon, 1 for a coupon drawn in gray with a used or
 * expired stamp, and 2 for a section title. getView inflates a layout only when no recycled row is
 * passed in. It stores the child views it finds in a holder for that kind, kept as the row's tag,
 * and reuses them on later calls. Kinds 0 and 1 cast the item to Campaign_Act_lb and kind 2 casts
 * it to TileItemType, so each item's class must match the view type it reports.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.model.cn.TileItemType;
import qiso.czc.model.cn.ViewTypeItem;
import qiso.czc.service.cn.ImageLoaderApplication;

public class CouponListAdapter extends BaseAdapter {
    private Context context;
    private List<ViewTypeItem> items;

    public CouponListAdapter(Context context, List<ViewTypeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be created before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The value comes from the item itself and must lie in 0..2. The list recycles a row only
        // into a position of the same type, so each case's tag cast meets the holder class that
        // case created.
        return items.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, here 0, 1 and 2.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        switch (type) {
            case 0:
                SimpleCouponViewHolder simpleCouponViewHolder = null;
                if (convertView == null) {
                    simpleCouponViewHolder = new SimpleCouponViewHolder();
                    // Kinds 0 and 1 inflate the same listview_coupon layout and differ only in
                    // which child views are made visible and recolored.
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_coupon, null);
                    simpleCouponViewHolder.remarkView = (TextView) convertView.findViewById(R.id.coupon_remark);
                    simpleCouponViewHolder.timeView = (TextView) convertView.findViewById(R.id.coupon_time);
                    simpleCouponViewHolder.moneyView = (TextView) convertView.findViewById(R.id.coupon_money);
                    simpleCouponViewHolder.couponImage = (MyImageView) convertView.findViewById(R.id.coupon_img);
                    simpleCouponViewHolder.textView = (TextView) convertView.findViewById(R.id.coupon_text);
                    // Visibility is set once at inflation. A recycled row comes back only as the
                    // same kind, so these settings still hold on reuse.
                    simpleCouponViewHolder.textView.setVisibility(View.VISIBLE);
                    simpleCouponViewHolder.moneyView.setVisibility(View.VISIBLE);
                    convertView.setTag(simpleCouponViewHolder);
                } else {
                    simpleCouponViewHolder = (SimpleCouponViewHolder) convertView.getTag();
                }
                Campaign_Act_lb simpleCoupon = (Campaign_Act_lb) items.get(position);

                String simpleStartTime = simpleCoupon.getValidStartTime();
                String simpleEndTime = simpleCoupon.getValidEndTime();

                simpleCouponViewHolder.remarkView.setText(simpleCoupon.getTicketName());
                simpleCouponViewHolder.moneyView.setText(simpleCoupon.getTicketMoney());
                // Only the first ten characters of each validity string are shown; a "yyyy-MM-dd
                // HH:mm:ss" value keeps just its "yyyy-MM-dd" part. Both strings must be at least
                // ten characters long, or substring throws.
                simpleCouponViewHolder.timeView.setText("使用期限:" + simpleStartTime.substring(0, 10) + " - "
                        + simpleEndTime.substring(0, 10));
                ImageLoaderApplication.getInstance().displayImage(simpleCouponViewHolder.couponImage, simpleCoupon.getTicketImgUrl());
                break;
            case 1:
                CouponViewHolder couponViewHolder = null;
                if (convertView == null) {
                    couponViewHolder = new CouponViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.listview_coupon, null);
                    couponViewHolder.remarkView = (TextView) convertView.findViewById(R.id.coupon_remark);
                    couponViewHolder.timeView = (TextView) convertView.findViewById(R.id.coupon_time);
                    couponViewHolder.moneyView = (TextView) convertView.findViewById(R.id.coupon_money);
                    couponViewHolder.couponImage = (MyImageView) convertView.findViewById(R.id.coupon_img);
                    couponViewHolder.userImage = (MyImageView) convertView.findViewById(R.id.user_img);
                    couponViewHolder.textView = (TextView) convertView.findViewById(R.id.coupon_text);

                    // The gray text colour and the visible stamp image are what set kind 1 apart
                    // from kind 0 on the shared layout. They are applied only when the row is
                    // first built.
                    couponViewHolder.remarkView.setTextColor(context.getResources().getColor(R.color.gray_coupon_yuan));
                    couponViewHolder.timeView.setTextColor(context.getResources().getColor(R.color.gray_coupon_yuan));
                    couponViewHolder.textView.setTextColor(context.getResources().getColor(R.color.gray_coupon_yuan));
                    couponViewHolder.moneyView.setTextColor(context.getResources().getColor(R.color.gray_coupon_yuan));

                    couponViewHolder.userImage.setVisibility(View.VISIBLE);
                    couponViewHolder.textView.setVisibility(View.VISIBLE);
                    couponViewHolder.moneyView.setVisibility(View.VISIBLE);
                    convertView.setTag(couponViewHolder);
                } else {
                    couponViewHolder = (CouponViewHolder) convertView.getTag();
                }
                Campaign_Act_lb campaignActLb = (Campaign_Act_lb) items.get(position);

                String startTime = campaignActLb.getValidStartTime();
                String endTime = campaignActLb.getValidEndTime();

                couponViewHolder.remarkView.setText(campaignActLb.getTicketName());
                couponViewHolder.moneyView.setText(campaignActLb.getTicketMoney());
                couponViewHolder.timeView.setText("使用期限:" + startTime.substring(0, 10) + " - "
                        + endTime.substring(0, 10));
                ImageLoaderApplication.getInstance().displayImage(couponViewHolder.couponImage, campaignActLb.getTicketImgUrl());
                // A status of "1" shows the used stamp and any other value shows the expired
                // stamp. The status must not be null, because equals is called on it.
                if (campaignActLb.getTicketUseStatus().equals("1")) {
                    couponViewHolder.userImage.setImageResource(R.mipmap.used_ticket_img);
                }else {
                    couponViewHolder.userImage.setImageResource(R.mipmap.expired_ticket);
                }
                break;
            case 2:
                TitleViewHolder titleViewHolder = null;
                if (convertView == null) {
                    titleViewHolder = new TitleViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_coupon_title, null);
                    titleViewHolder.titleView = (TextView) convertView.findViewById(R.id.title_three);
                    convertView.setTag(titleViewHolder);
                }else {
                    titleViewHolder = (TitleViewHolder) convertView.getTag();
                }
                TileItemType aIlem = (TileItemType) items.get(position);
                // Puts a dash on each side of the title, so a title "X" is shown as "—X—".
                titleViewHolder.titleView.setText("—" + aIlem.getTitle() + "—");
                break;
        }
        // For a type outside 0..2 no case runs, and the convertView passed in is returned
        // unchanged, which can be null.
        return convertView;
    }


    /**
     * Each holder caches the child views of one row kind, so a recycled row skips the findViewById
     * lookups.
     */
    private class TitleViewHolder {
        private TextView titleView;
    }

    /**
     * Adds userImage, the used or expired stamp, which only kind 1 rows show.
     */
    private class CouponViewHolder {
        private TextView remarkView;
        private TextView timeView;
        private TextView moneyView;
        private TextView textView;
        private MyImageView couponImage;
        private MyImageView userImage;
    }
    private class SimpleCouponViewHolder {
        private TextView remarkView;
        private TextView timeView;
        private TextView moneyView;
        private TextView textView;
        private MyImageView couponImage;
    }

}
