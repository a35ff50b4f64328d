// Stands in for the NetEase IM UIKit: the recent-contact list (the store's sessions, newest first, by name); the app's callback answers clicks and unread counts.
package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the UIKit's list, which shows avatars and unread badges, keeps pinned sessions on top and
 * offers delete or pin on long press, this stub shows one text line per contact (name, time,
 * digest), reloads the whole list on every change, ignores long presses and never asks the
 * callback for a tip-message digest.
 */
public class RecentContactsFragment extends Fragment {

    private RecentContactsCallback callback;
    private final List<RecentContact> recents = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            loadRecentContacts();
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onItemClick(recents.get(position));
                }
            }
        });
        ImStore.getInstance().observeRecentContact(recentObserver, true);
        loadRecentContacts();
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImStore.getInstance().observeRecentContact(recentObserver, false);
    }

    private void loadRecentContacts() {
        ImStore.getInstance().queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (code != 200 || adapter == null) {
                    return;
                }
                recents.clear();
                recents.addAll(result);
                adapter.clear();
                for (RecentContact recent : recents) {
                    adapter.add(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()) + "  " + RecentViewHolderHelper.getRecentChatTime(recent)
                            + "\n" + digestOf(recent));
                }
                if (callback != null) {
                    callback.onRecentContactsLoaded();
                    callback.onUnreadCountChange(ImStore.getInstance().getTotalUnreadCount());
                }
            }
        });
    }

    /**
     * A message with an attachment shows the callback's digest of it, when it gives one.
     */
    private String digestOf(RecentContact recent) {
        List<IMMessage> messages = ImStore.getInstance().queryMessageListByUuidBlock(
                Collections.singletonList(recent.getRecentMessageId()));
        if (callback != null && !messages.isEmpty() && messages.get(0).getAttachment() != null) {
            String digest = callback.getDigestOfAttachment(messages.get(0).getAttachment());
            if (digest != null) {
                return digest;
            }
        }
        return RecentViewHolderHelper.descOfMsg(recent);
    }
}
