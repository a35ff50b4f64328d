// Stand-in for boxing (com.bilibili.boxing.loader): the image loader the app plugs into the picker.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {

    void displayThumbnail(ImageView imageView, String absPath, int width, int height);

    void displayRaw(ImageView imageView, String absPath, int width, int height, IBoxingCallback callback);

    void displayRoundThumbnail(ImageView imageView, String absPath, int reSize);
}
