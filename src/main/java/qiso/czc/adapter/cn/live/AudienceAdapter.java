/*
 * Binds online audience rows: a shortened nickname, a circular avatar, and a manager badge when
 * userType is 1. A single click listener supplied by the caller serves every row. It is set on the
 * avatar, which holds the row's bean under a keyed tag, and in some modes on the pull-black
 * button, which holds the bean under its plain tag. setMode swaps the mode and rebinds every row.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveOnlineUserBean;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ImageOptions;

public class AudienceAdapter extends BaseRecyclerAdapter<LiveOnlineUserBean.AudiencesBean> {
    private int mode;

    public AudienceAdapter(Context context, Integer layoutId, List<LiveOnlineUserBean.AudiencesBean> audiences, int mode, View.OnClickListener clickListener) {
        super(context, layoutId, audiences);
        this.mContext = context;
        this.mode = mode;
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final LiveOnlineUserBean.AudiencesBean audiencesBean) {
        bindAudience(holder, audiencesBean);
    }

    private void bindAudience(final BaseViewHolder holder, final LiveOnlineUserBean.AudiencesBean audiencesBean) {
        ImageView ivOnlineUserIcon = (ImageView) holder.getView(R.id.ivOnlineUserIcon);
        TextView tvOnlineUserName = (TextView) holder.getView(R.id.tvOnlineUserName);
        TextView tvOnlineUserPullBlack = (TextView) holder.getView(R.id.tvOnlineUserPullBlack);
        TextView tvOnlineUserManager = (TextView) holder.getView(R.id.tvOnlineUserManager);
        //用户名配置，截取5个字从0开始
        tvOnlineUserName.setText(audiencesBean.getNickName());
        // For example, "ABCDEFG" (7 chars) is shown as "ABCDE…". Names of five characters or
        // fewer, and empty names, are shown unchanged.
        if (!TextUtils.isEmpty(audiencesBean.getNickName()) && audiencesBean.getNickName().length() > 5)
            tvOnlineUserName.setText(audiencesBean.getNickName().substring(0, 5) + "…");
        // The bean is stored in a keyed tag (Glide keeps its request in the plain one) because one listener instance serves every row.
        ivOnlineUserIcon.setTag(R.id.ivOnlineUserIcon, audiencesBean);
        ImageOptions options = new ImageOptions();
        options.setLoadingRes(R.mipmap.czcnorimg);
        options.setErrorRes(R.mipmap.sy_redbag_tk);
        GlideImageUtlis.getInstance().loadCircleImage(ivOnlineUserIcon, audiencesBean.getHeadImgUrl(), options);
        ivOnlineUserIcon.setOnClickListener(clickListener);
        // The badge is reset to GONE before the check, so a recycled manager row does not keep it
        // on an ordinary user.
        tvOnlineUserManager.setVisibility(View.GONE);
        if (audiencesBean.getUserType() == 1) {
            tvOnlineUserManager.setVisibility(View.VISIBLE);
        }
        // Mode 0 hides the button, as does mode 2 for a manager. In every other case the button is
        // given the bean tag and the shared listener, so the listener can identify the row through
        // the plain tag.
        if (mode == 0) {
            tvOnlineUserPullBlack.setVisibility(View.GONE);
        } else if (mode == 2 && audiencesBean.getUserType() == 1) {
            tvOnlineUserPullBlack.setVisibility(View.GONE);
        } else {
            tvOnlineUserPullBlack.setTag(audiencesBean);
            tvOnlineUserPullBlack.setOnClickListener(clickListener);
            tvOnlineUserPullBlack.setVisibility(View.GONE);
        }
    }

    private Context mContext;

    /**
     * One instance is shared by all rows; it tells rows apart only through the tags set during
     * binding.
     */
    private View.OnClickListener clickListener;

    /**
     * notifyDataSetChanged rebinds every visible row, so the pull-black button state follows the
     * new mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
