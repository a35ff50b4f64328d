/*
 * Receives one page of coupons for CouponDialog. Page 1 replaces the list and later pages are
 * appended, and each call passes whether the page had any rows. A failed request closes the
 * dialog.
 */
package qiso.czc.liveDialog.live.anchor;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.live.LiveAnchorCouponBean;

class CouponListCallback extends ListDialogCallback<LiveAnchorCouponBean> {
    final CouponDialog owner;

    CouponListCallback(CouponDialog dialog, Context context, Class cls) {
        super(context, cls);this.owner=dialog;

    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        owner.dismiss();
    }

    @Override
    public void onSuccess(List<LiveAnchorCouponBean> list, Call call, Response response) {
        // pageIndex is read when the response arrives, so it reflects the latest refresh or
        // load-more call.
        if (owner.pageIndex == 1) {
            owner.recyclerView.setData(list, list.size() > 0);
        } else {
            owner.recyclerView.addData(list, list.size() > 0);
        }
    }
}
