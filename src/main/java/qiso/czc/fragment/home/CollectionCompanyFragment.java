/*
 * Lists the user's collected factories as one tab of the collection pages, using the items, page,
 * userId and context inherited from BaseCollectionFragment. createAdapter builds one
 * CollectionBrandAdapter over items and returns that same adapter on later calls. requestData
 * sends userId, collect type 3 and the current page to esSearch/collect.
 * BaseListFragment.ListCallback receives the rows, parsed as BrandApp.
 */
package qiso.czc.fragment.home;

import android.widget.BaseAdapter;

import java.util.HashMap;

import qiso.czc.adapter.CollectionBrandAdapter;
import qiso.czc.model.cn.BrandApp;
import qiso.czc.utils.common.AppConfig;

/**
 * "厂家" tab of the collections: collected factories (collect type 3); a row opens the shop page.
 */
public class CollectionCompanyFragment extends BaseCollectionFragment<BrandApp> {
    CollectionBrandAdapter brandAdapter;

    @Override
    BaseAdapter createAdapter() {
        if (brandAdapter == null) {
            brandAdapter = new CollectionBrandAdapter(context, items, 2);
            brandAdapter.setListener(new CollectionBrandCallback(this));
        }
        return brandAdapter;
    }

    @Override
    public void requestData() {
        String url = AppConfig.apiBaseUrl + "esSearch/collect";
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", "3");
        params.put("pageCount", page + "");
        c.b.a.e.g builder = c.b.a.a_2.c(url);
        builder.a(params);
        ((c.b.a.e.j) builder).a(new BaseListFragment.ListCallback(BrandApp.class));
    }
}
