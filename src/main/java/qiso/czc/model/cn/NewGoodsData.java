/*
 * Pairs a qualityId with its qualityName, both strings.
 */
package qiso.czc.model.cn;

/**
 * 首页新品
 */
public class NewGoodsData {

    public String qualityId;
    public String qualityName;
}
