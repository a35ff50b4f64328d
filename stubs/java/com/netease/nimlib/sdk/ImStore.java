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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages get in only through sendMessage, from the account logged in here: each P2P message reaches the
 * sender's and the receiver's recent contacts (one unread more for the receiver), so that the receiver
 * sees it once logged in here. Results and observer events are delivered on the main looper, as the app's
 * callbacks expect; the observers belong to the account logged in.
 */
public final class ImStore implements AuthService, FriendService, MsgService, MsgServiceObserve,
        SystemMessageObserver, UserService {

    private static final ImStore instance = new ImStore();

    private String account;
    private boolean notificationEnabled;
    private int systemUnreadCount;
    // in the order they were stored
    private final Map<String, IMMessage> messages = new LinkedHashMap<>();
    // per account: its sessions keyed by session type and contact id; the session with the newest message is last
    private final Map<String, LinkedHashMap<String, RecentContact>> recentContacts = new HashMap<>();
    // per account: its friends, and the friends it muted
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Set<String>> mutedAccounts = new HashMap<>();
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
        return ownSet(friends, this.account).contains(account);
    }

    @Override
    public synchronized InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) {
            ownSet(mutedAccounts, this.account).remove(account);
        } else {
            ownSet(mutedAccounts, this.account).add(account);
        }
        return new Result<>(200, null);
    }

    @Override
    public synchronized boolean isNeedMessageNotify(String account) {
        return !ownSet(mutedAccounts, this.account).contains(account);
    }

    /**
     * Makes two accounts friends of each other (the app's server does it when one adds the other).
     */
    public synchronized void addFriend(String account, String friend) {
        ownSet(friends, account).add(friend);
        ownSet(friends, friend).add(account);
    }

    public synchronized List<String> getFriendAccounts() {
        return new ArrayList<>(ownSet(friends, account));
    }

    private static Set<String> ownSet(Map<String, Set<String>> sets, String account) {
        Set<String> set = sets.get(account);
        if (set == null) {
            set = new LinkedHashSet<>();
            sets.put(account, set);
        }
        return set;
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
        putUserInfo(account, fields);
        return new Result<>(200, null);
    }

    /**
     * Stores fields of an account's user info (the app's server gives the chat its users' names).
     */
    public synchronized void putUserInfo(String account, Map<UserInfoFieldEnum, Object> fields) {
        Map<UserInfoFieldEnum, Object> info = userInfos.get(account);
        if (info == null) {
            info = new HashMap<>();
            userInfos.put(account, info);
        }
        info.putAll(fields);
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
        List<RecentContact> recents = new ArrayList<>(recentsOf(account).values());
        // newest first
        Collections.reverse(recents);
        return new Result<>(200, recents);
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact recent : recentsOf(account).values()) {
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
     * The messages of one session of the account logged in, oldest first.
     */
    public synchronized List<IMMessage> querySessionMessages(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages.values()) {
            // a P2P message is in a session of the account logged in when it sent it or it was sent to it
            boolean own = message.getSessionType() != SessionTypeEnum.P2P || account != null
                    && (account.equals(message.getFromAccount()) || message.getSessionId().equals(message.getFromAccount()));
            if (message.getSessionType() == sessionType && own && sessionId.equals(message.getSessionId())) {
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
            LinkedHashMap<String, RecentContact> recents = recentsOf(this.account);
            RecentContact recent = recents.get(key);
            if (recent == null || recent.getUnreadCount() == 0) {
                return;
            }
            cleared = new RecentContact(account, sessionType,
                    messages.get(recent.getRecentMessageId()), 0);
            recents.put(key, cleared);
        }
        notifyObservers(recentObservers, Collections.singletonList(cleared));
    }

    /**
     * A message the user sends: stored, its session becomes the sender's newest recent contact and, for a
     * P2P message, the receiver's too, with one unread more.
     */
    public void sendMessage(IMMessage message) {
        RecentContact own = null;
        synchronized (this) {
            messages.put(message.getUuid(), message);
            // sent by the account logged in, so the session id is the receiver
            String from = message.getFromAccount();
            String to = message.getSessionId();
            Map<String, String> contacts = new LinkedHashMap<>();
            contacts.put(from, to);
            if (message.getSessionType() == SessionTypeEnum.P2P && !to.equals(from)) {
                contacts.put(to, from);
            }
            for (Map.Entry<String, String> entry : contacts.entrySet()) {
                String owner = entry.getKey();
                if (owner == null) {
                    continue;
                }
                String key = sessionKey(entry.getValue(), message.getSessionType());
                LinkedHashMap<String, RecentContact> recents = recentsOf(owner);
                RecentContact old = recents.remove(key);
                int unread = (old == null ? 0 : old.getUnreadCount()) + (owner.equals(from) ? 0 : 1);
                RecentContact recent = new RecentContact(entry.getValue(), message.getSessionType(), message, unread);
                recents.put(key, recent);
                if (owner.equals(account)) {
                    own = recent;
                }
            }
        }
        if (own != null) {
            notifyObservers(recentObservers, Collections.singletonList(own));
        }
    }

    private LinkedHashMap<String, RecentContact> recentsOf(String account) {
        LinkedHashMap<String, RecentContact> recents = recentContacts.get(account);
        if (recents == null) {
            recents = new LinkedHashMap<>();
            recentContacts.put(account, recents);
        }
        return recents;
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
