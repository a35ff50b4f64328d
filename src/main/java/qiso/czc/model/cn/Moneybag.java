/*
 * Holds a balance and a list of Item entries.
 */
package qiso.czc.model.cn;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包
 */
public class Moneybag {

    public double money;
    public List<Item> itemsVo;

    /**
     * Only the entry is Serializable, not Moneybag; its fields are strings and primitives, so
     * serializing one entry needs nothing else.
     */
    public static class Item implements Serializable {

        public String createTime;
        public String expTypeStr;
        public String incomeTypeStr;
        public int incexpType;
        public double money;
        public double currentMoney;
        public String walletItemId;
    }
}
