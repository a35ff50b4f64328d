/*
 * Loads the available live sessions, shows their formatted dates in a picker dialog, and stores
 * the chosen date text and session id on LiveCreateActivity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.ListDialogCallback;
import qiso.czc.customview.cn.live.LiveCreateDialog;
import qiso.czc.model.cn.live.CreditCard;

class CreditCardSessionCallback extends ListDialogCallback<CreditCard> {
    final LiveCreateActivity activity;

    CreditCardSessionCallback(LiveCreateActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }
    @Override
    public void onSuccess(final List<CreditCard> dataList, Call call, Response response) {
        List<String> textList = new ArrayList<>();
        // The labels keep dataList order, so the picker's position maps straight onto a session.
        for (int i = 0; i < dataList.size(); i++) {
            textList.add(dataList.get(i).formatDate);
        }

        LiveCreateDialog liveCreateDialog = LiveCreateDialog.newInstance(activity.context, textList, (position,selectedText) -> {
            activity.createSessionLive.setText(selectedText);
            // Matching index to position sets fieldId from that session's liveSessionId; an
            // out-of-range position changes nothing.
            for (int i = 0; i < dataList.size(); i++) {
                if (position == i) {
                    activity.fieldId = dataList.get(i).liveSessionId;
                }
            }
        });
        liveCreateDialog.show();
    }


}
