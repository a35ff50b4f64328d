package qiso.czc.model.cn;

/**
 * 零售商详情
 */
public class RetailerManagement {
    /** Id of the application, opened by SupplierForDetailsActivity. */
    public String applyId;

    public String applyDesc;
    public String storeName;
    public String userImage;
}
