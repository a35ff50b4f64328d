/*
 * Holds a status envelope (return_code, return_date and return_msg) around one Read_Num record.
 * That record carries thirteen string fields of an entry, including favorite and good, which
 * Information_List lacks. Both classes expose public fields as well as getters and setters, so
 * code may bypass the accessors, and nothing is validated.
 */
package qiso.czc.model.cn;

public class Information_read {

    /**
     * The fields are public, so a write through a field and a write through a setter land in the
     * same place. Neither path adds any logic.
     */
    public String return_code;
    /**
     * This field is typed as the inner Read_Num, so the record comes back as an object rather than
     * as a string as in Information_Date_collect.
     */
    public Read_Num return_context;
    public String return_date;
    public String return_msg;

    public String getReturn_code() {
        return return_code;
    }

    public Read_Num getReturn_context() {
        return return_context;
    }

    public String getReturn_date() {
        return return_date;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public void setReturn_context(Read_Num return_context) {
        this.return_context = return_context;
    }

    public void setReturn_date(String return_date) {
        this.return_date = return_date;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    @Override
    public String toString() {
        // The nested record is printed through Read_Num.toString, giving one line with both
        // levels; an unset record prints as null.
        return "Information_read{" +
                "return_code='" + return_code + '\'' +
                ", return_context=" + return_context +
                ", return_date='" + return_date + '\'' +
                ", return_msg='" + return_msg + '\'' +
                '}';
    }

    /**
     * This is an inner, non-static class, so each instance keeps a hidden reference to an
     * Information_read and must be created from one, as in outer.new Read_Num(). From a static
     * context or another class, plain new Read_Num() does not compile. Creating it through
     * reflection likewise needs the enclosing instance as the constructor's first argument.
     */
    public class Read_Num {

        public String author;
        public String categoryId;
        public String context;
        public String createDate;
        /**
         * favorite and good are the two fields not found in Information_List. Like the counters,
         * they are plain strings with no conversion.
         */
        public String favorite;
        public String good;
        public String goodNum;
        public String infoId;
        public String imgUrl;
        /**
         * readNum, goodNum and reviewNum are text, so compare them numerically only after parsing.
         */
        public String readNum;
        public String reviewNum;
        public String title;
        public String top;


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

        public String getFavorite() {
            return favorite;
        }

        public String getGood() {
            return good;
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

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public void setGood(String good) {
            this.good = good;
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
            // Prints imgUrl before infoId, which differs from the order the fields are declared
            // in.
            return "Read_Num{" +
                    "author='" + author + '\'' +
                    ", categoryId='" + categoryId + '\'' +
                    ", context='" + context + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", favorite='" + favorite + '\'' +
                    ", good='" + good + '\'' +
                    ", goodNum='" + goodNum + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", infoId='" + infoId + '\'' +
                    ", readNum='" + readNum + '\'' +
                    ", reviewNum='" + reviewNum + '\'' +
                    ", title='" + title + '\'' +
                    ", top='" + top + '\'' +
                    '}';
        }
    }
}
