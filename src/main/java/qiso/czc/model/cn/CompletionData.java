/*
 * Registration details returned for prefilling the completion form: user and store fields, an
 * address split into province, city and area names, uploaded images and shop info.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 注册资料(补全资料时回填)
 */
public class CompletionData {

    public String isverify;
    public String userId;
    public String loginphone;
    public String userName;
    public String storeName;
    public String channelName;
    public String channelId;
    public String provinceName;
    public String cityName;
    public String areaName;
    public String addressDetail;
    public String introducerPhone;
    public String companyPhones;
    /**
     * Each image entry carries its URL plus eName and shopTypeId; the list is null when absent.
     */
    public List<ImagesListBean> images;
    public ShopInfo shopInfo;

    public static class ImagesListBean {

        public String imageUrl;
        public String eName;
        public String shopTypeId;
    }

    /**
     * Shop profile text fields; shopArea and yearTurnover are Strings, not numbers.
     */
    public static class ShopInfo {

        public String shopArea;
        public String shopSize;
        public String shopType;
        public String yearTurnover;
        public String mainBrand;
    }
}
