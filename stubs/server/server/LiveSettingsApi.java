package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The anchor's own live pages: the room settings (managers, shield words, blacklist), the identity
 * check, the info cards and the anchor's live notice.
 */
final class LiveSettingsApi {

    static final int MAX_MANAGERS = 5;
    static final int MAX_WORDS = 10;
    static final int MAX_BLACKS = 100;
    static final int MAX_CARDS = 30;
    /** How many minutes before its start a notice may go live, and how late the anchor may be before it ends. */
    static final int EARLY_MINUTES = 30;
    static final int LATE_MINUTES = 30;

    private LiveSettingsApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("liveinfomanager/queryLiveInfoOption", p -> {
            Store.User anchor = anchor(store, p);
            Map<String, Integer> answer = new LinkedHashMap<>();
            answer.put("liveManagerNum", anchor.liveManagers.size());
            answer.put("liveManagerMaxNum", MAX_MANAGERS);
            answer.put("liveSensitiveWordNum", anchor.liveWords.size());
            answer.put("liveSensitiveWordMaxNum", MAX_WORDS);
            answer.put("liveBlackNum", anchor.liveBlacks.size());
            answer.put("liveBlackMaxNum", MAX_BLACKS);
            return answer;
        });

        // The managers, newest first; a manager's id is its user id.
        server.on("liveinfomanager/queryLiveManager", p -> {
            Store.User anchor = anchor(store, p);
            List<Map<String, String>> rows = new ArrayList<>();
            for (Store.LiveMember m : anchor.liveManagers) {
                Store.User user = store.userById(m.userId);
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", m.userId);
                row.put("managerUserId", m.userId);
                row.put("managerNickName", user.storeName);
                row.put("managerUserIcon", store.root + "img/user-" + m.userId + ".png");
                row.put("presenterUserId", anchor.userid);
                row.put("updatedTime", m.time);
                rows.add(0, row);
            }
            return Store.page(rows, p.get("pageCount"), size(p));
        });

        server.on("liveinfomanager/removeLiveManager", p -> {
            Store.User anchor = anchor(store, p);
            if (!anchor.liveManagers.remove(LiveManageApi.member(anchor.liveManagers, p.get("liveInfoManagerId")))) throw fail("管理员不存在");
            return "管理员移除成功";
        });

        server.on("liveinfomanager/queryLiveSensitiveWord", p -> Store.page(anchor(store, p).liveWords, p.get("pageCount"), size(p)));

        server.on("liveinfomanager/addLiveSensitiveWord", p -> {
            Store.User anchor = anchor(store, p);
            String content = p.getOrDefault("content", "").trim();
            if (content.isEmpty()) throw fail("请输入屏蔽词");
            for (Store.LiveWord w : anchor.liveWords) {
                if (w.content.equals(content)) throw fail("屏蔽词已存在");
            }
            if (anchor.liveWords.size() >= MAX_WORDS) throw fail("关键词超过" + MAX_WORDS + "个，请删除后重新添加");
            Store.LiveWord word = new Store.LiveWord();
            word.id = store.nextId("LW");
            word.content = content;
            anchor.liveWords.add(word);
            return "";
        });

        server.on("liveinfomanager/removeLiveSensitiveWord", p -> {
            Store.User anchor = anchor(store, p);
            if (!anchor.liveWords.removeIf(w -> w.id.equals(p.get("liveSensitiveWordId")))) throw fail("屏蔽词不存在");
            return "";
        });

        // The blacklist, newest first, with who put each user on it.
        server.on("liveinfomanager/queryLiveBlack", p -> {
            Store.User anchor = anchor(store, p);
            List<Map<String, String>> rows = new ArrayList<>();
            for (Store.LiveMember m : anchor.liveBlacks) {
                Store.User operator = store.userById(m.operatorId);
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", m.userId);
                row.put("audienceUserId", m.userId);
                row.put("audienceNickName", store.userById(m.userId).storeName);
                row.put("audienceUserIcon", store.root + "img/user-" + m.userId + ".png");
                row.put("operatorUserId", m.operatorId);
                row.put("operatorNickName", operator == null ? "" : operator.storeName);
                row.put("createTime", m.time);
                row.put("updatedTime", m.time);
                rows.add(0, row);
            }
            return Store.page(rows, p.get("pageCount"), size(p));
        });

        server.on("liveinfomanager/removeLiveBlack", p -> {
            Store.User anchor = anchor(store, p);
            if (!anchor.liveBlacks.remove(LiveManageApi.member(anchor.liveBlacks, p.get("liveBlackId")))) throw fail("该用户不在黑名单中");
            return "黑名单移除成功";
        });

        // The identity check: the reasons it fails, comma-separated; passed, it is the user's ID card on record and the anchor may go live.
        server.on("liveAuth/authAdd", p -> {
            Store.User user = anchor(store, p);
            String name = p.getOrDefault("realName", "").trim();
            String number = p.getOrDefault("cardNumber", "").trim().toUpperCase();
            List<String> reasons = new ArrayList<>();
            if (name.isEmpty()) reasons.add("姓名不能为空");
            else if (user.userName != null && !user.userName.equals(name)) reasons.add("姓名与注册信息不一致");
            if (!idCardValid(number)) reasons.add("身份证号码不正确");
            if (p.getOrDefault("idcardUrl", "").isEmpty() || p.getOrDefault("idcardBgUrl", "").isEmpty()) reasons.add("请上传身份证正反面照片");
            if (!reasons.isEmpty()) throw fail(String.join(",", reasons));
            Store.Identity identity = store.identity(user.userid);
            identity.name = name;
            identity.identityCard = number;
            identity.identityImgFace = p.get("idcardUrl");
            identity.identityImgBack = p.get("idcardBgUrl");
            identity.examine = "已认证";
            AnchorApi.anchor(store, user.userid).authStatus = "2";
            return "认证通过";
        });

