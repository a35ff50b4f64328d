/*
 * Pairs a share name with an int SharePhotos value.
 */
package qiso.czc.model.cn;

/**
 * 分享的渠道
 */
public class ShareAll {

    public String shareName;
    public int SharePhotos;
}
