/*
 * Holds four strings, return_code, return_context, return_date and return_msg, with plain
 * accessors and a toString for logging. Unlike the generic envelope, the payload here is a single
 * string rather than a typed list.
 */
package qiso.czc.model.cn;

import java.io.Serializable;

/**
 * Every field is a String, so instances serialize with no further conditions on their contents.
 */
public class Information_Date_collect implements Serializable {

    private String return_code;
    private String return_context;
    private String return_date;
    private String return_msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_context() {
        return return_context;
    }

    public String getReturn_date() {
        return return_date;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public void setReturn_context(String return_context) {
        this.return_context = return_context;
    }

    public void setReturn_date(String return_date) {
        this.return_date = return_date;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and an unset field prints as 'null'.
        return "Information_Date_collect{" +
                "return_code='" + return_code + '\'' +
                ", return_context='" + return_context + '\'' +
                ", return_date='" + return_date + '\'' +
                ", return_msg='" + return_msg + '\'' +
                '}';
    }
}
