/*
 * Opens PresellListGoodsActivity for a tapped country. It passes "countryId" as Kind_IfBrand and
 * that country's countryId as Kind_Id.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import qiso.czc.activity.czc_version10.PresellListGoodsActivity;
import qiso.czc.model.cn.BrandCountry;

class CountryItemClickListener implements AdapterView.OnItemClickListener {
    final BrandCountryCallback holder;
    /**
     * The same list the grid adapter was built with, so the clicked position indexes the matching
     * BrandCountry.
     */
    final List countries;

    CountryItemClickListener(BrandCountryCallback callback, List list) {
        this.holder = callback;
        this.countries = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent targets the fragment's activity field, and startActivity is also called on
        // that activity rather than on the fragment.
        Intent intent = new Intent();
        intent.setClass(this.holder.fragment.activity, PresellListGoodsActivity.class);
        intent.putExtra("Kind_IfBrand", "countryId");
        intent.putExtra("Kind_Id", ((BrandCountry)this.countries.get(position)).countryId);
        this.holder.fragment.activity.startActivity(intent);
    }
}
