/*
 * Opens the goods list for a tapped brand: onItemClick takes the BrandPage at the clicked position
 * and starts List_InformationGoodsActivity with that brand's company id.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import qiso.czc.activity.czc_version10.List_InformationGoodsActivity;
import qiso.czc.model.cn.BrandPage;

class BrandPageItemClickListener implements AdapterView.OnItemClickListener {
    final BrandResponseCallback owner;
    final List brands;

    BrandPageItemClickListener(BrandResponseCallback owner, List brands) {
        this.owner = owner;
        this.brands = brands;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
                            long l) {
        Intent intent = new Intent();
        intent.setClass(owner.fragment.activity, List_InformationGoodsActivity.class);
        intent.putExtra("Kind_IfBrand",
                "brandCompanyId");
        // Kind_Id carries the tapped brand's company id. The raw list is cast to BrandPage, so
        // position i must index the same list the grid's adapter was built on.
        intent.putExtra("Kind_Id",
                ((BrandPage) brands.get(i)).brandCompanyId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.fragment.activity.startActivity(intent);
    }
}
