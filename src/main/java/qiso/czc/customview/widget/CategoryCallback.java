/*
 * When a category fetch succeeds, fills the owner's category RecyclerView with a horizontal
 * CenterLayoutManager and a CategorySearchAdapter over the result list. It also sets a
 * CategoryItemClickListener that holds this callback, the adapter and the list. Each success
 * builds a new layout manager and adapter, which replace any earlier ones.
 */
package qiso.czc.customview.widget;

import android.support.v7.widget.LinearLayoutManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.CategorySearchAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.CenterLayoutManager;
import qiso.czc.model.cn.Category;
import api.callback.JsonListCallback;

class CategoryCallback extends JsonListCallback<Category> {
	final SearchPictureGoodView owner;

	CategoryCallback(SearchPictureGoodView owner, Class<Category> clz) {
		super(clz);
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<Category> resultList, Call call, Response response) {
		CenterLayoutManager centerLayoutManager = new CenterLayoutManager(owner.context, LinearLayoutManager.HORIZONTAL, false);
		owner.categroyRecyclerView.setLayoutManager(centerLayoutManager);
		final CategorySearchAdapter searchAdapter = new CategorySearchAdapter(owner.context,resultList);
		owner.categroyRecyclerView.setAdapter(searchAdapter);
		// The click listener is given the same list instance the adapter was built from, together
		// with the adapter itself.
		searchAdapter.setOnItemClickListener(new CategoryItemClickListener(this,searchAdapter,resultList));
	}
}
