/*
 * Binds activity cards into cells a third of the screen wide and 21 dp taller than wide, and wires
 * each card's edit and delete buttons. The click classes read this adapter's package-visible
 * listener at click time and pass it the view, the current adapter position and the card bean.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.Live.LiveThemeView;
import qiso.czc.utils.common.ScreenUtils;

public class ActivityCardAdapter extends BaseRecyclerAdapter<LiveRoomInfo.ActivityCardBean> {
    /**
     * May be null; both click classes check it before calling.
     */
    ActivityCardClickListener listener;
    private int itemWidth = 0;
    private int itemHeight = 0;

    public ActivityCardAdapter(Context context, List<LiveRoomInfo.ActivityCardBean> liveGoodsList, ActivityCardClickListener listener) {
        super(context, R.layout.adapter_live_info_card_item, liveGoodsList);
        // Computed once per adapter. On a 1080 px wide screen a cell is 360 px wide, and its
        // height is 360 px plus 21 dp converted to pixels.
        itemWidth = ScreenUtils.getScreenWidth(context) / 3;
        itemHeight = itemWidth + ScreenUtils.dip2px(context, 21);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveRoomInfo.ActivityCardBean card) {
        View layout = holder.getView(R.id.mContentView);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Written on every bind because recycled holders keep the params of their previous row;
        // requestLayout makes the new size take effect.
        params.width = itemWidth;
        params.height = itemHeight;
        layout.requestLayout();

        LiveThemeView live_theme_view = (LiveThemeView) holder.getView(R.id.mLiveThemeView);
        live_theme_view.upateData(card);

        TextView tv_edit = (TextView) holder.getView(R.id.tv_edit);
        TextView tv_del = (TextView) holder.getView(R.id.tv_del);

        // New listener objects capture this holder, so the position is read when the button is
        // clicked, not when the row is bound.
        tv_edit.setOnClickListener(new ActivityCardEditListener(this, holder, card));
        tv_del.setOnClickListener(new ActivityCardDeleteListener(this, holder, card));

    }

    public interface ActivityCardClickListener {
        void onDelete(View view, int position, LiveRoomInfo.ActivityCardBean bean);

        void onEdit(View view, int position, LiveRoomInfo.ActivityCardBean bean);
    }
}
