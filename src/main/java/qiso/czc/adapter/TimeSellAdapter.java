/*
 * Binds each TimeSell to an item_time_sell_ready row through the base recycler adapter, which
 * hands convert a view helper and the item. convert fills in a country flag, goods image, name,
 * minimum order, sale price, struck-through wholesale price, quota, quality label and begin time.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.TimeSell;
import qiso.czc.utils.common.MoneyTextFormatter;
import qiso.czc.utils.common.NumberUtils;

public class TimeSellAdapter extends BaseRecyclerAdapter<TimeSell> {

    public TimeSellAdapter(Context context, List<TimeSell> data) {
        super(context, R.layout.item_time_sell_ready, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSell item) {
        // 显示国旗操作
        if (!TextUtils.isEmpty(item.countryUrl) && !item.countryUrl.equals("null")) {
            // The flag shows only for a non-empty URL that is not the literal string "null".
            // Otherwise it is hidden so recycled rows drop it.
            helper.getView(R.id.flag_imageView).setVisibility(View.VISIBLE);
            helper.setImageUrlDefault(R.id.flag_imageView, item.countryUrl);
        } else {
            helper.getView(R.id.flag_imageView).setVisibility(View.GONE);
        }

        // This image id comes from the qiu.niorgai library's R class, not the app's.
        helper.setImageUrlDefault(qiu.niorgai.R.id.icon, item.secondsGoosImg);
        helper.setText(R.id.name_tv, item.secondsGoodName);
        // Count and unit are joined directly; for example, 5 and 件 give "5件起订".
        helper.setText(R.id.num_tv, item.secondsWholesale + item.measurementUnit + "起订");
        TextView tv_price = (TextView) helper.getView(R.id.pic_tv);
        // Both prices go through NumberUtils.formatDecimalString with a ¥ prefix. The sale price
        // is additionally styled by MoneyTextFormatter.
        MoneyTextFormatter.setMoneyText(tv_price, "¥" + NumberUtils.formatDecimalString(item.secondsPrice));
        helper.setText(R.id.limited_tv, "限量" + item.quotaNumber + item.measurementUnit);
        TextView lastPicTV = (TextView) helper.getView(R.id.last_pic_tv);
        lastPicTV.getPaint().setAntiAlias(true);//抗锯齿
        // The strike-through shows wholesalePrice as the comparison price beside secondsPrice.
        lastPicTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        lastPicTV.setText("¥" + NumberUtils.formatDecimalString(item.wholesalePrice));
        TextView avatar = (TextView) helper.getView(R.id.not_grade_quality);
        // The quality label shows only for a non-null, non-empty qualityName. Otherwise it is
        // hidden so recycled rows don't keep an old label.
        if(!(item.qualityName == null) && !(item.qualityName.equals("")) && !(item.qualityName.isEmpty())){
            avatar.setVisibility(View.VISIBLE);
            avatar.setText(item.qualityName);
        }else {
            avatar.setVisibility(View.GONE);
        }
        Button action_ready = (Button) helper.getView(R.id.action_btn);

        // beginTime is displayed exactly as given, without formatting.
        helper.setText(R.id.sell_time_tv, item.beginTime);
    }
}
