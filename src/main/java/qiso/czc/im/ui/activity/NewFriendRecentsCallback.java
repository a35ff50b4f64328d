/*
 * Fills the "新的好友" list from a recent-contacts query. It keeps the whole list on the activity and
 * shows only contacts that FriendService does not report as friends.
 */
package qiso.czc.im.ui.activity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 最近联系人查询结果：还不是好友的填入“新的好友”列表。
 */
class NewFriendRecentsCallback implements RequestCallback<List<RecentContact>> {
    final NewFriendListActivity activity;

    NewFriendRecentsCallback(NewFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<RecentContact> recents) {
        // The full result, friends included, is kept on the activity.
        activity.recentContacts = recents;
        // The adapter list is emptied first, so a null result shows an empty list.
        activity.adapter.getItems().clear();
        if (recents != null) {
            for (RecentContact recent : recents) {
                // 已是好友的不再列出
                if (!NIMClient.getService(FriendService.class).isMyFriend(recent.getContactId())) {
                    activity.adapter.getItems().add(recent);
                }
            }
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
