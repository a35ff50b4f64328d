/*
 * Receives the goods list for one search keyword and hands both the keyword and the list to the
 * home activity's onGoodsLoaded. A null list is dropped and nothing is called.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.Goods;
import api.callback.ListDialogCallback;

class BusinessGoodsCallback extends ListDialogCallback<Goods> {
    /**
     * Kept so the activity can tell which keyword these results belong to.
     */
    final String keyword;
    final BusinessHomeActivity activity;
    BusinessGoodsCallback(BusinessHomeActivity homeActivity, Context context, Class type, String keyword) {
        super(context, type);
        this.activity = homeActivity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<Goods> goods, Call call, Response response) {
        if(goods == null) {
            return;
        }
        this.activity.onGoodsLoaded(this.keyword, goods);
    }
}
