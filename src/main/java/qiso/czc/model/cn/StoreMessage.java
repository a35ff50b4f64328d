package qiso.czc.model.cn;

/**
 * 店铺信息
 */
public class StoreMessage {
    // 店铺 logo
    public String userImg;
    // 用户名
    public String userName;
    // 店铺（公司）名称
    public String name;
    public String province;
    public String city;
    public String area;
    // 详细地址
    public String address;
    // 介绍人电话
    public String phone;
}
