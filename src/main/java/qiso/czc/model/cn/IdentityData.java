/*
 * Identity data with the same fields as IdInformation except examine.
 */
package qiso.czc.model.cn;

/**
 * 身份认证资料
 */
public class IdentityData {

    public String name;
    public String identityCard;
    public String beginTimes;
    public String endTimes;
    public String identityImgFace;
    public String identityImgBack;
}
