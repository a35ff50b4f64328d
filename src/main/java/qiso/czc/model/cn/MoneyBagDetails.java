/*
 * Holds a list of ItemGives records and one WalletRecActItemDetial record, both made only of
 * public fields with no logic.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 钱包充赠活动详情
 */
public class MoneyBagDetails {
    /**
     * This list is null until assigned; nothing here creates an empty list.
     */
    public List<ItemGives> itemGives;
    public WalletRecActItemDetial walletRecActItemDetial;

    public static class ItemGives {

        public String giveTime;
        public String giveMoney;
        public String recActType;
        public String userId;
        public String fanxinMoney;
        public String benjinMoney;
        public String walletItemId;
        /**
         * status is an int, so an unset record reads 0 rather than null, unlike the string fields
         * around it.
         */
        public int status;
        public String walletActItemMoney;
        public String installmentNum;
        public String walletActId;
        public String giveUpdateTime;
        public String giveType;
        public String walletId;
        public String walletActItemGiveMoney;
        public String id;
        public String walletActName;
        public String createTime;
        public String money;
        public String walletActItemId;
    }

    /**
     * Shares most field names with MoneyBagAging.WalletRecActItemVos, but installmentType is an
     * int here and a String there, so copying between the two needs parsing.
     */
    public static class WalletRecActItemDetial {

        public String rechargeTime;
        public String walletItemId;
        public String installmentStatus;
        public String recActName;
        public String installmentTypeStr;
        public String giveMoney;
        /**
         * Defaults to 0 when never assigned, which reads the same as an explicit 0.
         */
        public int installmentType;
        public String hasFanxianMoney;
        public String installmentNum;
        public String payId;
        public String defaultStatus;
        public String skip;
        public String rechargeMoney;
        public String installmentStringerval;
        public String recActId;
        public String id;
        public String limitNum;
        public String conditionObject;
        public String installmentStatusStr;
        public String conditionObjectStr;
        public String hasBenjinMoney;
        public String money;
        public String givesMoney;
        public String installmentRule;
        public String incomePaymethodStr;
        public String installmentRatio;
        public String createTime;
        public String incomePaymethod;
        public String max;
    }
}
