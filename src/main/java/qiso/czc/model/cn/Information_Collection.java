package qiso.czc.model.cn;

/**
 * 收藏的资讯
 */
public class Information_Collection {

    public static class Information {
        /** Id of the news item, sent as contentId when it is uncollected. */
        public String infoId;

        public int goodNum;
        public String imgUrl;
        public int readNum;
        public int reviewNum;
        public String title;
    }
}
