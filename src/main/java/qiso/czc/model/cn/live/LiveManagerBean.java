/*
 * Links a manager user, with a nickname and icon, to a presenter user id, plus a record id and an
 * update time, all as strings set and returned unchanged. updatedTime is kept as text, so sorting
 * managers by it gives time order only if every value shares one fixed-width format. Two beans
 * with the same managerUserId are not equal to each other, since equals and hashCode come from
 * Object.
 */
package qiso.czc.model.cn.live;

public class LiveManagerBean {

    private String id;
    private String managerNickName;
    private String managerUserIcon;
    private String managerUserId;
    private String presenterUserId;
    private String updatedTime;

    public String getId() {
        return id;
    }

    public String getManagerNickName() {
        return managerNickName;
    }

    public String getManagerUserIcon() {
        return managerUserIcon;
    }

    public String getManagerUserId() {
        return managerUserId;
    }

    public String getPresenterUserId() {
        return presenterUserId;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManagerNickName(String managerNickName) {
        this.managerNickName = managerNickName;
    }

    public void setManagerUserIcon(String managerUserIcon) {
        this.managerUserIcon = managerUserIcon;
    }

    public void setManagerUserId(String managerUserId) {
        this.managerUserId = managerUserId;
    }

    public void setPresenterUserId(String presenterUserId) {
        this.presenterUserId = presenterUserId;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
