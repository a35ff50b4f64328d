/*
 * Holds just a reply's code and message, read through getters; the class itself never sets either
 * field.
 */
package qiso.czc.model.cn;

/**
 * 只看 return_code / return_msg 的应答
 */
public class Information_Date_Top {

    private String return_code;
    private String return_msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }
}
