/*
 * Fills the brand-by-letter screen once the brand list request succeeds. Received brands are
 * appended to the activity's shared brandWords list. Only if that list is then non-empty does it
 * build the expandable adapter, open every group and wire the child-click and letter-index
 * listeners.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.BrandWordAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.BrandWord_Special;

class BrandWordCallback extends ListDialogCallback<BrandWord_Special> {

    final Finder_Brand_WordActivity activity;

    BrandWordCallback(Finder_Brand_WordActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BrandWord_Special> listData, okhttp3.Call call, okhttp3.Response response) {

        for (int i = 0; i < listData.size(); i++) {

            activity.brandWords.add(listData.get(i));
        }

        if (activity.brandWords.size() > 0) {

            activity.adapter = new BrandWordAdapter(activity.context, activity.brandWords);
            activity.listView.setAdapter(activity.adapter);
            // Groups start collapsed, so each one is expanded to show every brand at once.
            for (int i = 0; i < activity.adapter.getGroupCount(); i++)
                activity.listView.expandGroup(i);
            activity.listView.setOnChildClickListener(new BrandChildClickListener(this));

            activity.setupAssortListener();
        }
    }
}
