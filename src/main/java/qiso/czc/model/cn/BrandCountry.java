/*
 * Pairs a country id with its display name.
 */
package qiso.czc.model.cn;

/**
 * 品牌国家
 */
public class BrandCountry {

    public String countryId;
    public String countryName;
}
