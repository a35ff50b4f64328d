/*
 * Lists the user's collected goods as one tab of the collection pages, on top of
 * BaseCollectionFragment's items, page and userId. createAdapter builds one
 * CollectionGoodsAdapter, wired to CollectionGoodsCallback for row actions, and reuses it
 * afterwards. requestData asks esSearch/collect for collect type 1 and parses the rows as
 * FactoryGoods.
 */
package qiso.czc.fragment.home;

import android.widget.BaseAdapter;

import java.util.HashMap;

import qiso.czc.adapter.CollectionGoodsAdapter;
import qiso.czc.model.cn.FactoryGoods;
import qiso.czc.utils.common.AppConfig;

/**
 * "商品" tab of the collections: collected goods (collect type 1), opened or removed per row.
 */
public class CollectionGoodsFragment extends BaseCollectionFragment<FactoryGoods> {
    CollectionGoodsAdapter adapter2;

    @Override
    BaseAdapter createAdapter() {
        if (adapter2 == null) {
            adapter2 = new CollectionGoodsAdapter(items);
            adapter2.setListener(new CollectionGoodsCallback(this));
        }
        return adapter2;
    }

    @Override
    public void requestData() {
        String url = AppConfig.apiBaseUrl + "esSearch/collect";
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", "1");
        params.put("pageCount", page + "");
        c.b.a.e.g builder = c.b.a.a_2.c(url);
        builder.a(params);
        ((c.b.a.e.j) builder).a(new BaseListFragment.ListCallback(FactoryGoods.class));
    }
}
