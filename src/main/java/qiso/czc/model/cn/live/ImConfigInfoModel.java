/*
 * Holds IM and license settings as five strings: an IM key, a license key, a license URL, an SDK
 * app id and a user signature, each reached through a plain getter and setter.
 */
package qiso.czc.model.cn.live;

public class ImConfigInfoModel {
    private String imKey;
    private String licenseKey;
    private String licenseUrl;
    private String imSdkAppid;
    private String userSig;

    public String getImKey() {
        return imKey;
    }

    public String getImSdkAppid() {
        return imSdkAppid;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setImKey(String imKey) {
        this.imKey = imKey;
    }

    public void setImSdkAppid(String imSdkAppid) {
        this.imSdkAppid = imSdkAppid;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    /**
     * Prints all five fields inside single quotes, licenseKey and userSig included, so a null
     * field appears as 'null'. Any log of this string carries those values.
     */
    @Override
    public String toString() {
        return "ImConfigInfoModel{" +
                "imKey='" + imKey + '\'' +
                ", licenseKey='" + licenseKey + '\'' +
                ", licenseUrl='" + licenseUrl + '\'' +
                ", imSdkAppid='" + imSdkAppid + '\'' +
                ", userSig='" + userSig + '\'' +
                '}';
    }
}
