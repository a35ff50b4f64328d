/*
 * Wraps a BeautyPanel in a full-width dialog at the bottom of the screen and links it to the live
 * room through a LiveRoomBeautyKit. The kit is built from the room and the options passed to the
 * constructor. The panel calls back into onClick, which closes the dialog, and applyBeauty passes
 * preset values on to the panel.
 */
package qiso.czc.liveDialog.live.anchor;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.qc.liteav.demo.beauty.BeautyPanel;
import com.qc.liteav.demo.beauty.o;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.liveDialog.live.SizedDialog;
import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.beauty.LiveRoomBeautyKit;
import qiso.czc.utils.common.Live.liveroom.MLVBLiveRoom;
import qiso.czc.utils.common.ScreenUtils;

public class BeautyDialog implements BeautyPanel.b_2 {

    private BeautyPanel beautyPanel;
    private MLVBLiveRoom liveRoom;
    private SizedDialog dialog;
    private Context context;
    private o roomOptions;

    public BeautyDialog(Context context, MLVBLiveRoom liveRoom, o options) {
        this.context = context;
        this.liveRoom = liveRoom;
        this.roomOptions = options;
        initDialog();
    }

    /**
     * Forwards all six values unchanged to the panel. The constructor has already run initDialog,
     * so the panel exists by then.
     */
    public void applyBeauty(boolean isBeautyEnabled, int mBeautyProgress, int mWhiteProgress, int mBeautyStyle, int mRuddyProgress, float mFilterStrength) {
        beautyPanel.a(isBeautyEnabled, mBeautyProgress, mWhiteProgress, mBeautyStyle, mRuddyProgress, mFilterStrength);
    }

    public void initDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_beauty, null);
        dialog = new SizedDialog(context, R.style.translucent_mdailog, contentView);
        dialog.width = ScreenUtils.getScreenWidth(context);
        dialog.getWindow().setWindowAnimations(R.style.common_dialog_animation_style);
        beautyPanel = dialog.findViewById(R.id.beautyPanel);
        // Registers this object with the panel, so the panel's click callback lands in onClick.
        beautyPanel.setOnClickBack(this);
        // The kit pairs the live room with the constructor's options and is set as the panel's
        // proxy.
        LiveRoomBeautyKit beautyKit = new LiveRoomBeautyKit(liveRoom, roomOptions);
        beautyPanel.setProxy(beautyKit);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }



    /**
     * Called by the panel; closing the dialog is the only action.
     */
    @Override
    public void onClick() {
        dismiss();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
