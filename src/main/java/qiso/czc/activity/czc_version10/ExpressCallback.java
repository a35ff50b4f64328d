/*
 * Request callback that turns the Express results into rows of the activity's expressList, one map
 * keyed by "text" per company. It then asks the activity to set its list adapter.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Express;

class ExpressCallback extends ListDialogCallback<Express> {

    final Orders_management_PopupWindowActivity activity;

    ExpressCallback(Orders_management_PopupWindowActivity activity, Context c, Class<Express> clazz) {
        super(c, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Express> expresses, Call call, Response response) {

        // Rows are appended to whatever expressList already holds. An empty response adds none,
        // but setListAdapter still runs.
        for (int i = 0; i < expresses.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("text", expresses.get(i).getExpressCompany());
            activity.expressList.add(map);
        }
        // 设置ListView的适配器
        activity.setListAdapter();
        Log.e("datasize",""+ activity.expressList.size());

    }
}
