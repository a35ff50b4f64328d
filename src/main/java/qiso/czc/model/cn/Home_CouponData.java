package qiso.czc.model.cn;

/**
 * 首页的优惠券
 */
public class Home_CouponData {

    public static class ReturnContextBean {
    }
}
