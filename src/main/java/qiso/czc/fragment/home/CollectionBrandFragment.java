/*
 * Lists the user's collected brands. It supplies a brand adapter and a paged request for
 * BaseCollectionFragment, and parses each page into BrandApp items through
 * BaseListFragment.ListCallback.
 */
package qiso.czc.fragment.home;

import android.widget.BaseAdapter;

import java.util.HashMap;

import qiso.czc.adapter.CollectionBrandAdapter;
import qiso.czc.model.cn.BrandApp;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class CollectionBrandFragment extends BaseCollectionFragment<BrandApp> {

   CollectionBrandAdapter brandAdapter;

    @Override
    BaseAdapter createAdapter() {
        if(brandAdapter==null){
            brandAdapter = new CollectionBrandAdapter(context,items,1);
            brandAdapter.setListener(new CollectionBrandClickListener(this));
        }
        return brandAdapter;
    }

    @Override
    public void requestData() {
        // Sends the userId, the type "2" and the current page number as string parameters.
        String url = AppConfig.apiBaseUrl+"esSearch/collect";
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("type", "2");
        params.put("pageCount",page+"");
        DebugLog.logError("dssdsa", params);
        c.b.a.e.g builder = c.b.a.a_2.c(url);
        builder.a(params);
        ((c.b.a.e.j) builder).a(new BaseListFragment.ListCallback(BrandApp.class));
    }
}
