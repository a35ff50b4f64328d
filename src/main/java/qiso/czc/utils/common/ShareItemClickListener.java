/*
 * Handles a tap in the share dialog. Positions follow the name order in ShareHelper: 0 WeChat
 * chat, 1 WeChat moments, 2 QQ friend, 3 QQ zone, 4 save picture. For the first four it checks
 * that the target app's package is installed, shows a toast, and calls shareImages with a scene
 * index of 0 or 1, a caption and a platform tag. Position 4 dismisses the dialog and downloads the
 * images.
 */
package qiso.czc.utils.common;

import android.widget.Toast;

import qiso.czc.customview.widget.ShareDialog;
import qiso.czc.customview.widget.BaseDialog;

class ShareItemClickListener implements BaseDialog.ItemSelectListener {
    final ShareDialog dialog;
    final ShareHelper owner;
    final int shareType;
    final String text;

    ShareItemClickListener(ShareHelper shareHelper, int shareType, String text, ShareDialog shareDialog) {
        this.owner = shareHelper;
        this.shareType = shareType;
        this.text = text;
        this.dialog = shareDialog;
    }

    @Override
    public void onItemSelected(int position, String name) {
        if (position == 0) {
            if (!AppUtils.isAppInstalled(this.owner.context, "com.tencent.mm")) {
                // Duration 0 is Toast.LENGTH_SHORT. Returning leaves the dialog open so the user
                // can pick another target.
                Toast.makeText(this.owner.context, "您还未安装微信客户端，请先安装.", 0).show();
                return;
            }
            ToastHelper.showToast("正在打开微信....");
            this.owner.shareImages(0, "", "wchat", this.shareType, this.text);
        } else if (position == 1) {
            if (!AppUtils.isAppInstalled(this.owner.context, "com.tencent.mm")) {
                Toast.makeText(this.owner.context, "您还未安装微信客户端，请先安装.", 0).show();
                return;
            }
            ToastHelper.showToast("正在打开微信朋友圈....");
            this.owner.shareImages(1, "微信分享朋友圈的说明", "wchat", this.shareType, this.text);
        } else if (position == 2) {
            if (!AppUtils.isAppInstalled(this.owner.context, "com.tencent.mobileqq")) {
                Toast.makeText(this.owner.context, "您还未安装QQ客户端，请先安装.", 0).show();
                return;
            }
            ToastHelper.showToast("正在打开QQ....");
            this.owner.shareImages(0, "QQ好友分享的说明", "qq", this.shareType, this.text);
        } else if (position == 3) {
            if (!AppUtils.isAppInstalled(this.owner.context, "com.qzone")) {
                Toast.makeText(this.owner.context, "您还未安装QQ空间客户端，请先安装.", 0).show();
                return;
            }
            ToastHelper.showLongToast("正在打开QQ空间....");
            this.owner.shareImages(1, "QQ空间分享的说明", "qq_zone", this.shareType, this.text);
        } else if (position == 4) {
            // The toast shows before any download runs, because saving happens later on background
            // threads.
            ToastHelper.showLongToast("保存图片成功");
            this.dialog.dismiss();
            // Type 3 saves every carousel image, matching what shareImages shares for that type.
            if (this.shareType == 3) {
                for (int i = 0; i < this.owner.goods.carouselImages.size(); i++) {
                    ShareHelper shareHelper = this.owner;
                    shareHelper.saveImage(shareHelper.goods.carouselImages.get(i));
                }
                return;
            }
            this.owner.saveImage(this.text);
        }
    }
}
