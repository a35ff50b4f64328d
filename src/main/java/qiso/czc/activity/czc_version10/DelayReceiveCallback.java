package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.CheckStateAdapter;
import qiso.czc.adapter.Orders_management_suppliers_listviewAdapter;
import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ToastHelper;

class DelayReceiveCallback extends DialogStringCallback {
    final Orders_management_PopupWindowActivity popupActivity;
    final String itemValue;

    DelayReceiveCallback(Orders_management_PopupWindowActivity activity, Context context, String itemValue) {
        super(context);
        this.popupActivity = activity;
        this.itemValue = itemValue;
    }

    /**
     * itemValue is added to the selectedKeys of an adapter chosen by the "mark" extra. A value of
     * 2 selects CheckStateAdapter. Any other value, including a missing extra (default 0), selects
     * the suppliers adapter. A null set is skipped. The question then closes.
     */
    @Override
    public void onSuccess(String d, Call call, Response response) {
        ToastHelper.showToast(popupActivity.mContext, "延时收货成功");

        int pos = popupActivity.getIntent().getIntExtra("pos_num", 0);

        int mark = popupActivity.getIntent().getIntExtra("mark", 0);
        if (mark == 2) {
            Set<String> keys = CheckStateAdapter.selectedKeys;
            if (keys != null) {
                keys.add(itemValue);
            }
        } else {
            Set<String> keys = Orders_management_suppliers_listviewAdapter.selectedKeys;
            if (keys != null) {
                keys.add(itemValue);
            }
        }
        popupActivity.finish();
    }
}
