/*
 * Holds a status and results, a list of lists of Category rows.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 首页分类
 */
public class NewHomeClassification {

    public String status;
    public List<List<Category>> results;
}
