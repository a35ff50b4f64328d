/*
 * Receives the brand-zone list from the network and shows it in the activity's grid; the
 * dialog-backed base class gets the context and the element class.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.BrandZoneAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Brand_Zone;

/**
 * 品牌专区
 */
class BrandZoneLoadCallback extends ListDialogCallback<Brand_Zone.Prefecture> {
  final Brand_ZoneActivity activity;

  BrandZoneLoadCallback(Brand_ZoneActivity activity, Context context, Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(List<Brand_Zone.Prefecture> prefectures, Call call, Response response) {
    //循环遍历prefectures对象 并且把他们添加
    for (int i = 0; i < prefectures.size(); i++) {
      // Items are appended, so entries already in activity.prefectures stay and a second load adds
      // after them.
      activity.prefectures.add(prefectures.get(i));
    }
    //得到对象之后，我们再来设置适配器
    activity.adapter = new BrandZoneAdapter(activity.getApplication(), R.layout.brand_gridview, activity.prefectures);
    activity.brandGrid.setAdapter(activity.adapter);
  }
}
