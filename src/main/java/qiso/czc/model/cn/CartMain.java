/*
 * Wraps the cart response: one Cart entry per supplier group.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 进货单(购物车)接口的数据
 */
public class CartMain {

    public List<Cart> list;
}
