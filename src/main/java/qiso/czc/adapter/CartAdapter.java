/*
 * Drives the purchase list from one flat list of CartItem rows: a supplier Cart followed by its
 * PurchaseProducts and their SpecDetail rows. Checkbox taps change isSelect flags on specs;
 * selectionChanged then recomputes each supplier's flag, rebinds every row and posts
 * RefreshEvent(1). Number changes report back through a SpecActionCallback, and deletions are
 * grouped by purchase id into one request. getPriceSummary and getCheckoutState are static, so
 * other code can compute totals and checkout rules from the model alone.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api.ApiConfig;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.MultiItemTypeAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.event.RefreshEvent;
import qiso.czc.fragment.home.CartFragment;
import qiso.czc.model.cn.Cart;

/**
 * 进货单列表: 供应商(Cart)、商品(PurchaseProducts)、规格(SpecDetail)三种行
 */
public class CartAdapter extends MultiItemTypeAdapter<CartItem> {

    private static final String TAG = CartAdapter.class.getSimpleName();

    /**
     * View types, each bound to its row layout in the constructor.
     */
    public static final int TYPE_PURCHASE = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_SPEC = 3;

    /**
     * 列表中的商品行和规格行, 行内的 position 指向这两个列表
     */
    public List<Cart.PurchaseProducts> products = new ArrayList<>();
    public List<Cart.SpecDetail> specDetails = new ArrayList<>();

    /**
     * indexRows runs after super has stored the rows, since it reads the data list the superclass
     * holds.
     */
    public CartAdapter(Context context, List<CartItem> data) {
        super(context, data);
        addItemType(TYPE_PURCHASE, R.layout.item_cart_purchase);
        addItemType(TYPE_PRODUCT, R.layout.item_cart_product);
        addItemType(TYPE_SPEC, R.layout.item_cart_spec);
        indexRows();
    }

    static String access$6100() {
        return TAG;
    }

    /**
     * Replacing the rows must rebuild the index lists too, or positions taken with indexOf would
     * point into the old lists.
     */
    @Override
    public void setNewData(List data) {
        super.setNewData(data);
        indexRows();
    }

    /**
     * 商品行、规格行的序号随列表重新计算
     */
    private void indexRows() {
        // Cleared first so repeated calls drop rows from an earlier data list; supplier rows are
        // skipped, and order follows data.
        products.clear();
        specDetails.clear();
        for (Object item : data) {
            if (item instanceof Cart.PurchaseProducts) {
                products.add((Cart.PurchaseProducts) item);
            } else if (item instanceof Cart.SpecDetail) {
                specDetails.add((Cart.SpecDetail) item);
            }
        }
    }

