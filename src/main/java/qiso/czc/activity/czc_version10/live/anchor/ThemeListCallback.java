/*
 * Loads the theme backgrounds into LiveThemeCreateActivity.cardBgList, giving each a numbered
 * label and the card's text, and marks one as selected before refreshing the adapter.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import c.b.a.e.g;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.live.LiveCardBgBean;
import qiso.czc.utils.common.Live.NumberConvertUtils;

class ThemeListCallback extends JsonListCallback<LiveCardBgBean> {
    final LiveThemeCreateActivity activity;

    ThemeListCallback(LiveThemeCreateActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }
    @Override
    public void onSuccess(List<LiveCardBgBean> cardBgList, Call call, Response response) {
        // Clearing first means repeated loads replace the list instead of adding to it; a null or
        // empty response leaves it empty.
        activity.cardBgList.clear();
        if (cardBgList != null && !cardBgList.isEmpty()) {
            for (int i = 0; i < cardBgList.size(); i++) {
                // Labels start at 1, e.g. the third item (i = 2) gets the label built from
                // numberToChinese(3).
                int j = i + 1;
                String bgIndex = "主题背景" + NumberConvertUtils.numberToChinese(j);
                String title = "";
                String secondTitle = "";
                String context = "";
                // An existing card supplies the title, subtitle and content; without one, fixed
                // sample text is used.
                if (activity.cardInfo != null) {
                    title = activity.cardInfo.getTitle();
                    secondTitle = activity.cardInfo.getSubTitle();
                    context = activity.cardInfo.getContent();
                } else {
                    title = "示例优选官方直播";
                    secondTitle = "直播好物分享";
                    context = "整点抽奖";
                }
                LiveCardBgBean model = cardBgList.get(i);
                model.setTitle(title);
                model.setSecondTitle(secondTitle);
                model.setContent(context);
                model.setThemeBgStr(bgIndex);
                // Marks the item whose id matches the card's saved background and shows its label,
                // so editing a card restores its selection.
                if (activity.cardInfo != null && activity.cardInfo.getBackgroudStaticId().equals(model.getId())) {
                    activity.mTvTheme.setText(bgIndex);
                    model.setChecked(true);
                }
                activity.cardBgList.add(model);
            }
        }
        // A new card (no cardInfo) has the first background selected by default; an existing card
        // keeps only the match found above.
        if (activity.cardInfo == null && activity.cardBgList != null && !activity.cardBgList.isEmpty()) {
            activity.cardBgList.get(0).setChecked(true);
        }

        activity.cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBefore(g request) {
        // Only the base class's handling runs.
        super.onBefore(request);
    }

    @Override
    public void onAfter(List<LiveCardBgBean> bannerBeans, Exception e) {
        // Only the base class's handling runs.
        super.onAfter(bannerBeans, e);
    }
}
