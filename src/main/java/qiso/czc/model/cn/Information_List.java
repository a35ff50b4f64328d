/*
 * Holds eleven string fields for one entry: author, category, body text, creation date, picture
 * link, title and counters. They sit behind plain accessors with no checks, and toString gives a
 * one-line dump for logging.
 */
package qiso.czc.model.cn;

/**
 * This class is not Serializable, unlike the envelope classes in this package, so it cannot travel
 * inside a serialized Information_Date_address list.
 */
public class Information_List {

    private String author;
    private String categoryId;
    private String context;
    private String createDate;
    /**
     * goodNum, readNum and reviewNum are strings, so any arithmetic or sorting by count needs
     * parsing first; as text, "10" sorts before "9".
     */
    private String goodNum;
    private String infoId;
    private String imgUrl;
    private String readNum;
    private String reviewNum;
    private String title;
    /**
     * top is text too, and nothing here converts it to a flag or a number.
     */
    private String top;

    public String getAuthor() {
        return author;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContext() {
        return context;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTop() {
        return top;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(String top) {
        this.top = top;
    }

    @Override
    public String toString() {
        // The dump is labelled data_gather rather than with the class name, and it prints infoId
        // under the key infoid, so search logs for those words.
        return "data_gather{" +
                "author='" + author + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", context='" + context + '\'' +
                ", createDate='" + createDate + '\'' +
                ", goodNum='" + goodNum + '\'' +
                ", infoid='" + infoId + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", readNum='" + readNum + '\'' +
                ", reviewNum='" + reviewNum + '\'' +
                ", title='" + title + '\'' +
                ", top='" + top + '\'' +
                '}';
    }
}
