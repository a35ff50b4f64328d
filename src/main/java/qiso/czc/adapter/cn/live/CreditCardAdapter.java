/*
 * Declares a recycler adapter for CreditCard items on the shared base adapter; its protected
 * constructor limits creation to this package and subclasses.
 */
package qiso.czc.adapter.cn.live;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.CreditCard;

public class CreditCardAdapter extends BaseRecyclerAdapter<CreditCard> {
    @Override
    protected void convert(BaseViewHolder holder, CreditCard item) {
        throw new AbstractMethodError();
    }

    protected CreditCardAdapter() {
        super(null, null);
    }
}
