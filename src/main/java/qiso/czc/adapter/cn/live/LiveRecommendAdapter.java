/*
 * Binds live-stream notice cards in a list and runs a shared heart animation over them. Each bound
 * card registers its heart layout with one attach-state listener, which adds the layout to
 * heartLayouts on attach and removes it on detach. A runnable on the Handler created in the
 * constructor calls addFavor on every tracked layout and reposts itself every 400 ms while running
 * is true. pause stops the loop and clears animations, resume posts it again, and canLoadMore
 * drops the handler so the loop cannot be posted again. Card taps go through NoticeClickListener
 * to the OnNoticeClickListener given at construction.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import pl.droidsonroids.gif.GifImageView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.MultiItemTypeAdapter;
import qiso.czc.model.cn.live.LiveNoticeInfoBean;
import qiso.czc.model.cn.live.LiveProductDetailBean;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.Live.StringUtil;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.like.TCHeartLayout;
import qiso.czc.utils.common.DebugLog;

public class LiveRecommendAdapter extends MultiItemTypeAdapter<LiveNoticeInfoBean> {
    /**
     * Holds heart layouts while they are attached to the window. HeartAttachStateListener fills
     * and empties it, and each HeartFavorRunnable tick enumerates it.
     */
    private Vector<TCHeartLayout> heartLayouts = new Vector();
    OnNoticeClickListener listener;
    private HeartAttachStateListener attachListener;
    /**
     * Set to null by canLoadMore. Every use after construction checks for null, so after that call
     * neither resume nor a running tick can post again.
     */
    private Handler handler;
    /**
     * Gates each tick. A tick that runs while this is false neither animates nor reposts, which
     * ends that loop.
     */
    private boolean running = true;

    public interface OnNoticeClickListener {
        void onItemClick(View view, int index, LiveNoticeInfoBean bean);
    }

    /**
     * One instance is shared by the whole adapter, so bindNoticeItem can remove it and add it
     * again on a recycled view without registering it twice.
     */
    private class HeartAttachStateListener implements View.OnAttachStateChangeListener {
        private HeartAttachStateListener() {
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            DebugLog.logInfo("QCS", "加入");
            // The cast holds only because bindNoticeItem attaches this listener to TCHeartLayout
            // views alone.
            LiveRecommendAdapter.this.heartLayouts.add((TCHeartLayout) view);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            DebugLog.logInfo("QCS", "移除");
            TCHeartLayout heartLayout = (TCHeartLayout) view;
            // Clears any running animation as the view leaves the window, then removes it from the
            // vector so later ticks skip it.
            heartLayout.clearAnimation();
            LiveRecommendAdapter.this.heartLayouts.remove(heartLayout);
        }
    }

    /**
     * Each tick walks the vector, calls addFavor on each non-null layout, and then reposts the
     * same instance.
     */
    private class HeartFavorRunnable implements Runnable {
        private HeartFavorRunnable() {
        }

        @Override
        public void run() {
            if (LiveRecommendAdapter.this.running) {
                Enumeration<TCHeartLayout> elements = LiveRecommendAdapter.this.heartLayouts.elements();
                while (elements.hasMoreElements()) {
                    TCHeartLayout heartLayout = elements.nextElement();
                    if (heartLayout != null) {
                        heartLayout.addFavor();
                    }
                }
                // Repeat while the handler has not been released
                if (LiveRecommendAdapter.this.handler != null) {
                    LiveRecommendAdapter.this.handler.postDelayed(this, 400);
                }
            }
        }
    }

    /**
     * The heart loop starts here: the first tick is posted 200 ms out, before any row may have
     * been bound. An empty vector just makes that tick a no-op that reposts.
     */
    public LiveRecommendAdapter(Context context, List<LiveNoticeInfoBean> list, OnNoticeClickListener listener) {
        super(context, list);
        this.listener = listener;
        this.handler = new Handler();
        this.attachListener = new HeartAttachStateListener();
        this.handler.postDelayed(new HeartFavorRunnable(), 200);
        // Only item type 0 is registered with a layout.
        addItemType(0, R.layout.adapter_live_recommend_item);
    }

    /**
     * Stops the heart loop for good. Pending callbacks are dropped and the handler reference is
     * cleared, so a later resume posts nothing. The running flag is left unchanged.
     */
    public void canLoadMore() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
    }

    public void pause() {
        // Clearing running makes any tick that still runs skip its work.
        // removeCallbacksAndMessages(null) then drops every queued callback and message on this
        // handler.
        this.running = false;
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        // Clears animations on every layout still tracked, so visible cards stop animating at
        // once.
        Enumeration<TCHeartLayout> elements = this.heartLayouts.elements();
        while (elements.hasMoreElements()) {
            elements.nextElement().clearAnimation();
        }
    }

    /**
     * Posts a new runnable 200 ms out. Nothing here cancels a loop that is already running, so
     * calling this without a prior pause leaves two loops, each ticking every 400 ms.
     */
    public void resume() {
        this.running = true;
        if (this.handler != null) {
            this.handler.postDelayed(new HeartFavorRunnable(), 200);
        }
    }

    /**
     * Fills one card: cover, title, host avatar and nickname, status tag, like count and up to two
     * product thumbnails, then sets the click handler. Text fields, the tag and the thumbnails are
     * reset on every bind, so a recycled holder shows nothing left over from its previous bean.
     */
    private void bindNoticeItem(BaseViewHolder holder, LiveNoticeInfoBean bean) {
        View layoutClick = holder.getView(R.id.layout_click);
        ImageView imageView = (ImageView) holder.getView(R.id.mIvCover);
        View layoutLiveTag = holder.getView(R.id.layout_tag);
        View layoutTagBg = holder.getView(R.id.layout_tag_background);
        GifImageView ivLiveTag = (GifImageView) holder.getView(R.id.mIvLiveTag);
        TextView tvNoticeTag = (TextView) holder.getView(R.id.mTvNoticeTag);
        TextView mTvTagText = (TextView) holder.getView(R.id.mTvTagText);
        TextView mTvName = (TextView) holder.getView(R.id.mTvName);
        ImageView headImageView = (ImageView) holder.getView(R.id.mIvHeader);
        TextView mTvNickName = (TextView) holder.getView(R.id.mTvNickName);
        View layoutLeftImage = holder.getView(R.id.layout_goods_image_left);
        ImageView mIvImageLeft = (ImageView) holder.getView(R.id.mIvImageLeft);
        TextView mTvPrice = (TextView) holder.getView(R.id.mTvPrice);
        View layoutRightImage = holder.getView(R.id.layout_goods_image_right);
        ImageView mIvImageRight = (ImageView) holder.getView(R.id.mIvImageRight);
        TextView mTvNumber = (TextView) holder.getView(R.id.mTvNumber);
        TextView mTvViewCount = (TextView) holder.getView(R.id.mTvViewCount);
        TCHeartLayout heartLayout = (TCHeartLayout) holder.getView(R.id.heart_layout);
        // Removing before adding keeps exactly one registration of the shared listener when a
        // recycled holder is bound again.
        heartLayout.removeOnAttachStateChangeListener(this.attachListener);
        heartLayout.addOnAttachStateChangeListener(this.attachListener);
        GlideImageUtlis.getInstance().loadImageDefault(imageView, bean.getImgUrl());
        if (!TextUtils.isEmpty(bean.getTitle())) {
            mTvName.setText(bean.getTitle());
        } else {
            mTvName.setText("");
        }
        String headImgUrl = bean.getHeadImgUrl();
        GlideImageUtlis.getInstance().loadImageDefault(headImageView, headImgUrl);
        if (!TextUtils.isEmpty(bean.getNickName())) {
            mTvNickName.setText(bean.getNickName());
        } else {
            mTvNickName.setText("");
        }
        // Made visible first, because the last branch below may have hidden the tag during an
        // earlier bind of this recycled view.
        layoutLiveTag.setVisibility(View.VISIBLE);
        // Status 0 shows the pre-start time on the notice background. Status 1 shows the live GIF
        // and the view count. Any other status hides the tag.
        if (bean.getStatus() == 0) {
            layoutTagBg.setBackgroundResource(R.drawable.bg_live_notice_radius_tag);
            ivLiveTag.setVisibility(View.GONE);
            tvNoticeTag.setVisibility(View.VISIBLE);
            mTvTagText.setText(bean.getPreStartTime());
        } else if (bean.getStatus() == 1) {
            layoutTagBg.setBackgroundResource(R.drawable.bg_live_radius_tag);
            ivLiveTag.setVisibility(View.VISIBLE);
            tvNoticeTag.setVisibility(View.GONE);
            mTvTagText.setText(bean.getViewCount() + "观看");
        } else {
            layoutLiveTag.setVisibility(View.GONE);
        }
        // likeNum is a string. Null or empty shows the formatted 0, and non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(bean.getLikeNum())) {
            mTvViewCount.setText(StringUtil.getNumberStr2(Integer.parseInt(bean.getLikeNum())));
        } else {
            mTvViewCount.setText(StringUtil.getNumberStr2(0));
        }
        // Both thumbnails start INVISIBLE, so they keep their space, and appear only when products
        // exist.
        layoutLeftImage.setVisibility(View.INVISIBLE);
        layoutRightImage.setVisibility(View.INVISIBLE);
        List<LiveProductDetailBean> productList = bean.getProductList();
        if (productList != null && !productList.isEmpty()) {
            // A copy is made so that removing from it below leaves the bean's own productList
            // unchanged.
            List<LiveProductDetailBean> leftList = new ArrayList();
            for (LiveProductDetailBean item : productList) {
                leftList.add(item);
            }
            // The main product, or else the cheapest one, fills the left slot with its minimum
            // price.
            LiveProductDetailBean mainProduct = pickDisplayProduct(leftList);
            layoutLeftImage.setVisibility(View.VISIBLE);
            String imageUrl = mainProduct.getGoodsImg();
            String price = mainProduct.getMinPrice();
            GlideImageUtlis.getInstance().loadImageDefault(mIvImageLeft, imageUrl);
            mTvPrice.setText("¥" + price);
            // Removing it leaves the candidates for the right slot. With a single product the list
            // becomes empty and the right slot stays hidden.
            leftList.remove(mainProduct);
            if (!leftList.isEmpty()) {
                layoutRightImage.setVisibility(View.VISIBLE);
                // Example: for [A main, B 5 sold, C 9 sold], A goes left and findTopSeller([B, C])
                // starts at B, finds 9 > 5, and puts C's image on the right.
                String href = findTopSeller(leftList).getGoodsImg();
                int count1 = bean.getCount();
                // A count of 0 falls back to the size of the full product list, so three products
                // show "3".
                if (count1 == 0) {
                    count1 = productList.size();
                }
                GlideImageUtlis.getInstance().loadImageDefault(mIvImageRight, href);
                mTvNumber.setText(count1 + "");
            }
        }
        // A new listener is made on each bind and captures this holder and bean. The position is
        // read only when the card is tapped.
        layoutClick.setOnClickListener(new NoticeClickListener(this, holder, bean));
    }

    /**
     * Scans the list and keeps the first item with the highest saleNum; because the comparison is
     * strict, a tie keeps the earlier item. An empty list throws on get(0), and a null or
     * non-integer saleNum throws NumberFormatException.
     */
    public LiveProductDetailBean findTopSeller(List<LiveProductDetailBean> pkList) {
        LiveProductDetailBean target = pkList.get(0);
        for (LiveProductDetailBean liveProductDetailBean : pkList) {
            String targetSaleNum = liveProductDetailBean.getSaleNum();
            String selfSaleNum = target.getSaleNum();
            // targetSaleNum is the candidate's count and selfSaleNum is the current best's.
            if (Integer.parseInt(targetSaleNum) > Integer.parseInt(selfSaleNum)) {
                target = liveProductDetailBean;
            }
        }
        return target;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveNoticeInfoBean bean) {
        // Other item types bind nothing.
        switch (bean.getItemType()) {
            case 0:
                bindNoticeItem(holder, bean);
                return;
            default:
                return;
        }
    }

    // The first product marked as main wins; otherwise the cheapest one before it
    private LiveProductDetailBean pickDisplayProduct(List<LiveProductDetailBean> list) {
        // Example: [A 5.0, B 3.0, C 4.0 main] returns C, and with no main flag it returns B. The
        // strict less-than keeps the earlier item on equal prices. An empty list throws on get(0),
        // and a null or non-numeric minPrice among the items scanned before the break throws as
        // well.
        LiveProductDetailBean target = list.get(0);
        LiveProductDetailBean tempTarget = null;
        for (LiveProductDetailBean bean : list) {
            if (bean.getMainStatus() == 1) {
                tempTarget = bean;
                break;
            }
            String topPrice = target.getMinPrice();
            String otherPrice = bean.getMinPrice();
            if (Float.parseFloat(otherPrice) < Float.parseFloat(topPrice)) {
                target = bean;
            }
        }
        if (tempTarget != null) {
            return tempTarget;
        }
        return target;
    }
}
