/*
 * Loads the classification list, shows the names in a picker dialog, and writes the chosen name
 * and its id back to LiveCreateActivity.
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

class CreditCardClassifyCallback extends ListDialogCallback<CreditCard> {
    final LiveCreateActivity activity;

    CreditCardClassifyCallback(LiveCreateActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }
    @Override
    public void onSuccess(final List<CreditCard> dataList, Call call, Response response) {
        // textList is built in the same order as dataList, so a picker position indexes both
        // lists.
        List<String> textList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            textList.add(dataList.get(i).classifyName);
        }
        LiveCreateDialog liveCreateDialog = LiveCreateDialog.newInstance(activity.context, textList, (position,selectedText) -> {
            activity.createClassificationLive.setText(selectedText);
            // Selects the item whose index equals position, e.g. position 2 sets classifyId to
            // dataList.get(2).id; a position outside the list leaves classifyId unchanged.
            for (int i = 0; i < dataList.size(); i++) {
                if (position == i) {
                    activity.classifyId = dataList.get(i).id;
                }
            }
        });
        liveCreateDialog.show();
    }
}
