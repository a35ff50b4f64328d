/*
 * Holds a login check reply: token, expiry, channel, status and message strings, plus a Result
 * list with a user id, type, store name and image each.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 登录校验结果
 */
public class VerifyUser {

    public String apiToken;
    public String channelId;
    public String expire;
    public String ifMiniShare;
    public String miniOriginalID;
    public String reason;
    public String remark;
    public String return_message;
    public String status;
    public List<Result> results;

    public static class Result {

        public String userid;
        public String type;
        public String storeName;
        public String userImg;
    }
}
