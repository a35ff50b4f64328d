/*
 * Stores the loaded categories on MessageClassificationFragment, builds the main list adapter and
 * selects the first category. Only then does it install CategoryItemClickListener. The sub list is
 * hidden when no category came back and shown otherwise.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.view.View;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.CategoryListAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Category;

class CategoryListCallback extends ListDialogCallback<Category> {
    final MessageClassificationFragment fragment;

    CategoryListCallback(MessageClassificationFragment classificationFragment, Context context, Class clazz) {
        super(context, clazz);
        this.fragment = classificationFragment;
    }

    @Override
    public void onSuccess(List<Category> list, Call call, Response response) {
        this.fragment.categories = list;
        if(this.fragment.categories.size() == 0) {
            this.fragment.subListView.setVisibility(View.GONE);
        } else {
            this.fragment.subListView.setVisibility(View.VISIBLE);
        }

        this.fragment.categoryAdapter = new CategoryListAdapter(this.fragment.getActivity(), this.fragment.categories);
        this.fragment.mainListView.setAdapter(this.fragment.categoryAdapter);
        // Selection starts at 0, and the static selectedPosition is reset to match. A later tap on
        // row 0 is therefore treated as no change.
        this.fragment.selectCategory(0);
        this.fragment.categoryAdapter.setSelectedPosition(0);
        this.fragment.categoryAdapter.notifyDataSetInvalidated();
        MessageClassificationFragment.selectedPosition = 0;
        // The click listener is installed after the adapter and selection are set, so the first
        // tap compares against position 0.
        this.fragment.mainListView.setOnItemClickListener(new CategoryItemClickListener(this));
    }
}
