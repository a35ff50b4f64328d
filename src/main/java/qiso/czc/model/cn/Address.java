/*
 * Holds one delivery address's fields, exposed only through getters. No setter is shown, so the
 * values are read as they were filled in, field by field: id, sign, consignee, mobile, postcode,
 * province, city, area and addressdetail.
 */
package qiso.czc.model.cn;

/**
 * 收货地址
 */
public class Address {

    private String id;
    private String sign;
    private String consignee;
    private String mobile;
    private String postcode;
    private String province;
    private String city;
    private String area;
    private String addressdetail;

    public String getId() {
        return id;
    }

    public String getSign() {
        return sign;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddressdetail() {
        return addressdetail;
    }
}
