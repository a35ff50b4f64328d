/*
 * Fills OnlineUserDialog's audience list from a deserialized page. Page 1 replaces the list and
 * later pages are appended, based on the dialog's pageIndex when the reply arrives. An error
 * closes the dialog, and a null body leaves it unchanged.
 */
package qiso.czc.liveDialog.live;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LiveOnlineUserBean;
import qiso.czc.utils.common.ToastHelper;

class AudienceListCallback extends JsonCallback<LiveOnlineUserBean> {
    final OnlineUserDialog dialog;

    AudienceListCallback(OnlineUserDialog dialog, Class clazz) {
        super(clazz);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(LiveOnlineUserBean liveOnlineUserBean, Call call, Response response) {
        if (liveOnlineUserBean != null) {
            dialog.titleView.setText("观众列表");
            // Shows a cap notice whenever the reported member count is 299 or more.
            if (liveOnlineUserBean.getMemberNum() >= 299) {
                ToastHelper.showLongToast("最多显示300名观众");
            }

            List<LiveOnlineUserBean.AudiencesBean> audiences;
            // The boolean passed with the data is true for a first page only above 5 entries (6
            // gives true, 5 gives false), and true for any non-empty later page.
            if (liveOnlineUserBean.getAudiences() != null && liveOnlineUserBean.getAudiences().size() > 0) {
                if (dialog.pageIndex == 1) {
                    dialog.recyclerView.setData(liveOnlineUserBean.getAudiences(), liveOnlineUserBean.getAudiences().size() > 5);
                } else {
                    dialog.recyclerView.addData(liveOnlineUserBean.getAudiences(), liveOnlineUserBean.getAudiences().size() > 0);
                }
            } else {
                audiences = new ArrayList();
                if (dialog.pageIndex == 1) {
                    dialog.recyclerView.setData(audiences, false);
                } else {
                    dialog.recyclerView.addData(audiences, false);
                }
            }
        }

    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        dialog.dismiss();
    }
}
