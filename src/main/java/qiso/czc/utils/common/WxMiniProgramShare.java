/*
 * Shares a group-buy page of a WeChat mini program into a chat. startShare stores the group
 * details on the single shared instance and starts loading the cover image. BitmapSaveCallback
 * then either uploads the saved image or calls shareDefaultImage, which compresses a bundled image
 * and calls sendMiniProgram with the stored fields. Because one instance holds this state, a
 * second startShare before the first finishes overwrites the fields the pending callback reads.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import api.AppUrls;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.service.cn.ImageLoaderApplication;

public class WxMiniProgramShare {

    private Context context;
    String groupId;
    String remainingCount;
    String price;
    String groupName;

    /**
     * The holder class loads on the first getInstance call, which creates the single instance
     * lazily and thread-safely.
     */
    private static class InstanceHolder {
        private static final WxMiniProgramShare INSTANCE = new WxMiniProgramShare();
    }

    public static WxMiniProgramShare getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void startShare(Context context, String groupId, String thumbnails, String remainingCount, String price, String groupName) {
        // Without WeChat installed, only a toast is shown and no fields are stored.
        if (!AppUtils.isAppInstalled(context, "com.tencent.mm")) {
            ToastHelper.showToast("您还未安装微信客户端，请先安装.");
            return;
        }
        // Fields are stored before loading because the image callback later reads them through
        // shareDefaultImage.
        this.context = context;
        this.groupId = groupId;
        this.remainingCount = remainingCount;
        this.price = price;
        this.groupName = groupName;
        loadThumbnail(context, thumbnails);
    }

    /**
     * 向微信会话发送小程序分享消息。
     */
    void sendMiniProgram(Context context, String groupId, byte[] byteArray, String remainingCount, String price, String groupName) {

        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = AppUrls.hostUrl + "jsp/superadmin/error/version_error.jsp"; // 低版本微信打开入口
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2

        miniProgramObject.userName = ImageLoaderApplication.getPreferences().getString("miniOriginalID", ""); // 小程序原始id
        miniProgramObject.path = "pages/settlement/pay_success/pay_success?orderType=3&groupId=" + groupId;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        // With remainingCount "2", price "9.9" and groupName "Tea", the title reads
        // 【还差2人】快来和好友一起9.9元拼购Tea.
        msg.title = "【还差" + remainingCount + "人】快来和好友一起" + price + "元拼购" + groupName; // 小程序消息title
        msg.description = "好物优选"; // 小程序消息desc
        msg.thumbData = byteArray;// 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the message to a chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // IWXAPI 是第三方app和微信通信的openapi接口
        // APP_ID 是第三方app的appId
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
        DebugLog.logError("oooocccooo", ImageLoaderApplication.getPreferences().getString("miniOriginalID", ""));
    }

    private void loadThumbnail(Context context, String url) {
        c.b.a.a_2.b(url)
                .a(new BitmapSaveCallback(this, context, context));
    }

    /**
     * 读取文件内容为字节数组。
     *
     * @param filePath 文件路径
     * @return 文件内容，读取失败时可能为null
     */
    final byte[] readFileBytes(String filePath) {
        byte[] buffer = null;
        try {
            FileInputStream in = new FileInputStream(new File(filePath));

            // available() is taken as the file size and one read fills the buffer; on an exception
            // the result is null or a partly filled buffer.
            buffer = new byte[in.available()];

            in.read(buffer);

            in.close();
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }

        return buffer;
    }

    /**
     * Needs a prior startShare, since it reads the stored context and group fields; the bundled
     * image becomes PNG thumbnail bytes at quality 100.
     */
    final void shareDefaultImage() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.applog);
        Bitmap bitmap = drawable.getBitmap();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] byteArray = output.toByteArray();
        sendMiniProgram(context, groupId, byteArray, remainingCount, price, groupName);
        DebugLog.logError("ooooooo", "IOException");
    }

}
