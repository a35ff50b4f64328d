/*
 * Turns a loaded cart reply into the flat row list the cart adapter shows: each Cart becomes a
 * purchase row followed by its product rows, each followed by its spec rows, with every child
 * pointing to its parent. onBefore and onAfter show and hide the loading view only when
 * showLoading was set. After filling items, it ends the pull refresh, toggles the empty view and
 * posts RefreshEvent 1.
 */
package qiso.czc.fragment.home;

import android.view.View;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.adapter.CartAdapter;
import qiso.czc.event.RefreshEvent;
import qiso.czc.model.cn.Cart;
import qiso.czc.model.cn.CartMain;

/**
 * 进货单加载: 每个进货单一行, 其后是它的商品行和规格行
 */
class CartLoadCallback extends JsonCallback<CartMain> {
    final CartFragment fragment;
    final boolean showLoading;

    CartLoadCallback(CartFragment fragment, Class<CartMain> clazz, boolean showLoading) {
        super(clazz);
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        if (showLoading) {
            fragment.loadingView.show();
        }
    }

    @Override
    public void onAfter(CartMain cartMain, Exception e) {
        super.onAfter(cartMain, e);
        if (showLoading) {
            fragment.loadingView.dismiss();
        }
    }

    @Override
    public void onSuccess(CartMain cartMain, Call call, Response response) {
        // Cleared first so a reload replaces rows instead of appending them. A null reply or list
        // leaves items empty and the empty view shown.
        fragment.items.clear();
        if (cartMain != null && cartMain.list != null) {
            for (Cart cart : cartMain.list) {
                cart.setItemType(CartAdapter.TYPE_PURCHASE);
                fragment.items.add(cart);
                if (cart.purchaseProducts == null) {
                    continue;
                }
                for (Cart.PurchaseProducts pp : cart.purchaseProducts) {
                    // Rows go parent before children: cart A with one product P of two specs gives
                    // A, P, S1, S2. Through the parents links, a spec reaches its product and a
                    // product reaches its cart.
                    pp.parents = cart;
                    pp.setItemType(CartAdapter.TYPE_PRODUCT);
                    fragment.items.add(pp);
                    if (pp.specDetail == null) {
                        continue;
                    }
                    for (Cart.SpecDetail sd : pp.specDetail) {
                        sd.parents = pp;
                        sd.setItemType(CartAdapter.TYPE_SPEC);
                        fragment.items.add(sd);
                    }
                }
            }
        }
        // In edit mode the adapter is not handed new data, though items is still rebuilt.
        if (!fragment.isEditMode()) {
            fragment.adapter.setNewData(fragment.items);
        }
        fragment.ptrClassicFrameLayout.refreshComplete();
        fragment.emptyView.setVisibility(fragment.items.isEmpty() ? View.VISIBLE : View.GONE);
        // 底部合计随之刷新
        EventBus.getDefault().post(new RefreshEvent(1));
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Errors end the pull refresh but leave items and the empty view as they were.
        super.onError(call, response, e);
        fragment.ptrClassicFrameLayout.refreshComplete();
    }
}
