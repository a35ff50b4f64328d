/*
 * Carries a user's profile counters and follow state together with a list of LiveNoticeInfoBean
 * entries, all through plain getters and setters with no checks. Counts such as followNum, likeNum
 * and viewCount are ints, so they hold at most 2,147,483,647. isFollow and sex are also ints, and
 * no values for them are defined here.
 */
package qiso.czc.model.cn.live;

import java.util.List;

public class LiveInfoEndBean {

    private int followNum;
    private String headImgUrl;
    private String id;
    private int isFollow;
    private int likeNum;
    private String nickName;
    /**
     * Stored and returned as the same List reference, so adding to the list from
     * getRecommendLiveInfos changes this bean's list. It is null until set, so callers iterating
     * it must check for null first.
     */
    private List<LiveNoticeInfoBean> recommendLiveInfos;
    private int sex;
    private String userId;
    private int viewCount;

    public int getFollowNum() {
        return followNum;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public List<LiveNoticeInfoBean> getRecommendLiveInfos() {
        return recommendLiveInfos;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRecommendLiveInfos(List<LiveNoticeInfoBean> recommendLiveInfos) {
        this.recommendLiveInfos = recommendLiveInfos;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
