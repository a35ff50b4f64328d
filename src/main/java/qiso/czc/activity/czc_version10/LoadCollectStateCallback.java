package qiso.czc.activity.czc_version10;

import android.content.Context;

import org.json.JSONObject;

import api.callback.DialogStringCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Whether the user has collected this shop: the answer's return_context is true for collected.
 * The collect button shows that state.
 */
class LoadCollectStateCallback extends DialogStringCallback {
    final BusinessHomeActivity activity;

    LoadCollectStateCallback(BusinessHomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        boolean collected;
        try {
            collected = new JSONObject(body).optBoolean("return_context");
        } catch (Exception e) {
            return;
        }
        activity.collectionTv.setSelected(collected);
        activity.collectionTv.setText(collected ? activity.collectedText : activity.collectText);
    }
}
