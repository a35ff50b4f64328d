/*
 * Parses the home classification JSON with Gson and fills HomeMinVpFragment's grid with one group
 * of items. The group is chosen by the fragment's position, and a new HomeClassificationAdapter is
 * built each time.
 */
package qiso.czc.fragment.home;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.HomeClassificationAdapter;
import api.callback.PlainStringCallback;
import qiso.czc.model.cn.NewHomeClassification;
import qiso.czc.utils.common.ToastHelper;

class HomeClassificationCallback extends PlainStringCallback {
    final HomeMinVpFragment fragment;

    HomeClassificationCallback(HomeMinVpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        NewHomeClassification newHomeClassification = new Gson().fromJson(s, NewHomeClassification.class);
        List result = new ArrayList<>();
        // A status of "0" is treated as success. Any other status shows the JSON error toast and
        // leaves the grid untouched.
        if (newHomeClassification.status.equals("0")) {
            // With no groups, the grid keeps its old adapter. Otherwise results is indexed by
            // fragment.position; for example, position 2 copies the items of the third group.
            if (newHomeClassification.results.size() > 0) {
                for (int i = 0; i < newHomeClassification.results.get(fragment.position).size(); i++) {
                    result.add(newHomeClassification.results.get(fragment.position).get(i));
                }
                fragment.adapter = new HomeClassificationAdapter(fragment.getActivity(), fragment.imageLoader, R.layout.gridview_item_home, result);
                fragment.gridView.setAdapter(fragment.adapter);
            }

        } else {
            ToastHelper.showToast(R.string.tip_json_syntax_exception);
        }
    }
}
