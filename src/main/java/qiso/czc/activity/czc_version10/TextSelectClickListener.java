/*
 * Holds only a reference to the specification activity and has no behaviour of its own.
 */
package qiso.czc.activity.czc_version10;

/**
 * 商品规格页的选项对话框: StatusTextListener 把选中项写入该页的 selectedText
 */
class TextSelectClickListener {
    final Product_details_SpecificationActivity activity;

    TextSelectClickListener(Product_details_SpecificationActivity activity) {
        this.activity = activity;
    }
}
