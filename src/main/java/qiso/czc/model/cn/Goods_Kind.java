/*
 * Three states for a goods row's foldable footer: open, closed or hidden.
 */
package qiso.czc.model.cn;

/**
 * 商品行折叠栏的状态: 展开、收起、不显示
 */
public enum Goods_Kind {
    FootOpen, FootClose, NoneVisble
}