        // The anchor's info cards with their backgrounds' picture and colours.
        server.on("liveinfomanager/queryCarsByUserId", p -> {
            String userId = p.getOrDefault("userId", p.get("uid"));
            List<Map<String, String>> rows = new ArrayList<>();
            for (Store.LiveCard c : store.live.cards) {
                if (!c.userId.equals(userId)) continue;
                Store.LiveCardBg bg = background(store, c.backgroudStaticId);
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", c.id);
                row.put("title", c.title);
                row.put("subTitle", c.subTitle);
                row.put("content", c.content);
                row.put("backgroudStaticId", c.backgroudStaticId);
                row.put("imgUrl", bg.url);
                row.put("firstColor", bg.firstColor);
                row.put("secondColor", bg.secondColor);
                row.put("thirdColor", bg.thirdColor);
                rows.add(row);
            }
            return rows;
        });

        server.on("liveAuth/cardBgList", p -> store.live.cardBgs);

        server.on("liveAuth/cardAdd", p -> {
            Store.User anchor = anchor(store, p);
            int cards = 0;
            for (Store.LiveCard c : store.live.cards) cards += c.userId.equals(anchor.userid) ? 1 : 0;
            if (cards >= MAX_CARDS) throw fail("信息卡最多" + MAX_CARDS + "张");
            Store.LiveCard card = new Store.LiveCard();
            card.id = store.nextId("LC");
            card.userId = anchor.userid;
            fill(store, card, p);
            store.live.cards.add(card);
            return "";
        });

        server.on("liveAuth/cardUpdate", p -> {
            fill(store, card(store, p, p.get("id")), p);
            return "";
        });

        server.on("liveAuth/cardDel", p -> {
            store.live.cards.remove(card(store, p, p.get("cardId")));
            return "";
        });

        // The anchor's notice: its announced room, with how early it may start and how late it ends.
        server.on("bbsuser/queryUserLiveInfo", p -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Store.LiveRoom r : store.live.rooms) {
                if (!r.userId.equals(p.get("beViewUserId")) || r.status != 0 || r.deleteFlag != 0 || r.preStartTime == null) continue;
                Map<String, Object> info = LiveApi.summary(store, r, p.get("uid"));
                info.put("preStartTime", "");
                info.put("preStartTimeDate", r.preStartTime);
                Map<String, Object> notice = new LinkedHashMap<>();
                notice.put("liveInfo", info);
                notice.put("preTime", EARLY_MINUTES);
                notice.put("endAfterTime", LATE_MINUTES);
                notice.put("isFollow", LiveApi.stars(store, p.get("uid")).contains(r.userId) ? 1 : 0);
                notice.put("isRemind", r.reminders.contains(p.get("uid")) ? 1 : 0);
                answer.add(notice);
            }
            return answer;
        });

        // Only the room's anchor deletes it.
        server.on("liveinfomanager/deleteLiveInfo", p -> {
            Store.LiveRoom room = LiveApi.room(store, p.get("liveInfoId"), null);
            if (!room.userId.equals(p.get("uid"))) throw fail("只能删除自己的直播");
            room.deleteFlag = 1;
            return "";
        });
    }

    /** The anchor the request is for: presenterUserId, else the caller. */
    private static Store.User anchor(Store store, Map<String, String> p) throws ApiServer.Failure {
        Store.User user = store.userById(p.getOrDefault("presenterUserId", p.get("uid")));
        if (user == null) throw new ApiServer.Failure("FAIL", "请先登录", "1");
        return user;
    }

    private static int size(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("pageSize", "20"));
    }

    private static Store.LiveCardBg background(Store store, String id) throws ApiServer.Failure {
        for (Store.LiveCardBg bg : store.live.cardBgs) {
            if (bg.id.equals(id)) return bg;
        }
        throw fail("请选择主题背景");
    }

    /** The caller's card of that id. */
    private static Store.LiveCard card(Store store, Map<String, String> p, String id) throws ApiServer.Failure {
        for (Store.LiveCard c : store.live.cards) {
            if (c.id.equals(id) && c.userId.equals(p.get("uid"))) return c;
        }
        throw fail("信息卡不存在");
    }

    private static void fill(Store store, Store.LiveCard card, Map<String, String> p) throws ApiServer.Failure {
        String title = p.getOrDefault("title", "").trim();
        String subTitle = p.getOrDefault("subTitle", "").trim();
        String content = p.getOrDefault("content", "").trim();
        if (title.isEmpty() || subTitle.isEmpty() || content.isEmpty()) throw fail("请填写标题、副标和内容");
        card.backgroudStaticId = background(store, p.get("backgroudStaticId")).id;
        card.title = title;
        card.subTitle = subTitle;
        card.content = content;
    }

    /** An 18-character resident ID number whose last character is its check digit (GB 11643). */
    static boolean idCardValid(String number) {
        if (!number.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (number.charAt(i) - '0') * weights[i];
        return number.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    private static ApiServer.Failure fail(String message) {
        return new ApiServer.Failure("FAIL", message, "1");
    }
}
