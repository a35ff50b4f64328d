/*
 * List of express companies, each an id and a name; both classes are Serializable, so the list can
 * be passed whole.
 */
package qiso.czc.model.cn;

import java.io.Serializable;
import java.util.List;

/**
 * 快递公司列表
 */
public class ExpressInfoList implements Serializable {

    public List<ExpressInfo> expressInfos;

    public static class ExpressInfo implements Serializable {

        public String expressId;
        public String expressCompany;
    }
}
