/*
 * Plain data holder with public fields and no logic; each channel carries its own list of image
 * entries.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 注册时的频道及店铺图片要求
 */
public class NewRegister {

    public String channelId;
    public String channelName;
    /**
     * May be null when the parsed data has no images entry.
     */
    public List<ImageBean> images;

    public static class ImageBean {

        public String eName;
        public String shopTypeId;
    }
}
