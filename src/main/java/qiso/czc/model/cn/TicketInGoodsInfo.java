/*
 * Pairs an int type with a list of Campaign_Act_lb entries.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 商品详情页的券
 */
public class TicketInGoodsInfo {

    public int type;
    public List<Campaign_Act_lb> list;
}
