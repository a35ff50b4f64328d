/*
 * Handles taps on the anchor menu grid: it closes the dialog, reads the tapped bean and dispatches
 * on the bean's label text to the dialog's AnchorMenuListener. For the mirror, mute and monitor
 * items it flips the flag kept on the dialog, updates the icon at the tapped position and passes
 * the new value on. Dispatch goes by label text, so a title changed in AnchorMenuDialog needs the
 * same change here or that item does nothing.
 */
package qiso.czc.liveDialog.live.anchor;

import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.live.AuchorMenuBean;
import qiso.czc.utils.common.ToastHelper;

class AnchorMenuItemListener implements AdapterView.OnItemClickListener {
    final AnchorMenuDialog menu;

    AnchorMenuItemListener(AnchorMenuDialog menu) {this.menu=menu;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes the menu on every tap, even when no listener is set or no label matches.
        menu.dialog.cancel();
        // The adapter holds the beans built by the load methods, which is why the cast is to the
        // bean type.
        AuchorMenuBean bean = (AuchorMenuBean) parent.getAdapter().getItem(position);
        if (menu.listener != null) {
            if (bean.getName().equals("清屏")) {
                if (menu.listener == null) {
                    return;
                }
                menu.listener.clearScreen();
                if (menu.listener == null) {
                    return;
                }
            } else if (bean.getName().equals("切换镜头")) {
                if (menu.listener == null) {
                    return;
                }
                menu.listener.switchLens();
            } else if (bean.getName().equals("发消息")) {
                if (menu.listener == null) {
                    return;
                }
                menu.listener.sendMessage();
            } else if (bean.getName().equals("镜像")) {
                if (menu.listener == null) {
                    return;
                }
                // A camera state of "1" shows a toast and leaves the flag and icon unchanged; any
                // other value toggles mirroring. Example: starting from true, one tap sets false,
                // shows the left-mirror icon and calls setMirror(false).
                if (menu.cameraState.equals("1")) {
                    ToastHelper.showLongToast("只有前置摄像头状态时镜像功能才有效");
                    return;
                } else {
                    if (menu.mirrorEnabled) {
                        menu.mirrorEnabled = false;
                    } else {
                        menu.mirrorEnabled = true;
                    }
                    menu.updateMirrorIcon(position, menu.mirrorEnabled);
                    menu.listener.setMirror(menu.mirrorEnabled);
                }
            } else if (bean.getName().equals("静音") || bean.getName().equals("打开")) {
                if (menu.listener == null) {
                    return;
                }
                if (menu.muted) {
                    menu.muted = false;
                } else {
                    menu.muted = true;
                }
                menu.updateMuteIcon(position, menu.muted);
                menu.listener.setMuted(menu.muted);
            } else if (bean.getName().equals("流量监控")) {
                if (menu.monitorEnabled) {
                    menu.monitorEnabled = false;
                } else {
                    menu.monitorEnabled = true;
                }
                menu.updateMonitorIcon(position, menu.monitorEnabled);
                menu.listener.setFlowMonitor(menu.monitorEnabled);
            } else if (bean.getName().equals("美颜滤镜")) {
                menu.listener.showBeauty();
            } else if (bean.getName().equals("滤镜")) {
                return;
            } else if (bean.getName().equals("发公告")) {
                menu.listener.publishNotice();
            } else if (bean.getName().equals("清晰度")) {
                menu.listener.setSharpness();
            } else if (bean.getName().equals("信息卡")) {
                return;
            } else if (bean.getName().equals("商品管理")) {
                menu.listener.manageGoods();
            } else if (bean.getName().equals("派优惠劵")) {
                return;
            } else if (bean.getName().equals("查看订单")) {
                menu.listener.viewOrders();
            } else if (bean.getName().equals("管理房间")) {
                if (menu.listener == null) {
                    return;
                }
                menu.listener.manageRoom();
            } else if (bean.getName().equals("举报")) {
                if (menu.listener == null) {
                    return;
                }
                menu.listener.report();
            }
        }
    }
}
