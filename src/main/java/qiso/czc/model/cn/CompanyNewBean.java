package qiso.czc.model.cn;

import java.util.List;

/**
 * 供应商店铺的新品
 */
public class CompanyNewBean {
    /** The shop's goods listed most recently. */
    public List<Goods> goodsList;
}
