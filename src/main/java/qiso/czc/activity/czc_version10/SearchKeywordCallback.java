/*
 * Handles replies to keyword requests of the search screen, where mode chooses what is parsed and
 * what the UI does. Mode 0 fills the history layout, mode 1 sets the suggestion list adapter, and
 * mode 2 issues a new request with argument 1; only modes other than 1 show and hide the loading
 * dialog.
 */
package qiso.czc.activity.czc_version10;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.adapter.SearchKeywordAdapter;
import api.callback.PlainStringCallback;
import qiso.czc.model.cn.Keyword;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.JsonUtil;

class SearchKeywordCallback extends PlainStringCallback {
    final SearchActivity activity;
    final int mode;

    SearchKeywordCallback(SearchActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        if (this.mode != 1) {
            this.activity.loadingDialog.show(this.activity);
        }
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        if (this.mode != 1) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        String status = "";
        List<Keyword> list = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            status = jsonObject.optString("status");
            // Mode 2 does not parse results, so list stays null for it.
            if (this.mode != 2) {
                list = JsonUtil.parseList(jsonObject.optString("results"), Keyword.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A status other than "0", including the empty default left by a JSON parse error, shows a
        // busy toast and skips all mode handling.
        if (!status.equals("0")) {
            ToastHelper.showLongToast("系统繁忙,请稍后再试");
        } else if (this.mode == 0) {
            List<String> stringList = new ArrayList<>();
            for (Keyword keyword : list) {
                // Integer.decode accepts decimal, 0x hex or leading-zero octal, so a history id of
                // "12" becomes 12.
                this.activity.historyLayout.addItem(keyword.getKeyword(), Integer.decode(keyword.getHistoryId()).intValue());
            }
        } else if (this.mode == 1) {
            this.activity.keywordAdapter = new SearchKeywordAdapter(this.activity, list);
            this.activity.keywordListView.setAdapter(this.activity.keywordAdapter);
        } else if (this.mode == 2) {
            this.activity.requestKeywords(1);
            if (this.activity.keywordAdapter != null) {
                this.activity.keywordAdapter.notifyDataSetChanged();
            }
        }
    }
}
