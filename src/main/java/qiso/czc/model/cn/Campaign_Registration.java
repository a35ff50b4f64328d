package qiso.czc.model.cn;

/**
 * 活动报名
 */
public class Campaign_Registration {

    private String activityName;
    private String categoryName;
    private String deadline;

    public String getActivityName() {
        return activityName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDeadline() {
        return deadline;
    }
}
