/*
 * Product parameter table: a list of name and value pairs, read through getListPName.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 商品参数
 */
public class Detail_Parameter {

    private List<property> listPName;

    public List<property> getListPName() {
        return listPName;
    }

    public static class property {
        /** Parameter name, e.g. 面料. */
        public String pName;
        /** Parameter value. */
        public String pValue;
    }
}
