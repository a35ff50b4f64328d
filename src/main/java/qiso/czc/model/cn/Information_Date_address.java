/*
 * Wraps a list of items of any type T with three strings, return_code, return_status and
 * return_version, behind plain getters and setters. Nothing is computed or checked, so each field
 * stays null until its setter runs.
 */
package qiso.czc.model.cn;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance works only when the list and every T in it are serializable; otherwise
 * Java throws NotSerializableException when the object is written.
 */
public class Information_Date_address<T> implements Serializable {

    private String return_code;
    /**
     * This field has no access modifier, so other classes in this package can read or replace the
     * list directly without the setter.
     */
    List<T> return_context;

    private String return_status;
    private String return_version;

    public String getReturn_code() {
        return return_code;
    }

    public List<T> getReturn_context() {
        return return_context;
    }

    public String getReturn_status() {
        return return_status;
    }


    public String getReturn_version() {
        return return_version;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public void setReturn_context(List<T> return_context) {
        this.return_context = return_context;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public void setReturn_version(String return_version) {
        this.return_version = return_version;
    }

    @Override
    public String toString() {
        // Prints return_version before return_status, which is not the order the fields are
        // declared in.
        return "Information_Date_address{" +
                "return_code='" + return_code + '\'' +
                ", return_context=" + return_context +
                ", return_version='" + return_version + '\'' +
                ", return_status='" + return_status + '\'' +
                '}';
    }
}
