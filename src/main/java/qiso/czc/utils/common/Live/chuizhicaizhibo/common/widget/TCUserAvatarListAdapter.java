/*
 * RecyclerView adapter that shows each entry of userAvatarList as a square avatar image built in
 * code. The picture is loaded from the entry's headpic through Glide.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.utils.common.Live.chuizhicaizhibo.common.msg.TCSimpleUserInfo;

/**
 * 直播间观众头像列表（不含主播 pusherId 本人）。
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {

    private final Context context;
    private final String pusherId;
    /**
     * Item count and binding both read this list, so adapter positions map one-to-one onto its
     * entries.
     */
    private final List<TCSimpleUserInfo> userAvatarList = new ArrayList<>();

    public TCUserAvatarListAdapter(Context context, String pusherId) {
        this.context = context;
        this.pusherId = pusherId;
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 36 dp converted to pixels by screen density: density 3.0 gives 108 px per side, and the
        // cast truncates any fraction.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        ImageView avatar = new ImageView(context);
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // Center-crop fills the square without distortion and trims pictures that are not square.
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new AvatarViewHolder(avatar);
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        // Glide ties the request to the image view, so a rebound holder replaces any earlier load
        // for that view.
        Glide.with(context).load(userAvatarList.get(position).headpic).into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return userAvatarList.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {

        final ImageView avatar;

        AvatarViewHolder(ImageView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }
}
