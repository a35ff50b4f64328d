/*
 * Reports a picture choice: open the gallery, go back, or a chosen path.
 */
package qiso.czc.utils.cn.recognition;

/**
 * 拍照搜图的图片来源：相册、返回、拍到或选到的一张图片
 */
public interface PictureSourceCallback {
    void onPickFromGallery();

    void onBack();

    void onPictureSelected(String path);
}
