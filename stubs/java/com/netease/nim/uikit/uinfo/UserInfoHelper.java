// Stands in for the NetEase IM UIKit: the name shown for a user or a team.
package com.netease.nim.uikit.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.Map;

public class UserInfoHelper {

    /**
     * The team's name for a team, the user's name otherwise; the id itself when no name is stored.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        String name;
        if (sessionType == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(id);
            name = team == null ? null : team.getName();
        } else {
            Map<UserInfoFieldEnum, Object> info = ImStore.getInstance().getUserInfo(id);
            name = info == null ? null : (String) info.get(UserInfoFieldEnum.Name);
        }
        return TextUtils.isEmpty(name) ? id : name;
    }
}
