/*
 * Holds a reply code with an accid, token and name readable by getters.
 */
package qiso.czc.model.cn;

/**
 * 云信账号: 接口的整个应答, code 200 为成功
 */
public class UserInfoDto {

    public int code;
    private String accid;
    private String token;
    private String name;

    /**
     * Only code 200 counts; an unset code stays 0, which gives false.
     */
    public boolean isSuccess() {
        return 200 == code;
    }

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }
}
