/*
 * Each implementer reports its row type as an int through getViewType.
 */
package qiso.czc.model.cn;

/**
 * 列表中可按行类型显示的一项
 */
public interface ViewTypeItem {

    int getViewType();
}
