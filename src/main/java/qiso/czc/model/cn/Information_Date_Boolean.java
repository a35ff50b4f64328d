/*
 * Holds a reply's code, message and boolean result; the class never assigns them, so they are only
 * read through the getters.
 */
package qiso.czc.model.cn;

/**
 * return_context 为布尔值的应答
 */
public class Information_Date_Boolean {

    private String return_code;
    private String return_msg;
    private boolean return_context;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public boolean getReturn_context() {
        return return_context;
    }
}
