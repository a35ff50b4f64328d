/*
 * Fills the home channel list from the reply, builds a new adapter over it and marks channels as
 * loaded. It then scrolls to the index returned by the adapter's refresh.
 */
package qiso.czc.fragment.home;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.adapter.HomeCategoryAdapter;
import qiso.czc.model.cn.Category;

/**
 * 首页频道栏：channel/getChannels 的结果
 */
class CategoryLoadCallback extends ListDialogCallback<Category> {
    final NewHomeFragment fragment;

    CategoryLoadCallback(NewHomeFragment fragment, Context context, Class<Category> clazz) {
        super(context, clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Category> categories, okhttp3.Call call, okhttp3.Response response) {
        fragment.categoryList.clear();
        // A null reply leaves the list empty instead of failing.
        if (categories != null) {
            fragment.categoryList.addAll(categories);
        }
        fragment.channelAdapter = new HomeCategoryAdapter(fragment.activity, fragment.categoryList);
        fragment.channelRecycler.setAdapter(fragment.channelAdapter);
        fragment.channelLoaded = true;
        int selected = fragment.channelAdapter.refresh();
        // A negative index means there is no channel to scroll to.
        if (selected >= 0) {
            fragment.channelRecycler.smoothScrollToPosition(selected);
        }
    }
}
