/*
 * A plain RecyclerView adapter over manager beans with a single row layout showing a rounded
 * avatar, nickname and authorization time. Each holder looks up its views once when it is created.
 * A click on a row's click area goes through ManagerItemClickListener, which reports the position
 * and bean captured at bind time to this adapter's package-visible listener.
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
import qiso.czc.model.cn.live.LiveManagerBean;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ImageOptions;

public class LiveManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference and its size is read on every call, so changes the caller makes to the
     * list need a notify call before they show.
     */
    private List<LiveManagerBean> managers;
    OnManagerItemClickListener listener;
    private LayoutInflater inflater;

    public LiveManagerAdapter(Context context, List<LiveManagerBean> managers, OnManagerItemClickListener listener) {
        this.context = context;
        this.managers = managers;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return managers.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception while binding, such as an out-of-range index or a failed cast, is printed.
        // The row then keeps whatever it showed before.
        try {
            LiveManagerBean livebean = managers.get(position);
            // The cast holds because onCreateViewHolder only ever creates ManagerViewHolder.
            ManagerViewHolder myholder = (ManagerViewHolder) holder;
            // An empty icon URL starts no load and clears the image left by a recycled row.
            if (!TextUtils.isEmpty(livebean.getManagerUserIcon())) {
                ImageOptions options = new ImageOptions();
                options.setLoadingRes(R.mipmap.czcnorimg);
                options.setErrorRes(R.mipmap.sy_redbag_tk);
                GlideImageUtlis.getInstance().loadRoundedImage(myholder.headerImage, livebean.getManagerUserIcon(), options, 3);
            } else {
                myholder.headerImage.setImageDrawable(null);
            }
            myholder.nameText.setText(livebean.getManagerNickName());
            // The label text is followed by the raw updated-time value as returned by the bean.
            myholder.descText.setText("授权时间 " + livebean.getUpdatedTime());
            // The position is fixed at bind time; if rows shift without a rebind, clicks report
            // the old index.
            myholder.clickView.setOnClickListener(new ManagerItemClickListener(this, position, livebean));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View inflate = inflater.inflate(R.layout.adapter_live_my_manager_item, parent, false);
        return new ManagerViewHolder(inflate);
    }

    public interface OnManagerItemClickListener {
        void onItemClick(View view, int position, LiveManagerBean bean);
    }

    public class ManagerViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView nameText, descText, removeText;
        View clickView;

        public ManagerViewHolder(View itemView) {
            super(itemView);
            clickView = itemView.findViewById(R.id.mClickView);
            headerImage = (ImageView) itemView.findViewById(R.id.mIvHeader);
            nameText = (TextView) itemView.findViewById(R.id.mTvName);
            descText = (TextView) itemView.findViewById(R.id.mTvDesc);
            removeText = (TextView) itemView.findViewById(R.id.mTvRemove);
        }
    }
}
