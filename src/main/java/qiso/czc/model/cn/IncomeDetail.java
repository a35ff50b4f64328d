/*
 * One income-detail month, given as separate year and month strings.
 */
package qiso.czc.model.cn;

/**
 * 收支明细的月份
 */
public class IncomeDetail {

    private String year;
    private String month;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }
}
