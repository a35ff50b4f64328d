/*
 * Holds an apiToken and its expire value, both strings.
 */
package qiso.czc.model.cn;

/**
 * 登录令牌
 */
public class User {

    public String apiToken;
    public String expire;
}