    /**
     * Dispatches on runtime class; a CartItem of any other kind is left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, CartItem item) {
        if (item instanceof Cart) {
            convertPurchase(helper, (Cart) item);
        } else if (item instanceof Cart.PurchaseProducts) {
            convertProduct(helper, (Cart.PurchaseProducts) item);
        } else if (item instanceof Cart.SpecDetail) {
            convertSpec(helper, (Cart.SpecDetail) item);
        }
    }

    /**
     * A null supplier name shows as empty. The check shows the stored flag, and tapping it sets
     * every spec of every product to the opposite of that flag.
     */
    private void convertPurchase(BaseViewHolder helper, final Cart cart) {
        helper.setText(R.id.cart_supplier_name, cart.supplierName == null ? "" : cart.supplierName);
        View check = helper.getView(R.id.cart_purchase_check);
        check.setSelected(cart.isSelect);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = !cart.isSelect;
                if (cart.purchaseProducts != null) {
                    for (Cart.PurchaseProducts pp : cart.purchaseProducts) {
                        selectSpecs(pp, select);
                    }
                }
                // This value is recomputed by selectionChanged right after, from the specs just
                // changed.
                cart.isSelect = select;
                selectionChanged();
            }
        });
    }

    private void convertProduct(BaseViewHolder helper, final Cart.PurchaseProducts pp) {
        // products.indexOf matches by equals and gives -1 if the row is not indexed.
        ViewHolder holder = new ViewHolder(this, products.indexOf(pp));
        helper.setText(R.id.cart_product_name, pp.goodsName == null ? "" : pp.goodsName);
        helper.setImageUrl(R.id.cart_product_img, pp.goodsImg);
        // Example: specs with numbers 2 and 3 at prices 1.5 and 4.0, only the first selected, give
        // selectedCount 2, totalCount 5 and totalPrice 3.00, so the summary reads 已选2件 ￥3.00.
        PriceSummary ps = getPriceSummary(pp);
        helper.setText(R.id.cart_product_summary, String.format(Locale.getDefault(), "已选%d件 ￥%.2f", ps.selectedCount, ps.totalPrice));
        // The state view appears whenever getCheckoutState forbids checkout.
        helper.setVisible(R.id.cart_product_state, !getCheckoutState(pp).allowed);
        View check = helper.getView(R.id.cart_product_check);
        // Checked only when every unit is selected; totalCount must be above zero, so a product
        // without specs never shows as checked.
        check.setSelected(ps.totalCount > 0 && ps.selectedCount == ps.totalCount);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PriceSummary summary = getPriceSummary(pp);
                // A partly or wholly unselected product gets all its specs selected, and a fully
                // selected one is cleared; the summary is read at tap time, not at bind time.
                selectSpecs(pp, summary.selectedCount != summary.totalCount);
                selectionChanged();
            }
        });
        helper.setOnClickListener(R.id.cart_product_delete, holder.deleteClickListener());
    }

    private void convertSpec(BaseViewHolder helper, final Cart.SpecDetail detail) {
        // Each spec row gets its own holders: the plus callback takes the SpecItemHolder, and the
        // minus callback takes the ProductItemHolder built over it with this detail.
        final SpecItemHolder holder = new SpecItemHolder(this);
        final ProductItemHolder productHolder = new ProductItemHolder(holder, detail);
        // A null color or size shows as empty, so a spec with only size M reads " M".
        helper.setText(R.id.cart_spec_name, (detail.color == null ? "" : detail.color) + " " + (detail.size == null ? "" : detail.size));
        helper.setText(R.id.cart_spec_price, String.format(Locale.getDefault(), "￥%.2f", detail.productPrice));
        helper.setText(R.id.cart_spec_number, "" + detail.productNumber);
        View check = helper.getView(R.id.cart_spec_check);
        check.setSelected(detail.isSelect);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.isSelect = !detail.isSelect;
                selectionChanged();
            }
        });
        helper.setOnClickListener(R.id.cart_spec_minus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = detail.productNumber - 1;
                // The number sent never goes below 1: from 1, minus requests 1 again.
                changeSpecNumber(detail, Math.max(number, 1), new DefaultNumberCallback(productHolder, number));
            }
        });
        helper.setOnClickListener(R.id.cart_spec_plus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = detail.productNumber + 1;
                // No stock limit is checked here; getCheckoutState later blocks checkout when a
                // selected number exceeds stock.
                changeSpecNumber(detail, number, new SpecNumberCallback(holder, detail, number));
            }
        });
        // The delete listener gets this spec's index in specDetails.
        helper.setOnClickListener(R.id.cart_spec_delete, new SpecClickListener(this, specDetails.indexOf(detail)));
    }

    private void selectSpecs(Cart.PurchaseProducts pp, boolean select) {
        // Products without a spec list are left unchanged.
        if (pp.specDetail == null) {
            return;
        }
        for (Cart.SpecDetail sd : pp.specDetail) {
            sd.isSelect = select;
        }
    }

    /**
     * 勾选变化后, 供应商的勾选跟随其全部规格, 底部合计随 RefreshEvent(1) 刷新
     */
    private void selectionChanged() {
        // A supplier counts as fully selected when it has no product list or every product's
        // selectedCount equals its totalCount, so a product whose specs sum to zero units counts
        // as selected.
        for (Object item : data) {
            if (item instanceof Cart) {
                Cart cart = (Cart) item;
                boolean all = true;
                if (cart.purchaseProducts != null) {
                    for (Cart.PurchaseProducts pp : cart.purchaseProducts) {
                        PriceSummary ps = getPriceSummary(pp);
                        if (ps.selectedCount != ps.totalCount) {
                            all = false;
                        }
                    }
                }
                cart.isSelect = all;
            }
        }
        // Flags are settled before the rebind and the event, so both see the new state.
        notifyDataSetChanged();
        EventBus.getDefault().post(new RefreshEvent(1));
    }

    /**
     * 修改一个规格的数量; 服务器确认后 callback 把数量写进规格
     */
    void changeSpecNumber(Cart.SpecDetail detail, int number, SpecActionCallback callback) {
        // Both values are sent as strings, so number 3 goes as "3"; ActionResultCallback receives
        // this adapter, the context and the given callback.
        Map<String, String> params = new HashMap<>();
        params.put("purchaseProductId", detail.purchaseProductId);
        params.put("productNumber", "" + number);
        c.b.a.e.g request = c.b.a.a_2.c(ApiConfig.baseUrl + "purchase/v4/updatePurchaseProductNumber");
        request.a(params);
        ((c.b.a.e.j) request).a(new ActionResultCallback(this, context, String.class, callback));
    }

    /**
     * 删除一个规格
     */
    public void postSpecDetail(Cart.SpecDetail detail) {
        Map<String, List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct>> map = new HashMap<>();
        List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct> list = new ArrayList<>();
        CartFragment.CartDeleteApiModel.DeletePurchaseProudct line = new CartFragment.CartDeleteApiModel.DeletePurchaseProudct();
        line.purchaseProductid = detail.purchaseProductId;
        list.add(line);
        // Keyed by the purchase id two parent levels up, so detail.parents and its parents must be
        // set; the map holds one entry with one line.
        map.put(detail.parents.parents.purchaseId, list);
        deletePurchaseProducts(map);
    }

    /**
     * 删除一个商品的全部规格
     */
    public void removeProduct(Cart.PurchaseProducts product) {
        Map<String, List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct>> map = new HashMap<>();
        List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct> list = new ArrayList<>();
        // A product with no spec list still sends its purchase id, with an empty line list,
        // because the map then has one entry.
        if (product.specDetail != null) {
            for (Cart.SpecDetail sd : product.specDetail) {
                CartFragment.CartDeleteApiModel.DeletePurchaseProudct line = new CartFragment.CartDeleteApiModel.DeletePurchaseProudct();
                line.purchaseProductid = sd.purchaseProductId;
                list.add(line);
            }
        }
        // product.parents must be set to supply the purchase id.
        map.put(product.parents.purchaseId, list);
        deletePurchaseProducts(map);
    }

    /**
     * 按进货单分组删除规格, 成功后 ApiStringCallback 发 RefreshEvent(2) 重新加载
     */
    public void deletePurchaseProducts(Map<String, List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct>> map) {
        // An empty map sends no request.
        if (map.isEmpty()) {
            return;
        }
        List<CartFragment.CartDeleteApiModel> purchases = new ArrayList<>();
        // One CartDeleteApiModel per purchase id; entries come in HashMap order, not insertion
        // order.
        for (Map.Entry<String, List<CartFragment.CartDeleteApiModel.DeletePurchaseProudct>> entry : map.entrySet()) {
            CartFragment.CartDeleteApiModel model = new CartFragment.CartDeleteApiModel();
            model.purchaseid = entry.getKey();
            model.purchaseProudct = entry.getValue();
            purchases.add(model);
        }
        Map<String, String> params = new HashMap<>();
        // The whole list travels as one JSON string parameter, built by Gson from the models'
        // fields.
        params.put("purchaseList", new Gson().toJson(purchases));
        c.b.a.e.g request = c.b.a.a_2.c(ApiConfig.baseUrl + "purchase/v4/deletePurchaseProduct");
        request.a(params);
        ((c.b.a.e.j) request).a(new ApiStringCallback(this, String.class));
    }

    /**
     * 已选件数(数量之和)、全部件数和已选金额
     */
    public static PriceSummary getPriceSummary(Cart.PurchaseProducts pp) {
        PriceSummary ps = new PriceSummary();
        // A product with no spec list gives all zeros.
        if (pp.specDetail == null) {
            return ps;
        }
        for (Cart.SpecDetail sd : pp.specDetail) {
            // Counts add quantities, not rows: a spec with number 4 adds 4.
            ps.totalCount += sd.productNumber;
            if (sd.isSelect) {
                ps.selectedCount += sd.productNumber;
                // Only selected specs add to the price: price 2.5 times number 4 adds 10.0.
                ps.totalPrice += sd.productPrice * sd.productNumber;
            }
        }
        return ps;
    }

    /**
     * 商品下架, 或已选规格的数量超过库存时不能结算
     */
    public static CheckoutState getCheckoutState(Cart.PurchaseProducts pp) {
        CheckoutState state = new CheckoutState();
        // goodsStatus must equal "1"; null or any other value blocks checkout, and the specs are
        // then not examined.
        state.allowed = "1".equals(pp.goodsStatus);
        if (state.allowed && pp.specDetail != null) {
            for (Cart.SpecDetail sd : pp.specDetail) {
                // Only selected specs are checked against stock: number 6 with stock 5 blocks
                // checkout, while an unselected spec like that does not.
                if (sd.isSelect && sd.productNumber > sd.stock) {
                    state.allowed = false;
                }
            }
        }
        return state;
    }

    /**
     * Filled only by getPriceSummary; every field starts at zero.
     */
    public static class PriceSummary {
        public int selectedCount;
        public int totalCount;
        public double totalPrice;
    }

    public static class CheckoutState {
        public boolean allowed;
    }

    /**
     * 规格操作的结果: onConfirm/onCancel 是确认或放弃, 请求的成功和失败落到这两个上
     */
    public interface SpecActionCallback {
        void onConfirm();

        void onCancel();

        /**
         * Success maps to onConfirm and error to onCancel, so an implementer writes only those two
         * unless it overrides these defaults.
         */
        default void onSuccess() {
            onConfirm();
        }

        default void onError() {
            onCancel();
        }
    }

    /**
     * 商品行: position 是 products 中的序号
     */
    public static class ViewHolder {
        final CartAdapter adapter;
        final int position;

        ViewHolder(CartAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        /**
         * Each tap builds a new confirm dialog; CartDialogClickListener gets this holder, and so
         * its position, along with the dialog.
         */
        View.OnClickListener deleteClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper dialog = new DialogHelper();
                    dialog.showConfirm(adapter.context, "确定删除该商品吗？", "取消", "确定", new CartDialogClickListener(ViewHolder.this, dialog));
                }
            };
        }
    }

    /**
     * 规格行的删除: position 是 specDetails 中的序号
     */
    public static class SpecClickListener implements View.OnClickListener {
        final CartAdapter cartAdapter;
        final int position;

        SpecClickListener(CartAdapter cartAdapter, int position) {
            this.cartAdapter = cartAdapter;
            this.position = position;
        }

        /**
         * Same pattern as the product delete, with PositiveClickListener receiving this listener
         * and the dialog.
         */
        @Override
        public void onClick(View v) {
            DialogHelper dialog = new DialogHelper();
            dialog.showConfirm(cartAdapter.context, "确定删除该规格吗？", "取消", "确定", new PositiveClickListener(this, dialog));
        }
    }

    /**
     * Holds only the adapter; spec-row callbacks built with it reach the adapter through owner.
     */
    public static class SpecItemHolder {
        final CartAdapter owner;

        SpecItemHolder(CartAdapter owner) {
            this.owner = owner;
        }
    }
}
