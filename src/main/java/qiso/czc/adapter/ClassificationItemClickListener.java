/*
 * Opens PresellListGoodsActivity for one captured category id, starting from the owning
 * ClassificationSubAdapter's context. Kind_IfBrand set to "categoryId" marks Kind_Id as a category
 * id.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.PresellListGoodsActivity;

/**
 * 二级分类：打开该分类的商品列表
 */
class ClassificationItemClickListener implements View.OnClickListener {
    final ClassificationSubAdapter adapter;
    final String categoryId;

    ClassificationItemClickListener(ClassificationSubAdapter adapter, String categoryId) {
        this.adapter = adapter;
        this.categoryId = categoryId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PresellListGoodsActivity.class);
        intent.putExtra("Kind_IfBrand", "categoryId");
        intent.putExtra("Kind_Id", categoryId);
        adapter.context.startActivity(intent);
    }
}
