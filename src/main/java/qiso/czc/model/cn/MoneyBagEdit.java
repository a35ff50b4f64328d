/*
 * Keeps the two strings given to its only constructor, tx then tex. With no no-arg constructor,
 * both must be supplied when an instance is created.
 */
package qiso.czc.model.cn;

/** 钱包以及编辑使用的bean
 */

public class MoneyBagEdit {

    public String tx, tex;

    public MoneyBagEdit(String tx, String tex) {
        this.tx = tx;
        this.tex = tex;
    }

    public String getTex() {
        return tex;
    }

    public String getTx() {
        return tx;
    }

    public void setTex(String tex) {
        this.tex = tex;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }
}
