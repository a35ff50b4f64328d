/*
 * Binds the entries of one report category. Each row shows the entry's report text, and a tap
 * passes the row view to the shared listener with the entry as its tag.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveReportModel;

public class LiveReportContentAdapter extends BaseRecyclerAdapter<LiveReportModel.ListBean> {
    /**
     * LiveReportAdapter passes in the same listener for every category's inner list.
     */
    View.OnClickListener listener;

    public LiveReportContentAdapter(Context context, int layoutId, List<LiveReportModel.ListBean> list, View.OnClickListener listener) {
        super(context, layoutId, list);
        this.listener = listener;
    }

    public void bindContentItem(BaseViewHolder holder, LiveReportModel.ListBean contentBean) {
        TextView tvContent = (TextView) holder.getView(R.id.tvliveReportContent);
        RelativeLayout layoutLiveReport = (RelativeLayout) holder.getView(R.id.rlliveReport);
        tvContent.setText(contentBean.getReportContent());
        // The tag is set again on every bind, so a recycled row always carries the entry it is
        // showing now.
        layoutLiveReport.setTag(contentBean);
        layoutLiveReport.setOnClickListener(this.listener);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveReportModel.ListBean bean) {
        bindContentItem(holder, bean);
    }
}
