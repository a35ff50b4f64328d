/*
 * IM message filter that hides team-update notifications which change the team icon, when
 * ImSettings turns that option on. A message is ignored only when the setting is on, its
 * attachment is an UpdateTeamAttachment, and the updated fields include ICON. An update that
 * changes the name and the icon together is therefore hidden too.
 */
package qiso.czc.im;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.util.Map;

import qiso.czc.im.setup.account.ImSettings;
import qiso.czc.service.cn.ImageLoaderApplication;

class TeamIconUpdateFilter implements IMMessageFilter {

    final ImageLoaderApplication owner;

    TeamIconUpdateFilter(ImageLoaderApplication owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldIgnore(IMMessage message) {
        // 消息过滤：群成员更新群头像后下述通知类型的消息不显示。
        if (ImSettings.isTeamIconUpdateIgnored()
                && message.getAttachment() != null
                && message.getAttachment() instanceof UpdateTeamAttachment) {
            // 选择性的过滤掉某类消息
            UpdateTeamAttachment updateTeamAttachment = (UpdateTeamAttachment) message.getAttachment();

            Map<TeamFieldEnum, Object> map = updateTeamAttachment.getUpdatedFields();
            // Any ICON key is enough, whatever its value and whatever other fields share the
            // update; with no ICON key, the loop ends and the message is shown.
            for (Map.Entry<TeamFieldEnum, Object> entry : map.entrySet()) {
                if (entry.getKey() == TeamFieldEnum.ICON) {
                    return true;
                }
            }
        }
        return false;
    }
}
