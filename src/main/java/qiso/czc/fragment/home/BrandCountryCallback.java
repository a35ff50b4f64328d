/*
 * Builds a BrandCountryAdapter from the country list and sets it on the fragment's logo grid. Item
 * taps are then sent to CountryItemClickListener, which gets the same list.
 */
package qiso.czc.fragment.home;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.BrandCountryAdapter;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.BrandCountry;

class BrandCountryCallback extends JsonListCallback<BrandCountry> {
    final BrandFragment fragment;

    BrandCountryCallback(BrandFragment brandFragment, Class clazz) {
        super(clazz);
        this.fragment = brandFragment;
    }

    @Override
    public void onSuccess(List<BrandCountry> list, Call call, Response response) {
        this.fragment.brandAdapter = new BrandCountryAdapter(this.fragment.getActivity(), list);
        this.fragment.gridViewstateLogo.setAdapter(this.fragment.brandAdapter);
        // The listener holds the same list as the adapter, so a tapped position indexes the
        // matching country.
        this.fragment.gridViewstateLogo.setOnItemClickListener(new CountryItemClickListener(this, list));
    }
}
