/*
 * Identity record with name, ID number, validity dates and both card images, plus an examine
 * field.
 */
package qiso.czc.model.cn;

/**
 * 身份信息
 */
public class IdInformation {
    public String name;
    // 审核状态说明
    public String examine;
    public String identityCard;
    public String beginTimes;
    public String endTimes;
    public String identityImgFace;
    public String identityImgBack;
}
