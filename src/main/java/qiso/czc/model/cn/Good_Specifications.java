/*
 * Spec summary: unit, total stock text and separate color and size name lists, all private and
 * read-only through getters.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 商品规格
 */
public class Good_Specifications {

    private String measurementUnit;
    private String totalStock;
    private List<String> pNameColor;
    private List<String> pNameSize;

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public String getTotalStock() {
        return totalStock;
    }

    /**
     * The getter names keep the lower-case p after get, matching the field names pNameColor and
     * pNameSize.
     */
    public List<String> getpNameColor() {
        return pNameColor;
    }

    public List<String> getpNameSize() {
        return pNameSize;
    }
}
