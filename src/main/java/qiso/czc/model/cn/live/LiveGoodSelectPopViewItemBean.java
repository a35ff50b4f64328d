/*
 * Holds a display string and a type string for one item; the fields are package-private, so
 * classes in this package can read and write them without the accessors.
 */
package qiso.czc.model.cn.live;

public class LiveGoodSelectPopViewItemBean {

    String textStr;
    String type;

    public String getTextStr() {
        return textStr;
    }

    public String getType() {
        return type;
    }

    public void setTextStr(String textStr) {
        this.textStr = textStr;
    }

    public void setType(String type) {
        this.type = type;
    }
}
