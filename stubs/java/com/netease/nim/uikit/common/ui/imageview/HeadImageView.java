// Stands in for the NetEase IM UIKit: an avatar image of a user or a team.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.Map;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the avatar stored for the account; empty when it has none.
     */
    public void loadBuddyAvatar(String account) {
        Map<UserInfoFieldEnum, Object> info = ImStore.getInstance().getUserInfo(account);
        load(info == null ? null : (String) info.get(UserInfoFieldEnum.AVATAR));
    }

    /**
     * Shows the team's icon; empty for a null team or one without an icon.
     */
    public void loadTeamIconByTeam(Team team) {
        load(team == null ? null : team.getIcon());
    }

    private void load(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(url).into(this);
        }
    }
}
