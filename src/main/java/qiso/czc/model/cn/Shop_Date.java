/*
 * Holds a status and a string map parammap, both read only through getters.
 */
package qiso.czc.model.cn;

import java.util.Map;

/**
 * 店铺资料
 */
public class Shop_Date {

    private String status;
    private Map<String, String> parammap;

    public String getStatus() {
        return status;
    }

    public Map<String, String> getParammap() {
        return parammap;
    }
}
