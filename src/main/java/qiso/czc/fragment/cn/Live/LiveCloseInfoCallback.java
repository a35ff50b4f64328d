/*
 * Fills the anchor's end-of-broadcast summary from the close-info reply. On success it loads the
 * round avatar and writes the nickname, the duration and six counters into the finish fragment's
 * views. It also passes the raw view count to the fragment's finishListener. onAfter calls super
 * and then dismisses the fragment's cacheHelper.
 */
package qiso.czc.fragment.cn.Live;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveCloseInfoBean;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.Live.StringUtil;

class LiveCloseInfoCallback extends JsonCallback<LiveCloseInfoBean> {


    final LiveAnchorFinishFragment fragment;

    LiveCloseInfoCallback(LiveAnchorFinishFragment liveviewlayout, Class class1) {
        super(class1);
        this.fragment = liveviewlayout;
    }

    @Override
    public void onAfter(LiveCloseInfoBean livecloseinfobean, Exception exception) {
        super.onAfter(livecloseinfobean, exception);
        fragment.cacheHelper.dismiss();
    }

    @Override
    public void onSuccess(LiveCloseInfoBean livecloseinfobean, Call call, Response response) {
        // A null bean leaves every view unchanged.
        if (livecloseinfobean != null) {
            GlideImageUtlis utlis = GlideImageUtlis.getInstance();
            // The placeholder shown while loading and the fallback shown on error are separate
            // mipmaps.
            ImageOptions options = new ImageOptions();
            options.setLoadingRes(R.mipmap.czcnorimg);
            options.setErrorRes(R.mipmap.sy_redbag_tk);
            utlis.loadCircleImage(fragment.mIvHeader, livecloseinfobean.getHeadImgUrl(), options);
            fragment.mTvNickname.setText(livecloseinfobean.getNickName());
            fragment.mTvLiveDuration.setText((new StringBuilder()).append("直播时长：").append(livecloseinfobean.getLiveDuration()).toString());
            String viewCount = livecloseinfobean.getViewCount();
            // Count fields arrive as strings. An empty or null value shows 0; otherwise the parsed
            // integer is formatted by getNumberStr. A non-numeric string makes parseInt throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(viewCount))
                fragment.mTvViewCount.setText(StringUtil.getNumberStr(Integer.parseInt(viewCount)));
            else
                fragment.mTvViewCount.setText("0");
            String likeNum = livecloseinfobean.getLikeNum();
            if (!TextUtils.isEmpty(likeNum))
                fragment.mTvLikeNum.setText(StringUtil.getNumberStr(Integer.parseInt(likeNum)));
            else
                fragment.mTvLikeNum.setText("0");
            // The listener gets the unparsed viewCount string, which may be null or empty, and it
            // is called before the follow and sales fields are set.
            if (this.fragment.finishListener != null)
                this.fragment.finishListener.onFinished(viewCount);
            String followNum = livecloseinfobean.getFollowNum();
            if (!TextUtils.isEmpty(followNum))
                fragment.mTvFollowNum.setText(StringUtil.getNumberStr(Integer.parseInt(followNum)));
            else
                fragment.mTvFollowNum.setText("0");
            String saleProfit = livecloseinfobean.getSaleProfit();
            // Money fields are parsed as float and formatted by getFloatStr, e.g. "12.5" becomes
            // 12.5f before formatting, and an empty value shows 0.
            if (!TextUtils.isEmpty(saleProfit))
                fragment.mTvSaleProfit.setText(StringUtil.getFloatStr(Float.parseFloat(saleProfit)));
            else
                fragment.mTvSaleProfit.setText("0");
            String saleMoney = livecloseinfobean.getSaleMoney();
            if (!TextUtils.isEmpty(saleMoney))
                fragment.mTvSaleMoney.setText(StringUtil.getFloatStr(Float.parseFloat(saleMoney)));
            else
                fragment.mTvSaleMoney.setText("0");
            String saleNum = livecloseinfobean.getSaleNum();
            if (!TextUtils.isEmpty(saleNum))
                fragment.mTvSaleNum.setText(StringUtil.getNumberStr(Integer.parseInt(saleNum)));
            else
                fragment.mTvSaleNum.setText("0");
        }
    }
}
