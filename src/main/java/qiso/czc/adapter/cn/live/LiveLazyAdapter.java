/*
 * Binds live-stream cards of two item types: type 0 gets a large card with a square image, product
 * thumbnails and a price, type 1 a smaller two-column card. Cards whose status is not 0 show a
 * heart layout, and HeartAttachListener keeps the heartLayouts vector in step with which of those
 * views are attached to the window. A Handler loop, FavorRunnable, fires every 400 ms while
 * running is true and calls addFavor on each stored heart layout. The host drives the loop through
 * pause and resume, and canLoadMore stops it for good by dropping the handler.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.MultiItemTypeAdapter;
import qiso.czc.customview.widget.ResizableImageView;
import qiso.czc.customview.widget.SelectableRoundedImageView;
import qiso.czc.live.PageChangeListener;
import qiso.czc.model.cn.MerchandiseBean;
import qiso.czc.model.cn.live.LivePageInfo;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.like.TCHeartLayout;
import qiso.czc.utils.common.ScreenUtils;
import qiso.czc.utils.common.DebugLog;

public class LiveLazyAdapter extends MultiItemTypeAdapter<LivePageInfo> {

    private Handler handler;
    /**
     * Gates FavorRunnable; it starts true because the constructor already schedules the loop.
     */
    public boolean running = true;
    private FavorRunnable favorRunnable;
    private HeartAttachListener heartAttachListener;
    //保存心形layout
    private Vector<TCHeartLayout> heartLayouts ;
    private int imageSize;
    private int cardWidth;
    PageChangeListener callback;

    public LiveLazyAdapter(Context mContext,List<LivePageInfo> mDatas, PageChangeListener callback) {
        super(mContext,mDatas);
        heartLayouts=new Vector<>();
        this.callback=callback;
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Square side for type 0 cards, 12/25 of the screen width; on a 1080 px screen 1080 * 12 /
        // 25 = 518 after integer division.
        imageSize = screenWidth * 12 / 25;
        // Square side for type 1 cards: half of what is left after a 10 dp margin on each side and
        // a 5 dp gap; if those convert to 30 and 15 px on a 1080 px screen, (1080 - 60 - 15) / 2 =
        // 502.
        cardWidth = (screenWidth - DensityConverter.dip2px(context, 10.0F) * 2 - DensityConverter.dip2px(context, 5.0F)) / 2;
        handler = new Handler();
        favorRunnable = new FavorRunnable();
        heartAttachListener = new HeartAttachListener();
        // Starts the favor loop at once; the first tick runs after 300 ms and later ticks every
        // 400 ms.
        handler.postDelayed(favorRunnable, 300);
        // These ids must match what LivePageInfo.getItemType returns, since convert switches on
        // the same 0 and 1.
        addItemType(0, R.layout.adapter_livelazy_attention_item);
        addItemType(1, R.layout.adapter_livelazy_other_item);
    }

    /**
     * Stops the loop permanently: with handler null, a later resume sets running back to true but
     * posts nothing, and FavorRunnable cannot reschedule itself.
     */
    public void canLoadMore() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(favorRunnable);
            // Passing null removes every pending callback and message on this handler, not only
            // the favor runnable.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Stops the loop but keeps the handler, so resume can restart it; stored heart layouts stay in
     * the vector and only have their animations cleared.
     */
    public void pause() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(favorRunnable);
            handler.removeCallbacksAndMessages(null);
        }
        Enumeration<TCHeartLayout> enumeration=heartLayouts.elements();
        while(enumeration.hasMoreElements()){
            enumeration.nextElement().clearAnimation();
        }
    }

    public void resume() {
        // Restarts only when the loop is stopped and there is at least one item, so a second
        // resume call does not post a second loop.
        if ((!running) && (data.size() > 0)) {
            running = true;
            if (handler != null) {
                handler.postDelayed(favorRunnable, 300);
            }
            DebugLog.logError("onHiddenChanged", "adapterReStar");
        }
    }

    //  关注界面的item布局
    private void bindLargeItem(BaseViewHolder holder, LivePageInfo sc) {
        SelectableRoundedImageView ivLiveLazyBg = holder.getView(R.id.ivLiveLazyBg);
        ViewGroup.LayoutParams layoutParams = ivLiveLazyBg.getLayoutParams();
        layoutParams.height = layoutParams.width = imageSize;
        ivLiveLazyBg.setLayoutParams(layoutParams);
        GlideImageUtlis.getInstance().loadImageDefault(ivLiveLazyBg, sc.getImgUrl());

        TCHeartLayout tcHeartLayout = holder.getView(R.id.heart_layout);
        // Removed first so a recycled view never holds the listener twice; it is added back below
        // only for live cards.
        tcHeartLayout.removeOnAttachStateChangeListener(heartAttachListener);
        FrameLayout tvLiveLayout = holder.getView(R.id.tvLiveLayout);
        ViewGroup.LayoutParams layoutParamslayout = tvLiveLayout.getLayoutParams();
        // Status 0 is the preview state: a wider 26 dp badge, the scheduled start time in the
        // count field and no hearts; any other status is treated as live.
        if (sc.getStatus() == 0) {
            layoutParamslayout.width = DensityConverter.dip2px(context, 26.0F);
            tvLiveLayout.setLayoutParams(layoutParamslayout);
            holder.setVisible(R.id.tvLiveLogo, false);
            holder.setVisible(R.id.tvLiveYuGao, true);
            holder.setVisible(R.id.rightLayout, false);
            holder.setText(R.id.tvLiveLazyNumber,sc.getPreStartTime());
            tvLiveLayout.setBackgroundResource(R.drawable.shape_mark_live_148fee);
            tcHeartLayout.setVisibility(View.GONE);
        } else {//根据后台值判断是否在直播
            layoutParamslayout.width = DensityConverter.dip2px(context, 16.0F);
            tvLiveLayout.setLayoutParams(layoutParamslayout);
            ImageView tvLiveLogo = holder.getView(R.id.tvLiveLogo);
            holder.setVisible(R.id.tvLiveLogo, true);
            holder.setVisible(R.id.tvLiveYuGao, false);
            holder.setVisible(R.id.rightLayout, true);
            holder.setText(R.id.tvLiveLazyNumber,sc.getViewCountText() + "观看");
            tvLiveLayout.setBackgroundResource(R.drawable.shape_mark_live_ff000d);
            //点赞
            tcHeartLayout.addOnAttachStateChangeListener(heartAttachListener);
            tcHeartLayout.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tvLiveLazyUserPraise,sc.getLikeNumText());
        holder.setText(R.id.ivLiveLazyTitle,sc.getTitle());
        holder.setText(R.id.ivLiveLazyNick_Name,sc.getNickName());
        ImageView ivLiveLazyNick_headImg = holder.getView(R.id.ivLiveLazyNick_headImg);
        ImageOptions headOptions = new ImageOptions();
        headOptions.setLoadingRes(R.mipmap.czcnorimg);
        headOptions.setErrorRes(R.mipmap.sy_redbag_tk);
        GlideImageUtlis.getInstance().loadCircleImage(ivLiveLazyNick_headImg,sc.getHeadImgUrl(), headOptions);
        //直播小图 商品信息 判断上架商品数
        holder.setText(R.id.tvNumberLiveLazySmallPicTwo,"" + sc.getCount());
        ResizableImageView ivLiveLazySmallPicOneImg = holder.getView(R.id.ivLiveLazySmallPicOneImg);
        ResizableImageView ivLiveLazySmallPicTwoImg = holder.getView(R.id.ivLiveLazySmallPicTwoImg);
        RelativeLayout imgLayout = holder.getView(R.id.twoLayout);
        // INVISIBLE rather than GONE keeps the count block's space, so the card layout does not
        // shift between items.
        if(sc.getCount()>1){
            imgLayout.setVisibility(View.VISIBLE);
        }else{
            imgLayout.setVisibility(View.INVISIBLE);
        }
        // Thumbnails come from the first two list entries, cast to MerchandiseBean; only the first
        // product's minimum price is shown, and an empty list hides both images and the price.
        if (sc.getProductList().size() > 1) {
            ImageOptions firstOptions = new ImageOptions();
            firstOptions.setLoadingRes(R.mipmap.czcnorimg);
            firstOptions.setErrorRes(R.mipmap.sy_redbag_tk);
            GlideImageUtlis.getInstance().loadRoundedImage(ivLiveLazySmallPicOneImg, ((MerchandiseBean) sc.getProductList().get(0)).getGoodsImg(), firstOptions,3);
            ImageOptions secondOptions = new ImageOptions();
            secondOptions.setLoadingRes(R.mipmap.czcnorimg);
            secondOptions.setErrorRes(R.mipmap.sy_redbag_tk);
            GlideImageUtlis.getInstance().loadRoundedImage(ivLiveLazySmallPicTwoImg,  ((MerchandiseBean) sc.getProductList().get(1)).getGoodsImg(), secondOptions,3);
            holder.setText(R.id.tvLiveLazySmallPicOne,"¥" + ((MerchandiseBean) sc.getProductList().get(0)).getMinPrice());
            ivLiveLazySmallPicOneImg.setVisibility(View.VISIBLE);
            ivLiveLazySmallPicTwoImg.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tvLiveLazySmallPicOne, true);
        } else if (sc.getProductList().size() == 1) {
            ImageOptions firstOptions = new ImageOptions();
            firstOptions.setLoadingRes(R.mipmap.czcnorimg);
            firstOptions.setErrorRes(R.mipmap.sy_redbag_tk);
            GlideImageUtlis.getInstance().loadRoundedImage(ivLiveLazySmallPicOneImg,  ((MerchandiseBean) sc.getProductList().get(0)).getGoodsImg(), firstOptions,3);
            holder.setText(R.id.tvLiveLazySmallPicOne,"¥" + ((MerchandiseBean) sc.getProductList().get(0)).getMinPrice());
            ivLiveLazySmallPicOneImg.setVisibility(View.VISIBLE);
            ivLiveLazySmallPicTwoImg.setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.tvLiveLazySmallPicOne, true);
        } else {
            ivLiveLazySmallPicOneImg.setVisibility(View.INVISIBLE);
            ivLiveLazySmallPicTwoImg.setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.tvLiveLazySmallPicOne, false);
        }
    }

    //关注其他界面item布局
    private void bindSmallItem(BaseViewHolder holder, LivePageInfo sc) {
        //bgImg 根据屏宽适配
        SelectableRoundedImageView ivLiveLazyBg = holder.getView(R.id.ivLiveLazyBg);
        ViewGroup.LayoutParams layoutParams = ivLiveLazyBg.getLayoutParams();
        // Uses cardWidth instead of imageSize, giving the two-column size; the rest matches the
        // large card except there is no product section.
        layoutParams.height = layoutParams.width = cardWidth;
        ivLiveLazyBg.setLayoutParams(layoutParams);
        GlideImageUtlis.getInstance().loadImageDefault(ivLiveLazyBg, sc.getImgUrl());

        TCHeartLayout tcHeartLayout = holder.getView(R.id.heart_layout);
        tcHeartLayout.removeOnAttachStateChangeListener(heartAttachListener);
        FrameLayout tvLiveLayout = holder.getView(R.id.tvLiveLayout);
        ViewGroup.LayoutParams layoutParamslayout = tvLiveLayout.getLayoutParams();
        if (sc.getStatus() == 0) {
            layoutParamslayout.width = DensityConverter.dip2px(context, 26.0F);
            tvLiveLayout.setLayoutParams(layoutParamslayout);
            holder.setVisible(R.id.tvLiveLogo, false);
            holder.setVisible(R.id.tvLiveYuGao, true);
            holder.setVisible(R.id.rightLayout, false);
            holder.setText(R.id.tvLiveLazyNumber,sc.getPreStartTime());
            tvLiveLayout.setBackgroundResource(R.drawable.shape_mark_live_148fee);
            tcHeartLayout.setVisibility(View.GONE);
        } else {
            layoutParamslayout.width = DensityConverter.dip2px(context, 16.0F);
            tvLiveLayout.setLayoutParams(layoutParamslayout);
            ImageView tvLiveLogo = holder.getView(R.id.tvLiveLogo);
            holder.setVisible(R.id.tvLiveLogo, true);
            holder.setVisible(R.id.tvLiveYuGao, false);
            holder.setVisible(R.id.rightLayout, true);
            holder.setText(R.id.tvLiveLazyNumber,sc.getViewCountText() + "观看");
            tvLiveLayout.setBackgroundResource(R.drawable.shape_mark_live_ff000d);
            //点赞
            tcHeartLayout.addOnAttachStateChangeListener(heartAttachListener);
            tcHeartLayout.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tvLiveLazyUserPraise,sc.getLikeNumText());
        holder.setText(R.id.ivLiveLazyTitle,sc.getTitle());
        holder.setText(R.id.ivLiveLazyNick_Name,sc.getNickName());
        //getNickName_headImg
        ImageView ivLiveLazyNick_headImg = holder.getView(R.id.ivLiveLazyNick_headImg);
        GlideImageUtlis.getInstance().loadImageDefault(ivLiveLazyNick_headImg,sc.getHeadImgUrl());
    }


    @Override
    protected void convert(BaseViewHolder holder, LivePageInfo s) {
        // Item types other than 0 and 1 match no case, so nothing is bound and the recycled row
        // keeps its previous content and click listener.
        int itemType = s.getItemType();
        switch (itemType) {
            case 0:
                bindLargeItem(holder, s);
                // Each bind replaces the row's click listener with one tied to this holder.
                holder.itemView.setOnClickListener(new ItemClickListener(this,holder));
                break;
            case 1:
                bindSmallItem(holder, s);
                holder.itemView.setOnClickListener(new ItemActionListener(this,holder));
                break;
        }
    }

    //心跳事件  点赞
    private class FavorRunnable implements Runnable {
        @Override
        public void run() {
            // Once running is false the runnable returns without reposting, so the loop ends until
            // resume posts it again.
            if (running) {
                Enumeration<TCHeartLayout> enumeration= heartLayouts.elements();
                while(enumeration.hasMoreElements()){
                    TCHeartLayout tcHeartLayout=enumeration.nextElement();
                    if(null!=tcHeartLayout) {
                        tcHeartLayout.addFavor();
                    }
                }
                if (handler != null) {
                    // Reposts itself every 400 ms; the null check covers canLoadMore having
                    // dropped the handler.
                    handler.postDelayed(this, 400);
                }
            }
        }
    }

    /**
     * Each attach adds the heart view to heartLayouts and each detach clears its animation and
     * removes it, so the favor loop touches only attached layouts.
     */
    private class HeartAttachListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View view) {
            DebugLog.logInfo("QCS","加入");
            heartLayouts.add((TCHeartLayout) view);
        }
        @Override
        public void onViewDetachedFromWindow(View view) {
            DebugLog.logInfo("QCS","移除");
            ((TCHeartLayout)view).clearAnimation();
            heartLayouts.remove((TCHeartLayout)view);
        }
    }

}
