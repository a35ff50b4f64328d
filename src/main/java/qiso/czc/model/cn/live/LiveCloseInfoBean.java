/*
 * Holds a summary record: identity fields (id, userId, nickName, headImgUrl, sex) plus a set of
 * counts, a duration and money amounts, all stored and returned as given.
 */
package qiso.czc.model.cn.live;

public class LiveCloseInfoBean {

    /**
     * The counts, duration and money amounts are strings, not numbers, so totals and comparisons
     * need parsing, and comparing as text puts "100" before "99". A null value means the field was
     * never set.
     */
    private String followNum;
    private String headImgUrl;
    /**
     * id and userId are separate fields, and nothing here ties one to the other.
     */
    private String id;
    private String likeNum;
    private String liveDuration;
    private String nickName;
    private String saleMoney;
    private String saleNum;
    private String saleProfit;
    /**
     * The only numeric field. It reads 0 when unset, so 0 cannot be told apart from a missing
     * value.
     */
    private int sex;
    private String userId;
    private String viewCount;

    public String getFollowNum() {
        return followNum;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getLiveDuration() {
        return liveDuration;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSaleMoney() {
        return saleMoney;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getSaleProfit() {
        return saleProfit;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setLiveDuration(String liveDuration) {
        this.liveDuration = liveDuration;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSaleMoney(String saleMoney) {
        this.saleMoney = saleMoney;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setSaleProfit(String saleProfit) {
        this.saleProfit = saleProfit;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
