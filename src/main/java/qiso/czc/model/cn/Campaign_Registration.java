package qiso.czc.model.cn;

/**
 * 活动报名
 */
public class Campaign_Registration {

    private String activityName;
    private String categoryName;
    private String deadline;
    /** Id of the activity, sent as activicyId when goods sign up. */
    public String activityId;
    public String categoryId;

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
