/*
 * Holds one selectable item: an id, styling strings (three colours, a url and background text),
 * several text fields, and a checked flag. Every value is stored and returned as given.
 */
package qiso.czc.model.cn.live;

public class LiveCardBgBean {

    /**
     * Defaults to false and is exposed through isChecked and setChecked rather than a get method.
     */
    private boolean checked;

    private String belongId;
    /**
     * content, secondTitle, themeBgStr and title have no private modifier, so code in the same
     * package can write them directly and skip the setters.
     */
    String content;
    private String description;
    /**
     * The three colour values are plain strings with no format check.
     */
    private String firstColor;
    private String id;
    private String secondColor;
    String secondTitle;
    /**
     * Held as a string, so comparing sort values as text orders "10" before "9"; parse to a number
     * first to get numeric order.
     */
    private String sort;
    String themeBgStr;
    private String thirdColor;
    String title;
    private String type;
    private String url;

    public String getBelongId() {
        return belongId;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getFirstColor() {
        return firstColor;
    }

    public String getId() {
        return id;
    }

    public String getSecondColor() {
        return secondColor;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getSort() {
        return sort;
    }

    public String getThemeBgStr() {
        return themeBgStr;
    }

    public String getThirdColor() {
        return thirdColor;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirstColor(String firstColor) {
        this.firstColor = firstColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSecondColor(String secondColor) {
        this.secondColor = secondColor;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setThemeBgStr(String themeBgStr) {
        this.themeBgStr = themeBgStr;
    }

    public void setThirdColor(String thirdColor) {
        this.thirdColor = thirdColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
