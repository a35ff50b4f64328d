/*
 * Carries a chosen province, city and county as one event object; the constructor fills all three
 * public fields in the order given.
 */
package qiso.czc.model.cn;

/**
 * 地区选择后发出的事件: 省、市、区(县)
 */
public class AddressIdEditEvent {

    public String province;
    public String city;
    public String county;

    public AddressIdEditEvent(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }
}
