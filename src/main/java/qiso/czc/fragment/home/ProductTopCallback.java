/*
 * Loads product details for ProductTopFragment. Before the request the fragment's dataView is
 * hidden. On success the view is shown again, and the response is stored in productDetails and
 * passed with getDate() to bindProductDetails. Each dataView access is null-checked, so nothing is
 * shown or hidden when that view is absent.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.view.View;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.model.cn.CommodityProductDetails;

class ProductTopCallback extends DialogCallback<CommodityProductDetails> {
    final ProductTopFragment fragment;

    ProductTopCallback(ProductTopFragment fragment, Context context, Class clazz) {
       super(context, clazz);
       this.fragment = fragment;
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
       super.onBefore(request);
       if(null != this.fragment.dataView) {
          this.fragment.dataView.setVisibility(View.GONE);
       }

    }

	@Override
	public void onSuccess(CommodityProductDetails response, Call call, Response httpResponse) {
	       if(null != this.fragment.dataView) {
	            this.fragment.dataView.setVisibility(View.VISIBLE);
	         }

	         this.fragment.productDetails = response;
	         this.fragment.bindProductDetails(this.fragment.productDetails, this.getDate());
		
	}
 }
