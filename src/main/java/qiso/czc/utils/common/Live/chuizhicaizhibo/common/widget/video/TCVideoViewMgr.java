/*
 * Builds one TCVideoView for each of the three player IDs and hands them out by user. A user who
 * already holds a slot keeps it; otherwise the user gets the first free slot in ID order, and
 * recycling frees slots by user or all at once. The assign and recycle methods are synchronized on
 * this manager, so they never interleave.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.video;

import android.app.Activity;
import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;

import qiso.czc.activity.czc_version10.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦画面的位置管理：最多三个位置（屏幕上的 video_player1..3，在 rootView 里，没有时在 activity 的布局里），按用户分配和回收。
 */
public class TCVideoViewMgr {

    private static final int[] VIEW_IDS = {R.id.video_player1, R.id.video_player2, R.id.video_player3};

    private final List<TCVideoView> videoViews = new ArrayList<>();

    public TCVideoViewMgr(Activity activity, TCVideoView.OnRoomViewListener listener) {
        this(activity, listener, null);
    }

    public TCVideoViewMgr(Activity activity, TCVideoView.OnRoomViewListener listener, View rootView) {
        // All three IDs must resolve in the chosen root, because each TCVideoView looks up its
        // kick-out button when it is built.
        View root = rootView != null ? rootView : activity.getWindow().getDecorView();
        for (int id : VIEW_IDS) {
            videoViews.add(new TCVideoView((TXCloudVideoView) root.findViewById(id), listener));
        }
    }

    /** 第一个位置（观众连麦时放自己的预览） */
    public TCVideoView getFirstRoomView() {
        return videoViews.get(0);
    }

    /** 给 userID 分配一个位置（已有则返回它）；没有空位时返回 null */
    public synchronized TCVideoView applyVideoView(String userID) {
        if (userID == null) {
            return null;
        }
        // First pass: a user who already holds a slot gets that slot back rather than a second
        // one.
        for (TCVideoView view : videoViews) {
            if (view.isUsed && userID.equals(view.userID)) {
                return view;
            }
        }
        // Second pass: with A and B in slots 1 and 2, C gets slot 3 and a fourth user gets null.
        for (TCVideoView view : videoViews) {
            if (!view.isUsed) {
                view.setUsed(true);
                view.userID = userID;
                return view;
            }
        }
        return null;
    }

    public synchronized void recycleVideoView(String userID) {
        for (TCVideoView view : videoViews) {
            // A null userID matches no slot, because equals(null) is false.
            if (view.userID != null && view.userID.equals(userID)) {
                view.setUsed(false);
            }
        }
    }

    public synchronized void recycleVideoView() {
        for (TCVideoView view : videoViews) {
            view.setUsed(false);
        }
    }

    public void showLog(boolean show) {
        for (TCVideoView view : videoViews) {
            view.videoView.showLog(show);
        }
    }
}
