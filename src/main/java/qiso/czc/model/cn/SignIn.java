/*
 * Holds a sign state, a signMoney string and a SignDay list, each entry with day, points and
 * signFlag strings.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 签到信息
 */
public class SignIn {

    /** "0" 今天未签到 */
    public String signState;
    /** 已签到赚得的积分 */
    public String signMoney;
    public List<SignDay> signList;

    public static class SignDay {

        public String day;
        public String points;
        /** "1" 已签到 */
        public String signFlag;
    }
}
