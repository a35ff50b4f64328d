// Stands in for the NetEase IM SDK: the in-process store behind every service (nothing leaves the process).
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages get in only through sendMessage (the app's own) and receiveMessage (a test's). Results and
 * observer events are delivered on the main looper, as the app's callbacks expect.
 */
public final class ImStore implements AuthService, FriendService, MsgService, MsgServiceObserve,
        SystemMessageObserver, UserService {

    private static final ImStore instance = new ImStore();

    private String account;
    private boolean notificationEnabled;
    private int systemUnreadCount;
    // in the order they were stored
    private final Map<String, IMMessage> messages = new LinkedHashMap<>();
    // keyed by session type and contact id; the session with the newest message is last
    private final LinkedHashMap<String, RecentContact> recentContacts = new LinkedHashMap<>();
    private final Set<String> friends = new LinkedHashSet<>();
    private final Set<String> mutedAccounts = new HashSet<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, Map<UserInfoFieldEnum, Object>> userInfos = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<Integer>> unreadObservers = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static ImStore getInstance() {
        return instance;
    }

    // ---- AuthService

    @Override
    public synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        // 302: nothing to log in with
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return new Result<>(302, null);
        }
        account = info.getAccount();
        return new Result<>(200, info);
    }

    @Override
    public synchronized void logout() {
        account = null;
    }

    public synchronized String getAccount() {
        return account;
    }

    synchronized void setNotificationEnabled(boolean enabled) {
        notificationEnabled = enabled;
    }

    public synchronized boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    // ---- FriendService

    @Override
    public synchronized boolean isMyFriend(String account) {
        return friends.contains(account);
    }

    @Override
    public synchronized InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) {
            mutedAccounts.remove(account);
        } else {
            mutedAccounts.add(account);
        }
        return new Result<>(200, null);
    }

    public synchronized void addFriend(String account) {
        friends.add(account);
    }

    public synchronized List<String> getFriendAccounts() {
        return new ArrayList<>(friends);
    }

    // ---- teams and user infos

    public synchronized Team getTeam(String teamId) {
        return teams.get(teamId);
    }

    public synchronized List<Team> getTeams() {
        return new ArrayList<>(teams.values());
    }

    @Override
    public synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        Map<UserInfoFieldEnum, Object> info = userInfos.get(account);
        if (info == null) {
            info = new HashMap<>();
            userInfos.put(account, info);
        }
        info.putAll(fields);
        return new Result<>(200, null);
    }

    /**
     * The fields stored for an account, or null when it has none.
     */
    public synchronized Map<UserInfoFieldEnum, Object> getUserInfo(String account) {
        Map<UserInfoFieldEnum, Object> info = userInfos.get(account);
        return info == null ? null : new HashMap<>(info);
    }

    // ---- MsgService

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> recents = new ArrayList<>(recentContacts.values());
        // newest first
        Collections.reverse(recents);
        return new Result<>(200, recents);
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact recent : recentContacts.values()) {
            total += recent.getUnreadCount();
        }
        return total;
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (String uuid : uuids) {
            IMMessage message = messages.get(uuid);
            if (message != null) {
                found.add(message);
            }
        }
        return found;
    }

    /**
     * The messages of one session, oldest first.
     */
    public synchronized List<IMMessage> querySessionMessages(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages.values()) {
            if (message.getSessionType() == sessionType && message.getSessionId().equals(sessionId)) {
                found.add(message);
            }
        }
        return found;
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContact cleared;
        synchronized (this) {
            String key = sessionKey(account, sessionType);
            RecentContact recent = recentContacts.get(key);
            if (recent == null || recent.getUnreadCount() == 0) {
                return;
            }
            cleared = new RecentContact(account, sessionType,
                    messages.get(recent.getRecentMessageId()), 0);
            recentContacts.put(key, cleared);
        }
        notifyObservers(recentObservers, Collections.singletonList(cleared));
    }

    /**
     * A message the user sends: stored, and its session becomes the newest recent contact.
     */
    public void sendMessage(IMMessage message) {
        store(message, false);
    }

    /**
     * A message from someone else (only a test calls this): as sendMessage, and the session's unread
     * count goes up by one and the receive observers are told.
     */
    public void receiveMessage(IMMessage message) {
        store(message, true);
    }

    private void store(IMMessage message, boolean incoming) {
        RecentContact recent;
        synchronized (this) {
            messages.put(message.getUuid(), message);
            String key = sessionKey(message.getSessionId(), message.getSessionType());
            RecentContact old = recentContacts.remove(key);
            int unread = old == null ? 0 : old.getUnreadCount();
            if (incoming) {
                unread++;
            }
            recent = new RecentContact(message.getSessionId(), message.getSessionType(), message, unread);
            recentContacts.put(key, recent);
        }
        if (incoming) {
            notifyObservers(receiveObservers, Collections.singletonList(message));
        }
        notifyObservers(recentObservers, Collections.singletonList(recent));
    }

    private static String sessionKey(String contactId, SessionTypeEnum sessionType) {
        return sessionType + "/" + contactId;
    }

    // ---- observers

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    @Override
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        register(unreadObservers, observer, register);
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    private <T> void notifyObservers(List<Observer<T>> observers, final T event) {
        for (final Observer<T> observer : observers) {
            post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(event);
                }
            });
        }
    }

    private synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /**
     * A finished request: its callback, once set, is called on the main looper.
     */
    private final class Result<T> implements InvocationFuture<T> {

        private final int code;
        private final T value;

        Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (code == 200) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }
    }
}
