/*
 * Declares one callback taking a page index, a float, a flag and two string arrays.
 */
package qiso.czc.utils.cn.pager;

public interface UpdateCallback {
    void onUpdate(int newPageIndex, float selected, boolean isChange, String[] positionOrTag,
                  String[] values);
}
