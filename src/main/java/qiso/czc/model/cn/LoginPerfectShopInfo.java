package qiso.czc.model.cn;

/** 登录请求的参数
 */

public class LoginPerfectShopInfo {

    // 店铺主营品牌
    public String mainBrand;
    // 年批发额
    public String yearTurnover;
    // 店铺面积
    public String shopArea;
    // 店铺规模
    public String shopSize;
    // 店铺类型
    public String shopTypeId;
}
