/*
 * Empty outer class; the static nested Prefecture pairs an image URL with a uuid, readable only
 * through getters.
 */
package qiso.czc.model.cn;

/**
 * 品牌专区
 */
public class Brand_Zone {

    public static class Prefecture {

        private String imgUrl;
        private String uuid;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
