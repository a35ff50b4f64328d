/*
 * Shows blacklisted audience members in a RecyclerView, one row per LiveBlackListBean, with
 * avatar, nickname, update time and the name of the operator who added the entry. Each bind
 * attaches a BlackListClickListener that carries the row's position and bean and forwards taps to
 * the OnBlackItemClickListener given to the constructor. The adapter reads the given list
 * directly, so the caller changes that list and then notifies the adapter.
 */
package qiso.czc.adapter.cn.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveBlackListBean;
import qiso.czc.utils.common.GlideImageUtlis;

public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LiveBlackListBean> blackList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible so BlackListClickListener can read it when a row is tapped; it may be null,
     * which the click path checks.
     */
    OnBlackItemClickListener listener;

    public BlackListAdapter(Context context, List<LiveBlackListBean> blackList, OnBlackItemClickListener listener) {
        this.context = context;
        this.blackList = blackList;
        this.listener = listener;

        // Built once here and reused for every row in onCreateViewHolder.
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return blackList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception while binding is printed and swallowed, so a bad bean leaves that row
        // partly filled instead of propagating.
        try {
            LiveBlackListBean bean = blackList.get(position);
            // The cast holds because onCreateViewHolder is the only place holders are made and it
            // always returns a BlackListViewHolder.
            BlackListViewHolder blackListHolder = (BlackListViewHolder) holder;
            // An empty icon URL skips loading and clears the avatar left by a recycled row.
            if (! TextUtils.isEmpty(bean.getAudienceUserIcon())){
                GlideImageUtlis.getInstance().loadImageDefault(blackListHolder.headerView,bean.getAudienceUserIcon());
            } else {
                blackListHolder.headerView.setImageDrawable(null);
            }
            blackListHolder.nameView.setText(bean.getAudienceNickName());
            blackListHolder.timeView.setText("直播时间 "+ bean.getUpdatedTime());
            blackListHolder.managerView.setText("管理员："+bean.getOperatorNickName());
            // A new listener is set on each bind, replacing the one from the row's previous item;
            // the position it keeps is the one at bind time.
            blackListHolder.clickView.setOnClickListener(new BlackListClickListener(this,position,bean));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.adapter_live_black_list_item, parent, false);
        return new BlackListViewHolder(view);
    }

    /**
     * Receives the tapped view, the position captured at bind time and the row's bean.
     */
    public interface OnBlackItemClickListener {
        void onItemClick(View v, int position, LiveBlackListBean bean);
    }

    public class BlackListViewHolder extends RecyclerView.ViewHolder {
        View clickView;
        ImageView headerView;
        TextView nameView;
        TextView timeView;
        TextView managerView;
        TextView removeView;
        public BlackListViewHolder(View itemView) {
            super(itemView);
            clickView = itemView.findViewById(R.id.mClickView);
            headerView = (ImageView) itemView.findViewById(R.id.mIvHeader);
            nameView = (TextView) itemView.findViewById(R.id.mTvName);
            timeView = (TextView) itemView.findViewById(R.id.mTvTime);
            managerView = (TextView) itemView.findViewById(R.id.mTvManagerName);
            removeView = (TextView) itemView.findViewById(R.id.mTvRemove);
        }
    }
}
