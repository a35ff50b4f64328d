/*
 * Drives product sharing. share stores the product and context on one shared instance and asks the
 * server for a share picture. SharePatchCallback then calls showShareDialog, and
 * ShareItemClickListener calls shareImages or saveImage for the chosen target. The callbacks read
 * context and goods from the singleton, so a later share call replaces what a pending earlier one
 * will use.
 */
package qiso.czc.utils.common;

import android.content.Context;

import c.b.a.e.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.ShareDialog;
import qiso.czc.model.cn.CommodityProductDetails;
import qiso.czc.model.cn.ShareAll;
import qiso.czc.model.cn.SharePatch;

public class ShareHelper {

    Context context;
    CommodityProductDetails goods;
    /**
     * Parallel to shareNames: index i in both arrays builds dialog item i, and
     * ShareItemClickListener relies on this order.
     */
    private int[] shareIcons = {R.mipmap.wechat, R.mipmap.friends, R.mipmap.qq, R.mipmap.qqzone, R.mipmap.save_picture};
    private String[] shareNames = {"微信", "朋友圈", "QQ好友", "QQ空间", "保存图片"};

    private ShareHelper() {
    }

    /**
     * The holder class is loaded on the first call, which gives lazy, thread-safe creation through
     * class initialisation.
     */
    public static ShareHelper getInstance() {
        return InstanceHolder.instance;
    }

    public void share(Context context, CommodityProductDetails commodityProductDetails, int shareType, String price) {
        this.goods = commodityProductDetails;
        this.context = context;
        requestSharePic(commodityProductDetails.goodsId, shareType,price);
    }

    private static class InstanceHolder {
        private static final ShareHelper instance = new ShareHelper();
    }

    private void requestSharePic(String goodsId, int shareType,String increasePrice) {
        String url = AppConfig.apiBaseUrl + "picShare/generateSharePic";
        Map<String, String> postParams = new HashMap<>();
        postParams.put("goodsId", goodsId);
        postParams.put("shareType", shareType + "");
        postParams.put("increasePrice",increasePrice);
        DebugLog.logError("dsdsdsdssd",postParams);
        g request = c.b.a.a_2.c(url);
        request.a(postParams);
        ((c.b.a.e.j) request).a(new SharePatchCallback(this, context, SharePatch.class, shareType));
    }

    final void showShareDialog(int shareType, String pic) {
        List<ShareAll> shareAlls = new ArrayList<>();
        for (int i = 0; i < this.shareNames.length; i++) {
            ShareAll shareAll = new ShareAll();
            shareAll.shareName = this.shareNames[i];
            shareAll.SharePhotos = this.shareIcons[i];
            shareAlls.add(shareAll);
        }
        ShareDialog dialog = new ShareDialog(this.context);
        dialog.setItems(shareAlls);
        dialog.show();
        dialog.setItemSelectListener(new ShareItemClickListener(this, shareType, pic, dialog));
    }

    final void shareImages(int index, String shareDiscription, String item, int shareType, String shareImage) {
        ArrayList<String> paths = new ArrayList<>();
        // Type 3 shares every carousel image of the product; other types share the single picture
        // URL from the server.
        if (shareType == 3) {
            paths.addAll(goods.carouselImages);
        } else {
            paths.add(shareImage);
        }
        new MultiImageShare(this.context).share(index, paths, shareDiscription, item);
    }

    final void saveImage(String url) {
        // Each URL gets its own thread, so saving several images runs in parallel.
        new Thread(new ImageDownloadTask(this, url)).start();
    }

}
