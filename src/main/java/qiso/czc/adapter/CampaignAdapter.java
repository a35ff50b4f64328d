/*
 * Binds each campaign to a home-page item made of a full-width banner, up to three sale-goods
 * slots and a countdown to the campaign end. convert sizes the banner and slots from the screen
 * width and fills as many slots as the campaign's goods list allows. It starts the countdown from
 * the gap between the campaign's end time and its current time, and attaches a listener that opens
 * the campaign shop page. The base adapter supplies the view holder and inflates the item layout
 * passed to its constructor.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Campaign_Act;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.MoneyTextFormatter;
import qiso.czc.utils.common.NumberUtils;
import qiso.czc.utils.common.ScreenMetrics;
import qiso.czc.adapter.cn.base.SingleLayoutAdapter;
import qiso.czc.adapter.cn.base.ViewHolder;

public class CampaignAdapter extends SingleLayoutAdapter<Campaign_Act> {

    /**
     * Both the end time and the current time are parsed with this year-month-day
     * hour:minute:second pattern; a string in any other form throws ParseException and the
     * countdown is not started.
     */
    final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public CampaignAdapter(Context context, List<Campaign_Act> datas) {
        super(context, R.layout.homecomponent_head_item_campaign, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Campaign_Act item, int position) {
        MyImageView image = viewHolder.getView(R.id.item_campaign_img);
        // The banner fills the screen width at a 375:165 ratio using integer division; on a
        // 1080-pixel-wide screen the height is 1080 * 165 / 375 = 475.
        image.setLayoutParams(new RelativeLayout.LayoutParams(ScreenMetrics.getScreenWidth(context), ScreenMetrics.getScreenWidth(context) * 165 / 375));

        ImageLoaderApplication.getInstance().displayImage(image, item.getActivitiesImage(), DefaultImageOptions.defaultOptions, ImageView.ScaleType.FIT_XY);

        // Container of the three goods slots; it is hidden entirely when the campaign has no
        // goods.
        LinearLayout Seckill = viewHolder.getView(R.id.Seckill);

        ViewGroup linearLayout1 = (ViewGroup) viewHolder.getView(R.id.itemSeckill1);
        MyImageView image1 = (MyImageView) linearLayout1.findViewById(R.id.home_item_seckill_img);
        TextView title1 = (TextView) linearLayout1.findViewById(R.id.home_item_seckill_title);
        TextView valueText1 = (TextView) linearLayout1.findViewById(R.id.home_item_seckill_price);
        TextView inductionText1 = (TextView) linearLayout1.findViewById(R.id.home_item_seckill_oldPrice);
        // Each slot image is a square one third of the screen wide, e.g. 360 by 360 on a
        // 1080-pixel screen; the same width is computed again for the second and third slots.
        int w = ScreenMetrics.getScreenWidth(context) / 3;
        image1.setLayoutParams(new RelativeLayout.LayoutParams(w, w));

        ViewGroup linearLayout2 = (ViewGroup) viewHolder.getView(R.id.itemSeckill2);
        MyImageView image2 = (MyImageView) linearLayout2.findViewById(R.id.home_item_seckill_img);
        TextView title2 = (TextView) linearLayout2.findViewById(R.id.home_item_seckill_title);
        TextView valueText2 = (TextView) linearLayout2.findViewById(R.id.home_item_seckill_price);
        TextView inductionText2 = (TextView) linearLayout2.findViewById(R.id.home_item_seckill_oldPrice);
        int h = ScreenMetrics.getScreenWidth(context) / 3;
        image2.setLayoutParams(new RelativeLayout.LayoutParams(h, h));

        ViewGroup linearLayout3 = (ViewGroup) viewHolder.getView(R.id.itemSeckill3);
        MyImageView image3 = (MyImageView) linearLayout3.findViewById(R.id.home_item_seckill_img);
        TextView title3 = (TextView) linearLayout3.findViewById(R.id.home_item_seckill_title);
        TextView valueText3 = (TextView) linearLayout3.findViewById(R.id.home_item_seckill_price);
        TextView inductionText3 = (TextView) linearLayout3.findViewById(R.id.home_item_seckill_oldPrice);
        int h1 = ScreenMetrics.getScreenWidth(context) / 3;
        image3.setLayoutParams(new RelativeLayout.LayoutParams(h1, h1));
        // A null or empty goods list hides the whole sale strip and leaves the slot contents
        // untouched.
        if (item.getList() == null || item.getList().size() <= 0) {
            Seckill.setVisibility(View.GONE);
        } else {
            Seckill.setVisibility(View.VISIBLE);

            DebugLog.logError("cxcxcx", item.getList().size());
            // With one or two goods, the unused slots become INVISIBLE rather than GONE, so they
            // still take up their space in the layout.
            if (item.getList().size() == 1) {

                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.INVISIBLE);
                linearLayout3.setVisibility(View.INVISIBLE);
                GlideImageLoader.getInstance().loadUrlDefault(image1, item.getList().get(0).goodImg1);
                title1.setText(item.getList().get(0).goodsName);
                valueText1.setText(item.getList().get(0).minPrice);
                MoneyTextFormatter.setMoneyText(valueText1,
                        "¥" + NumberUtils.formatDecimalString(item.getList().get(0).minPrice));
                // setFlags replaces the paint's flags with these two, so the suggested price is
                // drawn struck through and anti-aliased.
                inductionText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                inductionText1
                        .setText("¥" + NumberUtils.formatDecimalString(item.getList().get(0).suggestedPrice));
            } else if (item.getList().size() == 2) {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.VISIBLE);
                linearLayout3.setVisibility(View.INVISIBLE);

                GlideImageLoader.getInstance().loadUrlDefault(image1, item.getList().get(0).goodImg1);
                title1.setText(item.getList().get(0).goodsName);
                MoneyTextFormatter.setMoneyText(valueText1,
                        "¥" + NumberUtils.formatDecimalString(item.getList().get(0).minPrice));
                inductionText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                inductionText1
                        .setText("¥" + NumberUtils.formatDecimalString(item.getList().get(0).suggestedPrice));

                GlideImageLoader.getInstance().loadUrlDefault(image2, item.getList().get(1).goodImg1);
                title2.setText(item.getList().get(1).goodsName);
                MoneyTextFormatter.setMoneyText(valueText2,
                        "¥" + NumberUtils.formatDecimalString(item.getList().get(1).minPrice));
                inductionText2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                inductionText2
                        .setText("¥" + NumberUtils.formatDecimalString(item.getList().get(1).suggestedPrice));
            } else {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.VISIBLE);
                linearLayout3.setVisibility(View.VISIBLE);

                GlideImageLoader.getInstance().loadUrlDefault(image1, item.getList().get(0).goodImg1);
                title1.setText(item.getList().get(0).goodsName);
                MoneyTextFormatter.setMoneyText(valueText1,
                        "¥" + NumberUtils.formatDecimalString(item.getList().get(0).minPrice));
                inductionText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                inductionText1
                        .setText("¥" + NumberUtils.formatDecimalString(item.getList().get(0).suggestedPrice));

                GlideImageLoader.getInstance().loadUrlDefault(image2, item.getList().get(1).goodImg1);
                title2.setText(item.getList().get(1).goodsName);
                MoneyTextFormatter.setMoneyText(valueText2,
                        "¥" + NumberUtils.formatDecimalString(item.getList().get(1).minPrice));
                inductionText2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                inductionText2
                        .setText("¥" + NumberUtils.formatDecimalString(item.getList().get(1).suggestedPrice));

                GlideImageLoader.getInstance().loadUrlDefault(image3, item.getList().get(2).goodImg1);
                title3.setText(item.getList().get(2).goodsName);
                MoneyTextFormatter.setMoneyText(valueText3,
                        "¥" + NumberUtils.formatDecimalString(item.getList().get(2).minPrice));
                inductionText3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                inductionText3
                        .setText("¥" + NumberUtils.formatDecimalString(item.getList().get(2).suggestedPrice));
            }
        }
        try {
            // The current time comes from the campaign data, not from the device clock.
            Date date1 = df.parse(item.activitiesEndsStr);
            Date date2 = df.parse(item.getNowTimeStr());
            // The countdown length is end minus now in milliseconds; e.g. an end of 12:00:00 and a
            // now of 11:30:00 on the same day give 1,800,000 ms, a 30-minute countdown. An end
            // earlier than now gives a negative length, which is passed to start unchanged.
            long l = date1.getTime() - date2.getTime(); //得出的时间间隔是毫秒
            CountdownView cdv = viewHolder.getView(R.id.item_campaign_time);
            cdv.start(l);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A new listener is built on every bind, so a reused row always opens the campaign it
        // currently shows.
        viewHolder.setOnClickListener(R.id.item_campaign_layout, new CampaignClickListener(this, item));


    }
}
