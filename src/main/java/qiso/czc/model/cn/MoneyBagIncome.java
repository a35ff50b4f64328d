/*
 * Holds an int incexpType and a list of ItemGives, each with two money strings (benjinMoney,
 * fanxinMoney), an update time, an installment number and an int status.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 钱包充赠的返还明细
 */
public class MoneyBagIncome {

    public int incexpType;
    public List<ItemGives> itemGives;

    public static class ItemGives {

        public String benjinMoney;
        public String fanxinMoney;
        public String giveUpdateTime;
        public String installmentNum;
        public int status;
    }
}
