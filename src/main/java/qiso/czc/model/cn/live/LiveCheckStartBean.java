/*
 * Read-only check result made of a type and a message, both null unless filled by reflection.
 */
package qiso.czc.model.cn.live;

/**
 * 能否开播的检查结果
 */
public class LiveCheckStartBean {

    private String type;
    private String message;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
