/*
 * Keeps the ProductFeatureSelectionActivity it was built for. The class declares nothing beyond
 * that reference and its constructor.
 */
package qiso.czc.activity.czc_version10;

/**
 * 规格选择页的选项对话框: TextUpdater 把选中项写入该页的 selectedTextView
 */
class ItemDialogListener {
    final ProductFeatureSelectionActivity activity;

    ItemDialogListener(ProductFeatureSelectionActivity activity) {
        this.activity = activity;
    }
}
