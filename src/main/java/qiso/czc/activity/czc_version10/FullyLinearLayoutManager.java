package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for lists laid out in full inside a scrolling page.
 */
class FullyLinearLayoutManager extends LinearLayoutManager {
    FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
