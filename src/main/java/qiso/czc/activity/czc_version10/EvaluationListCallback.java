/*
 * Fills the evaluation screen from the first EvaluationList in a successful reply. It sets the
 * order time and id texts, stores that element on the activity, and attaches a new
 * EvaluationAdapter built from it.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.EvaluationAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.EvaluationList;
import qiso.czc.utils.common.DebugLog;

class EvaluationListCallback extends ListDialogCallback<EvaluationList> {

    final Orders_Management_Evaluation_FillingActivity activity;

    EvaluationListCallback(Orders_Management_Evaluation_FillingActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }
@Override
    public void onSuccess(List<EvaluationList> list, okhttp3.Call call, okhttp3.Response response) {
        DebugLog.logError("1101",response.toString());
        //订单时间
        activity.orderTimeText.setText(list.get(0).getOrderTime());
        //订单id
        activity.orderIdText.setText(list.get(0).getOrderId());
        activity.evaluation = new EvaluationList();
        activity.evaluation=list.get(0);
        // A new adapter is built on each reply, so the list always shows the latest evaluation.
        activity.evaluationAdapter =new EvaluationAdapter(activity.context,activity.evaluation);
        activity.evaluationListView.setAdapter(activity.evaluationAdapter);
    }
}
