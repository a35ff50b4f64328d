/*
 * ListView adapter for the open group-buy list on a product detail page. Each row shows the
 * store's circular image and name, a countdown to the group's end, a join button and how many
 * people are still needed. Remaining time is worked out at bind time from customEndTime and the
 * clock, and it drives both the countdown format and whether the button is enabled. Button
 * visibility depends separately on the stored user type, and a new click listener is attached on
 * each bind with the row's position and remaining time.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import java.text.SimpleDateFormat;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.CommodityProductDetails;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ImageOptions;

/**
 * 详细页面的拼团Adapter
 */

public class ProductSpellGroupAdapter extends BaseAdapter {
    public Context context;
    public List<CommodityProductDetails.GroupBuyApp.NowGroupList> groupList;
    public String title;
    public String subtitle;
    public String extra;

    public ProductSpellGroupAdapter(Context context, List<CommodityProductDetails.GroupBuyApp.NowGroupList> groupList,
                                    String title, String subtitle, String extra) {
        super();
        this.context = context;
        this.groupList = groupList;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
    }
    @Override
    public int getCount() {
        // A null list is shown as empty.
        return this.groupList == null ? 0 : this.groupList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.groupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpellGroupViewHolder spellGroupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_product_spell_group_item_more, null);

            spellGroupViewHolder = new SpellGroupViewHolder();

            spellGroupViewHolder.countDownView = (CountdownView) convertView.findViewById(R.id.layout_product_spell_group_item_time);
            spellGroupViewHolder.productImage = (MyImageView) convertView.findViewById(R.id.layout_product_spell_group_item_image);
            spellGroupViewHolder.titleText = (TextView) convertView.findViewById(R.id.layout_product_spell_group_item_Text);
            spellGroupViewHolder.moreText = (TextView) convertView.findViewById(R.id.layout_product_spell_group_item_more);

            spellGroupViewHolder.groupButton = (TextView) convertView.findViewById(R.id.layout_product_spell_group_item_group);

            convertView.setTag(spellGroupViewHolder);
        } else {
            spellGroupViewHolder = (SpellGroupViewHolder) convertView.getTag();
        }
        // Placeholders are set per bind: one image while loading, another if the store image
        // fails.
        ImageOptions imageOptions = new ImageOptions();
        imageOptions.setLoadingRes(R.mipmap.czcnorimg);
        imageOptions.setErrorRes(R.mipmap.sy_redbag_tk);
        ImageLoaderApplication.getImageLoader().loadCircleUrl(spellGroupViewHolder.productImage, this.groupList.get(position).storeImg, imageOptions);
        spellGroupViewHolder.titleText.setText(groupList.get(position).storeName);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Both values are epoch milliseconds, so the result is the time left in ms; a positive
        // value means the group is still open.
        long remainingTime = groupList.get(position).customEndTime - System.currentTimeMillis();

        // Zero or negative time falls to the expired branch, so a group ending exactly now counts
        // as expired.
        if (remainingTime > 0) {// 合法时间
            // 24*60*60*1000 is 86,400,000 ms; with 30 hours left (108,000,000 ms) the first flag
            // is on and a day field is shown, while 5 hours left hides it.
            if (remainingTime > 24 * 60 * 60 * 1000) {// 大于1天
                spellGroupViewHolder.countDownView.customTimeShow(true, true, true, true, false);

            } else {
                spellGroupViewHolder.countDownView.customTimeShow(false, true, true, true, false);
            }
            spellGroupViewHolder.countDownView.start(remainingTime);
            spellGroupViewHolder.groupButton.setEnabled(true);
            spellGroupViewHolder.groupButton.setBackgroundResource(R.mipmap.in_the_group);
        } else {// 过期时间
            // Stopping matters on recycled rows, whose countdown may still be running from the
            // group they showed before.
            spellGroupViewHolder.countDownView.allShowZero();
            spellGroupViewHolder.countDownView.stop();
            spellGroupViewHolder.groupButton.setEnabled(false);
            spellGroupViewHolder.groupButton.setBackgroundResource(R.color.gray4);
        }
        // Only user type "1" sees the join button; others get INVISIBLE, which keeps its space so
        // the row layout does not shift.
        if (ImageLoaderApplication.getPreferences().getString("userType", "").equals("1")) {
            spellGroupViewHolder.groupButton.setVisibility(View.VISIBLE);// 显示参团按钮
        } else {
            spellGroupViewHolder.groupButton.setVisibility(View.INVISIBLE);
        }
        // The listener gets the remaining time as computed now; it is not updated as the countdown
        // runs.
        spellGroupViewHolder.groupButton.setOnClickListener(new SpellGroupClickListener(this, remainingTime, position));
        // Html.fromHtml turns the font tag into a red span, so only the missing-people count is
        // coloured.
        String text = "还差<font color='#FF0000'>" + this.groupList.get(position).severalPeople + "</font>人成团";
        spellGroupViewHolder.moreText.setText(Html.fromHtml(text));

        return convertView;
    }

    public static class SpellGroupViewHolder {
        public CountdownView countDownView;
        public MyImageView productImage;
        public TextView titleText;
        public TextView moreText;

        public TextView groupButton;
    }
}
