/*
 * Fills MessageClassificationFragment's expandable sub list from the category response. The
 * categories serve both as the groups and as the list passed alongside them. Every group is then
 * expanded and the group indicator removed.
 */
package qiso.czc.fragment.home;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.CategoryExpandableAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Category;

class ExpandableCategoryCallback extends ListDialogCallback<Category> {
    final MessageClassificationFragment fragment;

    ExpandableCategoryCallback(MessageClassificationFragment classificationFragment, Context context, Class clazz) {
        super(context, clazz);
        this.fragment = classificationFragment;
    }

    @Override
    public void onSuccess(List<Category> list, Call call, Response response) {
        // groups is a separate list holding the same categories in the same order as the response.
        List groups = new ArrayList();

        for(int i = 0; i < list.size(); ++i) {
            groups.add(list.get(i));
        }

        CategoryExpandableAdapter adapter = new CategoryExpandableAdapter(this.fragment.getActivity(), groups, list);
        this.fragment.subListView.setAdapter(adapter);

        // Every group is expanded up front, so all children show without a tap; an empty response
        // expands nothing.
        for(int i = 0; i < adapter.getGroupCount(); ++i) {
            this.fragment.subListView.expandGroup(i);
        }

        // Passing null removes the default expand/collapse indicator from every group row.
        this.fragment.subListView.setGroupIndicator(null);
    }
}
