/*
 * Pairs a description text with an image URL, both strings.
 */
package qiso.czc.model.cn;

/**
 * 分享的文案和图片
 */
public class SharePatch {

    public String description;
    public String imageUrl;
}
