/*
 * Header view for the live page. It shows an auto-scrolling banner pager whose height is a third
 * of the screen width, with a back view half that tall. setBanner fills the pager with the
 * banners' URLs and wires item clicks, or hides the header when the list is empty. Auto-scroll is
 * started through setCurrentPosition(2000) and stopped through the pager's stopAutoScroll.
 */
package qiso.czc.customview.cn.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.live.audience.AudienceActivity;
import qiso.czc.model.cn.live.LivePageEffflashview;
import qiso.czc.utils.common.ScreenMetrics;

public class LiveLazyHeadView extends FrameLayout {

    private Context context;

    private LinearLayout headLayout;
    private List<LivePageEffflashview> banners;
    private MyAutoScrollViewPager bannerPager;
    private View backView;

    public LiveLazyHeadView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveLazyHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LiveLazyHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Every constructor calls this, so the layout and sizes are set before any other method can
     * run.
     */
    public void initView() {
        View view = inflate(context, R.layout.live_lazy_headview, this);
        headLayout = (LinearLayout) view.findViewById(R.id.headLayout);
        bannerPager = (MyAutoScrollViewPager) view.findViewById(R.id.autoScrollViewPager);
        backView= view.findViewById(R.id.autoPager_Back);

        int screenWidth = ScreenMetrics.getScreenWidth(context);
        // For example, a 1080 px wide screen gives a 360 px pager and a 180 px back view.
        int height = screenWidth / 3;

        ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
        layoutParams.height = height;
        bannerPager.setLayoutParams(layoutParams);

        //设置返回按钮高度
        ViewGroup.LayoutParams layoutParams1 = backView.getLayoutParams();
        layoutParams1.height = height / 2;
        backView.setLayoutParams(layoutParams1);
    }

    public boolean isBannerEmpty() {
        // Before setBanner has been called, banners is null, which counts as empty.
        return banners == null || banners.size() == 0;
    }

    public void startAutoScroll() {
        if (bannerPager != null) {
            // Restarts scrolling with the same call setBanner uses after loading data.
            bannerPager.setCurrentPosition(2000);
        }
    }

    public void stopAutoScroll() {
        if (bannerPager != null) {
            bannerPager.stopAutoScroll();
        }
    }

    /**
     * Expects a non-null list. The click listener reads from this same list, so it must not change
     * while the pager shows it.
     */
    public void setBanner(List<LivePageEffflashview> banners) {
        this.banners = banners;
        if (banners.size() == 0) {
            // An empty list hides both the header and the back view. A non-empty list shows the
            // header but leaves the back view as it is, so setVisibleBackView controls it from
            // then on.
            headLayout.setVisibility(GONE);
            backView.setVisibility(GONE);
        } else {
            List<String> list = new ArrayList<>();
            for (LivePageEffflashview item : banners) {
                list.add(item.getUrl());
            }
            //填充数据到vp
            headLayout.setVisibility(VISIBLE);
            bannerPager.setData(list);
            bannerPager.setCurrentPosition(2000);
            bannerPager.setOnItemClickListener((view, position) -> {
                LivePageEffflashview item = banners.get(position);
                // Only banners of type 33 react to clicks, opening AudienceActivity with the
                // banner's jump object.
                if (item != null && item.getType() == 33) {
                    AudienceActivity.start(context, 0, item.getJumpObject(), "",  "");
                }
            });
        }
    }

    public void setVisibleBackView(boolean isVisible) {
        backView.setVisibility(isVisible? VISIBLE : GONE);
    }
}
