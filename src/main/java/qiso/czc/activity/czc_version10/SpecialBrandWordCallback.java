/*
 * Appends each brand word from the response to activity.brandWords, then builds a fresh
 * BrandWordAdapter over the whole list and expands every group. It also wires child clicks and the
 * letter index. The adapter must be set before setupAssortListener, because the letter overlay
 * reads activity.adapter.getGroups() on every letter.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.BrandWordAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.BrandWord_Special;

class SpecialBrandWordCallback extends ListDialogCallback<BrandWord_Special> {
    final Finder_Brand_Word_specialActivity activity;

    SpecialBrandWordCallback(Finder_Brand_Word_specialActivity activity, Context context, Class<BrandWord_Special> t) {
        super(context, t);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BrandWord_Special> response, Call call, Response response2) {
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < response.size()) {
                // Entries are appended to whatever brandWords already holds, in response order.
                this.activity.brandWords.add(response.get(i2));
                i = i2 + 1;
            } else {
                if (this.activity.brandWords.size() >= 0) {
                    this.activity.adapter = new BrandWordAdapter(this.activity.context, this.activity.brandWords);
                    this.activity.listView.setAdapter(this.activity.adapter);
                    // Expands each group so that all children show at once. getGroupCount comes
                    // from the adapter just built.
                    for (int i3 = 0; i3 < this.activity.adapter.getGroupCount(); i3++) {
                        this.activity.listView.expandGroup(i3);
                    }
                    this.activity.listView.setOnChildClickListener(new ChildClickListener(this));
                    this.activity.setupAssortListener();
                    return;
                }
                return;
            }
        }
    }
}
