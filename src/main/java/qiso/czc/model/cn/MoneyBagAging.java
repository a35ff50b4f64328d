/*
 * Holds three wallet totals as strings plus a list of WalletRecActItemVos records, each a set of
 * public string fields for one recharge item. There are no accessors and no logic, so code reads
 * and writes the fields directly.
 */
package qiso.czc.model.cn;

import java.util.List;

public class MoneyBagAging {

    //已获返现总额
    public String hastotalBackMoney;
    //已获取赠送金额
    public String hasGiveMoney;
    //已获取充赠活动赠送的金额
    public String hasRechargeGiveMoney;
    /**
     * This field shares its name with the nested class. Inside this class, a bare
     * WalletRecActItemVos in an expression means the field, so write
     * MoneyBagAging.WalletRecActItemVos where the type is meant.
     */
    public List<WalletRecActItemVos> WalletRecActItemVos;

    public static class WalletRecActItemVos {
        public String incomePaymethod;
        public String incomePaymethodStr;
        //充值金额
        public String money;
        //赠送金额
        public String giveMoney;
        //跳过次数
        public String skip;
        //最大返现金额
        public String max;
        public String givesMoney;
        public String installmentRatio;
        public String installmentRule;
        public String installmentStringerval;
        public String installmentType;
        public String installmentTypeStr;
        public String installmentNum;
        public String installmentInterval;
        public String payId;
        public String conditionObject;
        public String conditionObjectStr;
        //是否默认
        public String defaultStatus;
        public String hasBenjinMoney;
        public String hasFanxianMoney;
        public String id;
        public String limitNum;
        public String installmentStatus;
        public String installmentStatusStr;
        public String recActName;
        public String rechargeMoney;
        public String createTime;
        public String recActId;
        public String walletItemId;
    }

}
