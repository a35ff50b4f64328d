/*
 * Receives the channel categories and stores them in ManageHomeFragment. It builds one tab per
 * category by binding the pager adapter to the view pager and the tab layout.
 */
package qiso.czc.fragment.home;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Category;

/**
 * 频道标签页：每个频道一个标签
 */
class ManageHomeCategoryCallback extends ListDialogCallback<Category> {
    final ManageHomeFragment fragment;

    ManageHomeCategoryCallback(ManageHomeFragment fragment, Context context, Class<Category> clazz) {
        super(context, clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Category> list, okhttp3.Call call, okhttp3.Response response) {
        fragment.categories.clear();
        fragment.categories.addAll(list);
        // Titles and ids are added in list order, so tab i's title and id come from the same
        // category. These two lists are not cleared first.
        for (Category category : list) {
            fragment.tabTitles.add(category.getCategoryName());
            fragment.tabIds.add(category.getCategoryId());
        }
        fragment.pagerAdapter.setData(fragment.tabTitles, fragment.tabIds);
        fragment.viewPager.setAdapter(fragment.pagerAdapter);
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
    }
}
