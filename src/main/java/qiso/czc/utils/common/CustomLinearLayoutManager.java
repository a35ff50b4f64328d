/*
 * LinearLayoutManager whose vertical scrolling also requires verticalScrollEnabled, which starts
 * false and has no setter here.
 */
package qiso.czc.utils.common;

import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean verticalScrollEnabled;

    // 上面的成员是用来判断是否允许此LinearLayout滚动的开关
    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled && super.canScrollVertically();
    }

    protected CustomLinearLayoutManager() {
        super(null);
    }
}
