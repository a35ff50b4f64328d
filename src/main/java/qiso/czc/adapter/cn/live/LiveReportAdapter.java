/*
 * Binds report categories as rows. Each row shows the category name and an inner vertical list of
 * that category's entries. The click listener passed in is handed to every inner
 * LiveReportContentAdapter, so one handler gets taps from entries in every category.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveReportModel;

public class LiveReportAdapter extends BaseRecyclerAdapter<LiveReportModel> {
    private Context mContext;
    private View.OnClickListener listener;

    /**
     * resId is unboxed, so passing null throws NullPointerException.
     */
    public LiveReportAdapter(Context context, Integer resId, List<LiveReportModel> list, View.OnClickListener listener) {
        super(context, resId.intValue(), list);
        this.mContext = context;
        this.listener = listener;
    }

    public void bindReportItem(BaseViewHolder holder, LiveReportModel bean) {
        TextView tvReportTitle = (TextView) holder.getView(R.id.tvliveReportTitle);
        RecyclerView contentRecyclerView = (RecyclerView) holder.getView(R.id.listview);
        tvReportTitle.setText(bean.getName());
        // A new layout manager and a new inner adapter are created on every bind, including binds
        // of recycled rows.
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        contentRecyclerView.setAdapter(new LiveReportContentAdapter(this.mContext, R.layout.adapter_livereport_content_item, bean.getList(), this.listener));
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveReportModel bean) {
        bindReportItem(holder, bean);
    }
}
