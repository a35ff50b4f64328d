/*
 * Shows the flash-sale header of a product: minimum order quantity, sale price, a struck-through
 * minimum price, a progress bar of sold versus stocked units, and a countdown. onCreateView binds
 * the views and reads the product and a server timestamp from the arguments. onViewCreated fills
 * the views from them, so it relies on that order. The countdown is measured against the passed
 * server time, not the device clock.
 */
package qiso.czc.fragment.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.TimeSellProgressBar;
import qiso.czc.model.cn.CommodityProductDetails;
import qiso.czc.utils.common.NumberUtils;
import qiso.czc.utils.common.ViewCountdown;

//顶部商品秒杀界面
public class TopTimeSellFragment extends BaseFragment {

    CommodityProductDetails product;

    ViewCountdown countdown;

    @Bind(R.id.bookNumTv)
    TextView bookNumTv;//起订量

    @Bind(R.id.seckillPriceTv)
    TextView seckillPriceTv;//秒杀价

    @Bind(R.id.lastPriceTv)
    TextView lastPriceTv;//最小价格

    @Bind(R.id.seconds_red_dataLayout)
    LinearLayout secondsRedDataLayout;

    @Bind(R.id.timeLabelTv)
    TextView timeLabelTv;

    @Bind(R.id.dayTimeTv)
    TextView dayTimeTv;

    @Bind(R.id.timeTv1)
    TextView timeTv1;

    @Bind(R.id.pointTv1)
    TextView pointTv1;

    @Bind(R.id.timeTv2)
    TextView timeTv2;

    @Bind(R.id.pointTv2)
    TextView pointTv2;

    @Bind(R.id.timeTv3)
    TextView timeTv3;

    @Bind(R.id.time_layout)
    LinearLayout timeLayout;

    @Bind(R.id.secondProgressBar)
    TimeSellProgressBar secondProgressBar;

    @Bind(R.id.seconds_yellow_dataLayout)
    LinearLayout secondsYellowDataLayout;

    /**
     * This value is subtracted from parsed Date.getTime() values, so it is in epoch milliseconds.
     * Bundle.getLong yields 0 when the "Time" key is absent.
     */
    long serverTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_time_sell, container, false);
        ButterKnife.bind(this, view);
        // The arguments must hold the product under its simple class name as the key. Otherwise
        // product stays null and onViewCreated fails on its first field access.
        product = (CommodityProductDetails) getArguments().getSerializable(CommodityProductDetails.class.getSimpleName());
        serverTime = getArguments().getLong("Time");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String unit = product.measurementUnit;
        if (TextUtils.isEmpty(unit)) {
            unit = "件";
        }
        bookNumTv.setText(product.mimimumOrderQuantity + unit + "起订");
        seckillPriceTv.setText(product.seckillPrice);
        String minPrice = NumberUtils.formatDecimal(NumberUtils.parseDoubleOrZero(product.minPrice));
        lastPriceTv.setText("¥" + minPrice);
        // setFlags replaces the paint's flags, so strike-through and anti-aliasing are set
        // together here.
        lastPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        lastPriceTv.getPaint().setAntiAlias(true);
        int sale = NumberUtils.parseIntOrZero(product.saleNum);
        int num = NumberUtils.parseIntOrZero(product.stockNum);
        // The sold share as a percentage. For example, saleNum 30 and stockNum 120 give 25.0, a
        // progress of 25 and a remaining count of 90.
        double v = sale * 1.0f / num * 100;
        int progress = (int) Math.round(v);
        String formatDecimal = NumberUtils.formatDecimal(v);
        secondProgressBar.setView(progress, "已秒杀 " + formatDecimal + "% , 剩余 " + (num - sale) + " 件");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            int availableStockNum = NumberUtils.parseIntOrZero(product.availableStockNum);
            if (availableStockNum > 0) {
                long endTime = serverTime;
                // Both offsets are whole seconds from server time. For example, a start one hour
                // before and an end two hours after give startSecond -3600 and endSecond 7200. A
                // 7200-second countdown then runs and the 距结束 label is shown. A start in the
                // future only sets the 距开始 label.
                long endSecond = (format.parse(product.seckillEndTime).getTime() - endTime) / 1000;
                long startSecond = (format.parse(product.seckillStartTime).getTime() - endTime) / 1000;
                if (startSecond < 0 && endSecond > 0) {
                    countdown = new ViewCountdown(endSecond, dayTimeTv, timeTv1, timeTv2, timeTv3);
                    countdown.start("day");
                }
                if (startSecond > 0) {
                    timeLabelTv.setText("距开始");
                } else {
                    timeLabelTv.setText("距结束");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
