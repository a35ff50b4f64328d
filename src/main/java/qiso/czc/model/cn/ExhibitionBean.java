/*
 * Exhibition card with an int image, a title and content; all three have getters and setters, so a
 * caller can fill one by hand.
 */
package qiso.czc.model.cn;

/**
 * 展会
 */
public class ExhibitionBean {

    /**
     * Stored as an int, not as a URL string like the image fields elsewhere.
     */
    private int image;
    private String title;
    private String content;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
