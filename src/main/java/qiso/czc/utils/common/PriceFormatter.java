package qiso.czc.utils.common;

import java.text.DecimalFormat;

import qiso.czc.activity.czc_version10.Product_details_SpecificationActivity;

/**
 * Prices every chosen specification at the tier that the total count over all of them reaches.
 */
public class PriceFormatter {
    private final DecimalFormat decimalFormat = new DecimalFormat("######0.00");

    /**
     * from names the change that asks for the new prices; it only goes to the log.
     */
    public void setPrice(String from) {
        DebugLog.logError("PriceFormatter", from);
        if (Product_details_SpecificationActivity.priceList.size() == 0) {
            return;
        }
        int totalCount = 0;
        for (Product_details_SpecificationActivity.SelectedSpecification item : Product_details_SpecificationActivity.selectedProducts) {
            totalCount += item.productNumber;
        }
        // Tier 0 applies below every order number; a later tier applies once the total reaches it.
        String price = Product_details_SpecificationActivity.priceList.get(0).getPrice();
        for (int i = 1; i < Product_details_SpecificationActivity.priceList.size(); i++) {
            String orderNum = Product_details_SpecificationActivity.priceList.get(i).getOrderNum();
            if (orderNum != null && orderNum.length() > 0 && totalCount >= Integer.parseInt(orderNum)) {
                price = Product_details_SpecificationActivity.priceList.get(i).getPrice();
            }
        }
        double unitPrice = Double.parseDouble(price);
        for (Product_details_SpecificationActivity.SelectedSpecification item : Product_details_SpecificationActivity.selectedProducts) {
            item.productTotalPrice = decimalFormat.format(unitPrice * item.productNumber);
        }
    }
}
