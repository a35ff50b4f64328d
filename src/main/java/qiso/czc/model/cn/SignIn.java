package qiso.czc.model.cn;

/**
 * 签到信息
 */
public class SignIn {
}
