// Stand-in for boxing (com.bilibili.boxing): hands image display to the loader the app registered.
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private IBoxingMediaLoader loader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }

    /**
     * Shows nothing until a loader is registered with init.
     */
    public void displayThumbnail(ImageView imageView, String path, int width, int height) {
        if (loader != null) {
            loader.displayThumbnail(imageView, path, width, height);
        }
    }

    public void displayRoundThumbnail(ImageView imageView, String path, int reSize) {
        if (loader != null) {
            loader.displayRoundThumbnail(imageView, path, reSize);
        }
    }
}
