// Stands in for the NetEase IM UIKit: drag-to-clear of unread bubbles (no bubble here starts a drag).
package com.netease.nim.uikit.common.ui.drop;

import android.content.Context;

public class DropManager {

    public interface IDropCompletedListener {

        /**
         * id is the bubble dropped; explosive tells whether it was dragged far enough to clear.
         */
        void onCompleted(Object id, boolean explosive);
    }

    private static final DropManager instance = new DropManager();

    private DropCover dropCover;

    private IDropCompletedListener listener;

    public static DropManager getInstance() {
        return instance;
    }

    public void init(Context context, DropCover dropCover, IDropCompletedListener listener) {
        this.dropCover = dropCover;
        this.listener = listener;
    }

    public void destroy() {
        dropCover = null;
        listener = null;
    }
}
