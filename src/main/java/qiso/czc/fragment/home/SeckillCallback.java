/*
 * Fills the home page's flash-sale and activity panels from one response. It starts a countdown
 * from the gap between two server timestamps and shows the seckill title, merit text and image. It
 * then shows one or two activity slots, depending on how many activities came back. Last, it
 * attaches click listeners to the time-sale area and both slots, handing each the response.
 */
package qiso.czc.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonCallback;
import qiso.czc.model.cn.HomeSeckillActivity;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.DebugLog;

class SeckillCallback extends JsonCallback<HomeSeckillActivity> {
    final NewHomeFragment fragment;

    SeckillCallback(NewHomeFragment homeFragment, Class clazz) {
        super(clazz);
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(HomeSeckillActivity seckillActivity, Call call, Response response) {
        if(seckillActivity.seckill != null) {
            DebugLog.logError("sdadssaddsadsa", seckillActivity.seckill.toString());
        }
        // Both timestamps are parsed with the same pattern and zone, so only their difference
        // matters.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long remaining = 0L;

        try {
            if(seckillActivity.seckill != null) {
                // Remaining time is the create time minus the system time, in milliseconds. For
                // example, a create time 30 minutes after the system time gives 1,800,000.
                remaining = format.parse(seckillActivity.seckill.secCreateTime).getTime() - format.parse(seckillActivity.seckill.secSystemTime).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The countdown starts even when seckill is null or parsing failed, using 0 in those
        // cases.
        this.fragment.seckillCountdown.start(remaining);
        if(seckillActivity.seckill != null) {
            this.fragment.seckillTitleText.setText(seckillActivity.seckill.title);
            this.fragment.meritText.setText(seckillActivity.seckill.merit);
            DebugLog.logError("sddsdsadsa", seckillActivity.seckill.img);
            // The image is fixed at 159 by 138 dp, converted to pixels for this screen's density.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.fragment.informationImage.getLayoutParams();
            layoutParams.width = DensityConverter.dip2px(this.fragment.activity, 159.0F);
            layoutParams.height = DensityConverter.dip2px(this.fragment.activity, 138.0F);
            this.fragment.informationImage.setLayoutParams(layoutParams);
            GlideImageLoader.getInstance().loadUrlDefault(this.fragment.informationImage, seckillActivity.seckill.img);
        }
        if(seckillActivity.activity != null && seckillActivity.activity.size() != 0) {
            // A single activity fills only the first slot. The second slot is made INVISIBLE,
            // which keeps its space in the layout.
            if(seckillActivity.activity.size() == 1) {
                this.fragment.pindanLayout.setVisibility(View.VISIBLE);
                this.fragment.presaleLayout.setVisibility(View.INVISIBLE);
                this.fragment.shelteredText.setText(seckillActivity.activity.get(0).title);
                this.fragment.shelteredDetailText.setText(seckillActivity.activity.get(0).merit);
                GlideImageLoader.getInstance().loadUrlDefault(this.fragment.shelteredImage, seckillActivity.activity.get(0).img);
            } else {
                this.fragment.pindanLayout.setVisibility(View.VISIBLE);
                this.fragment.presaleLayout.setVisibility(View.VISIBLE);
                this.fragment.shelteredText.setText(seckillActivity.activity.get(0).title);
                this.fragment.shelteredDetailText.setText(seckillActivity.activity.get(0).merit);
                GlideImageLoader.getInstance().loadUrlDefault(this.fragment.shelteredImage, seckillActivity.activity.get(0).img);
                this.fragment.presellText.setText(seckillActivity.activity.get(1).title);
                this.fragment.presellDetailText.setText(seckillActivity.activity.get(1).merit);
                GlideImageLoader.getInstance().loadUrlDefault(this.fragment.presellImage, seckillActivity.activity.get(1).img);
            }
        } else {
            // With a null or empty activity list, both slots are INVISIBLE but still take up their
            // space.
            this.fragment.pindanLayout.setVisibility(View.INVISIBLE);
            this.fragment.presaleLayout.setVisibility(View.INVISIBLE);
        }

        this.fragment.secondLayout.setOnClickListener(new TimeSellClickListener(this));
        // Listeners are attached in every case, and each reads entry 0 or 1 of the captured
        // response only when tapped.
        this.fragment.pindanLayout.setOnClickListener(new FirstSeckillItemClickListener(this, seckillActivity));
        this.fragment.presaleLayout.setOnClickListener(new SecondSeckillItemClickListener(this, seckillActivity));
    }
}
