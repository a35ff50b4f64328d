/*
 * Holds one user's profile: ids, nickname, icon, background image, description, sex, counters for
 * fans, stars, likes, received likes, shares and info, and a platform account flag. It extends
 * FunMultiBean, so it can be used wherever that type is expected. Every field is private and is
 * reached only through its getter and setter, none of which checks or changes the value.
 */
package qiso.czc.model.cn.live;

public class FunUserBean extends  FunMultiBean{
    /**
     * id and userId are separate strings, and nothing here ties one to the other.
     */
    private String id;
    private String userIcon;
    private int fansNum;
    private String userId;
    /**
     * sex, starStatus and platformAccountFlag are plain int codes whose meanings are not defined
     * in this class, so callers must agree on them.
     */
    private int sex;
    private int starNum;
    private int starStatus;
    private String nickName;
    private String description;
    private int likeNum;
    private String bgImgUrl;
    /**
     * beLikeNum and beShareNum are kept apart from likeNum. Each setter writes only its own field,
     * so updating one count never adjusts another.
     */
    private int beLikeNum;
    private int beShareNum;
    private int infoNum;
    private int platformAccountFlag;

    public int getBeLikeNum() {
        return beLikeNum;
    }

    public int getBeShareNum() {
        return beShareNum;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getId() {
        return id;
    }

    public int getInfoNum() {
        return infoNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPlatformAccountFlag() {
        return platformAccountFlag;
    }

    public int getSex() {
        return sex;
    }

    public int getStarNum() {
        return starNum;
    }

    public int getStarStatus() {
        return starStatus;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setBeLikeNum(int beLikeNum) {
        this.beLikeNum = beLikeNum;
    }

    public void setBeShareNum(int beShareNum) {
        this.beShareNum = beShareNum;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoNum(int infoNum) {
        this.infoNum = infoNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlatformAccountFlag(int platformAccountFlag) {
        this.platformAccountFlag = platformAccountFlag;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setStarStatus(int starStatus) {
        this.starStatus = starStatus;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
