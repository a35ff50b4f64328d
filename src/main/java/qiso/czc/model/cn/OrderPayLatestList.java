/*
 * Groups payment options: a name and a list of ListBean entries with payType and payName; both
 * levels extend CartItem.
 */
package qiso.czc.model.cn;

import java.util.List;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

/**
 * 收银台的一组支付方式: 组名和其中的支付方式
 */
public class OrderPayLatestList extends CartItem {

    public String name;
    public List<ListBean> list;

    public static class ListBean extends CartItem {
        public String payType;
        public String payName;
    }
}
