/*
 * Holds a header URL and a list of activity entries; each ListBean carries an activity's id,
 * title, image and end-time text.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 品牌优选
 */
public class BrandPreferenceNew {

    public List<ListBean> list;
    public String headurl;

    public static class ListBean {

        public String activitiesEndsStr;
        public String activitiesId;
        public String activitiesImage;
        public String activitiesTitle;
    }
}
