/*
 * Pairs a member count with a list of audience entries, each a nested AudiencesBean holding one
 * user's avatar link, nickname, id and two int codes. Both levels are plain getter and setter
 * holders.
 */
package qiso.czc.model.cn.live;

import java.util.List;

public class LiveOnlineUserBean {

    /**
     * memberNum is a separate value and is not computed from audiences, so the two can differ; it
     * reads 0 until set.
     */
    private int memberNum;
    private List<AudiencesBean> audiences;

    public List<AudiencesBean> getAudiences() {
        return audiences;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setAudiences(List<AudiencesBean> audiences) {
        this.audiences = audiences;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    /**
     * Static nested class, so entries can be created without an outer LiveOnlineUserBean;
     * userStatus and userType read 0 until set.
     */
    public static class AudiencesBean {

        private String headImgUrl;
        private String nickName;
        private String userId;
        private int userStatus;
        private int userType;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public int getUserType() {
            return userType;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }


}
