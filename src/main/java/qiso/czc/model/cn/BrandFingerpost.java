/*
 * Wraps the list of Goods shown for a brand guide; it is null until assigned.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 品牌指南(品牌及其商品)
 */
public class BrandFingerpost {

    public List<Goods> products;
}
