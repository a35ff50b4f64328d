/*
 * Holds delivery details, goods name and image, prices, group, status and time fields, and a list
 * of store image strings; every value is a string.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 支付成功页
 */
public class SinglePaymentSuccessful {

    public String deliverAddress;
    public String deliverName;
    public String description;
    public String endTime;
    public String goodsImg;
    public String goodsName;
    public String groupId;
    public String ifInvitePartner;
    public String orderId;
    public String oweMember;
    public String price;
    public String productPrice;
    public String status;
    public String systemTime;
    public List<String> storeImgList;
}
