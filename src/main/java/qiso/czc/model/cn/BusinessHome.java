/*
 * Supplier shop home page data, Serializable along with its nested types, so a whole instance can
 * go through Java serialization.
 */
package qiso.czc.model.cn;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商店铺首页
 */
public class BusinessHome implements Serializable {

    public String actFullInfo;
    public String address;
    public String brandNum;
    public String collectedNum;
    public String companyName;
    public String companyUserId;
    public String goodsQuantity;
    public String intro;
    public String recentGoods;
    public String serviceInfo;
    public String storeImg;
    /**
     * An int flag, unlike the String fields around it; as a primitive it reads as 0 when absent.
     */
    public int ifhasTicket;
    public List<Brands> brands;
    public List<CompanyNoticeDTO> companyNoticeDTOs;

    /**
     * Has no fields; it only gives the brands list an element type that is Serializable.
     */
    public static class Brands implements Serializable {
    }

    public static class CompanyNoticeDTO implements Serializable {

        public String noticeId;
        public String title;
    }
}
