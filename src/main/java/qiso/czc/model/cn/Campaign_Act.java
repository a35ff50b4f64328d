/*
 * Activity zone page: activity fields, the current-time text and the Goods on show.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 活动专区
 */
public class Campaign_Act {

    /**
     * Public, unlike the other activity fields, so it can be read or set directly with no getter.
     */
    public String activitiesEndsStr;
    private String nowTimeStr;
    private String activitiesId;
    private String activitiesImage;
    private String activitiesTitle;
    private String activitiesType;
    public String headUrl;
    /**
     * Private with a getter only and no setter, so the list is null until filled from outside this
     * class.
     */
    private List<Goods> list;

    public String getNowTimeStr() {
        return nowTimeStr;
    }

    public String getActivitiesId() {
        return activitiesId;
    }

    public String getActivitiesImage() {
        return activitiesImage;
    }

    public String getActivitiesTitle() {
        return activitiesTitle;
    }

    public String getActivitiesType() {
        return activitiesType;
    }

    public List<Goods> getList() {
        return list;
    }
}
