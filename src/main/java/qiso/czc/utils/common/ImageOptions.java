/*
 * Holds a loading and an error drawable resource id, both 0 until set. Setters return this so
 * calls can be chained.
 */
package qiso.czc.utils.common;

public class ImageOptions {
    private int loadingResId = 0;
    private int errorResId = 0;

    public ImageOptions setLoadingRes(int loadingResId) {
        this.loadingResId = loadingResId;
        return this;
    }

    public int getLoadingRes(){
        return this.loadingResId;
    }

    public ImageOptions setErrorRes(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

}
