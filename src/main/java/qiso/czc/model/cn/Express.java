/*
 * Holds one express company name, read through its getter.
 */
package qiso.czc.model.cn;

/**
 * 快递公司
 */
public class Express {

    private String expressCompany;

    public String getExpressCompany() {
        return expressCompany;
    }
}
