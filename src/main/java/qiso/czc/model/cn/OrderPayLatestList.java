package qiso.czc.model.cn;

import java.util.List;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

/**
 * 最近的支付订单
 */
public class OrderPayLatestList extends CartItem {

    public List<ListBean> list;

    public static class ListBean extends CartItem {
    }
}
