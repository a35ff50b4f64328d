/*
 * Plain menu-item holder with an id, a name, an int icon and a string iconUrl; every field has a
 * getter and a setter, so callers can build items directly.
 */
package qiso.czc.model.cn.live;

/**
 * 主播菜单项
 */
public class AuchorMenuBean {

    private int id;
    private String name;
    private int icon;
    private String iconUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
