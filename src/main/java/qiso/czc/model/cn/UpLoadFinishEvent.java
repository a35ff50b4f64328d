/*
 * Carries a type code, a path and a target number, all set by the constructor.
 */
package qiso.czc.model.cn;

/**
 * 拍照/上传图片结束的事件: type 为结果, path 为图片的路径或地址, target 为请求方给的编号
 */
public class UpLoadFinishEvent {

    /**
     * Possible type values; nothing in this class checks that type is one of them.
     */
    public static final int TAKE_PHOTO_OK = 1;
    public static final int UPLOAD_SUCCESS = 2;
    public static final int UPLOAD_FAIL = 3;

    public int type;
    public String path;
    public int target;

    public UpLoadFinishEvent(int type, String path, int target) {
        this.type = type;
        this.path = path;
        this.target = target;
    }
}
