/*
 * Holds an activity image, a status string and a list of MoneyItem choices, each with money and
 * giveMoney as doubles.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 钱包充值活动
 */
public class MoneyTopup {

    public String actImg;
    public String otherMoneyStatus;
    public List<MoneyItem> actItems;

    public static class MoneyItem {

        public int defaultStatus;
        public double money;
        public double giveMoney;
        public boolean isOrther;
    }
}
