/*
 * Holds three result lists, goods, brands and companies, each null until assigned.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 搜索结果
 */
public class NewSeek {

    public List<GoodsListBean> goodsList;
    public List<BrandListBean> brandList;
    public List<CompanyListBean> companyList;

    /**
     * Prices, counts and units are strings, not numbers, so sorting or comparing them needs
     * parsing first.
     */
    public static class GoodsListBean {

        public String countryImgUrl;
        public String goodsId;
        public String goodsImg;
        public String goodsName;
        public String measurementUnit;
        public String minPrice;
        public String qualityName;
        public String saleNum;
        public String singleMinNum;
        public String supplyType;
        public String totalCount;
    }

    public static class BrandListBean {

        /**
         * Defaults to false when not set; the same holds for approve in CompanyListBean.
         */
        public boolean approve;
        public String brandName;
        public String logoImg;
    }

    public static class CompanyListBean {

        public boolean approve;
        public String brandName;
        public String companyName;
        public String storeImg;
    }
}
