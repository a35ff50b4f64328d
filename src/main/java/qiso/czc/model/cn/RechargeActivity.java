/*
 * Holds a button label, a name and a description image, all strings.
 */
package qiso.czc.model.cn;

/**
 * 充值活动
 */
public class RechargeActivity {

    public String buttonName;
    public String ccpName;
    public String rechargeDescriptionImg;
}
