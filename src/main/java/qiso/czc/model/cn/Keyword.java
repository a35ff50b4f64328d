/*
 * Pairs a historyId string with its keyword text through plain getters and setters; both stay null
 * until set, and nothing is checked.
 */
package qiso.czc.model.cn;

/** 关键词搜索数据实体类
 */

public class Keyword {

    private String historyId;
    private String keyword;

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
