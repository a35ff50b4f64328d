/*
 * Holds a list of button strings, null until it is set.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 退款单的按钮
 */
public class RefundButtonList {

    public List<String> buttonList;
}
