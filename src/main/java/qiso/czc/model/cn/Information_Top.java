/*
 * Holds three strings, context, imgUrl and uuid, with plain accessors. Unset fields stay null, and
 * toString prints all three in quotes for logging.
 */
package qiso.czc.model.cn;

/**
 * This class is not Serializable, so it cannot be placed in a serialized envelope list.
 */
public class Information_Top {

    private String context;
    private String imgUrl;
    private String uuid;

    public String getContext() {
        return context;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "Information_Top{" +
                "context='" + context + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
