package qiso.czc.model.cn;

/**
 * 零售商详情
 */
public class RetailerManagement {

    public String applyDesc;
    public String storeName;
    public String userImage;
}
