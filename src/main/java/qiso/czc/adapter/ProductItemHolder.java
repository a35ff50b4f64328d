/*
 * Pairs one Cart.SpecDetail with the CartAdapter.SpecItemHolder row that contains it; both are
 * fixed when the holder is built.
 */
package qiso.czc.adapter;

import qiso.czc.model.cn.Cart;

/**
 * 规格行里的一个规格(product)及其所在的行
 */
class ProductItemHolder {
    final CartAdapter.SpecItemHolder owner;
    final Cart.SpecDetail product;

    ProductItemHolder(CartAdapter.SpecItemHolder owner, Cart.SpecDetail product) {
        this.owner = owner;
        this.product = product;
    }
}
