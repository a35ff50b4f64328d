package qiso.czc.constant;

/**
 * Values of the server's "return_code" that the callbacks handle on their own.
 */
public class ErrorCodes {
    /**
     * 已在其他设备登录
     */
    public static final String CODE_LOGGED_IN_ELSEWHERE = "LOGIN_ELSEWHERE";
    public static final String CODE_LOGGED_IN_ELSEWHERE_ALT = "LOGIN_OTHER_DEVICE";
    /**
     * token过期
     */
    public static final String CODE_TOKEN_INVALID = "TOKEN_INVALID";
    /**
     * 收货地址有误
     */
    public static final String ADDRESS_CODE = "ADDRESS_ERROR";
    /**
     * 下单时需要弹框提示
     */
    public static final String DIALOG_REQUIRED = "ORDER_DIALOG";
    /**
     * 提交订单时需要确认
     */
    public static final String CONFIRM_REQUIRED = "ORDER_CONFIRM";
    /**
     * 支付时需要弹框提示
     */
    public static final String DIALOG_CODE = "PAY_DIALOG";
}
