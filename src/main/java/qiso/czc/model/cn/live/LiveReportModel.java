/*
 * Holds a named group of report options: a name plus a list of nested ListBean entries, each
 * pairing an int reportType with its reportContent text. Both levels print their fields through
 * toString.
 */
package qiso.czc.model.cn.live;

import java.util.List;

public class LiveReportModel {

    private String name;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested, so ListBean entries exist on their own; reportType reads 0 until set.
     */
    public static class ListBean {

        private String reportContent;
        private int reportType;

        public String getReportContent() {
            return reportContent;
        }

        public int getReportType() {
            return reportType;
        }

        public void setReportContent(String reportContent) {
            this.reportContent = reportContent;
        }

        public void setReportType(int reportType) {
            this.reportType = reportType;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "reportType=" + reportType +
                    ", reportContent='" + reportContent + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Appends the list through its own toString, which for standard List types prints each
        // ListBean in brackets, e.g. list=[ListBean{reportType=1, reportContent='a'}]; a null list
        // prints list=null.
        return "LiveReportModel{" +
                "name='" + name + '\'' +
                ", list=" + list +
                '}';
    }
}
