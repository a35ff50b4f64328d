/*
 * The outer class is empty; the nested Home_Foatdata carries a float window's type and images
 * through getters, plus a public ccpUrl.
 */
package qiso.czc.model.cn;

/**
 * 首页浮窗
 */
public class Home_FoatData {

    public static class Home_Foatdata {

        private String cppType;
        private String floatImgUrl;
        private String imgUrl;
        public String ccpUrl;

        public String getCppType() {
            return cppType;
        }

        public String getFloatImgUrl() {
            return floatImgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
