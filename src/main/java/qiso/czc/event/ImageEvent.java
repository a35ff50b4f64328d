package qiso.czc.event;

/**
 * EventBus message of the avatar and picture screens: 1 avatar uploaded, 6 picture cropped.
 */
public class ImageEvent {
    public int type;
    public String data;
    /**
     * 上传后的头像地址
     */
    public String imagePath;
    /**
     * 本地保存的图片路径
     */
    public String savedPath;

    public ImageEvent(int type) {
        this.type = type;
    }
}
