/*
 * Holds version info: a private version read by getVersion and public content, status, url and
 * versionName.
 */
package qiso.czc.model.cn;

/**
 * 版本信息
 */
public class Vsion {

    private String version;
    public String content;
    public String status;
    public String url;
    public String versionName;

    public String getVersion() {
        return version;
    }
}
