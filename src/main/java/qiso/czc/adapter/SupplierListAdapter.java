/*
 * Binds supplier entries to list tiles: each row gets the shop image loaded by Glide plus the
 * company name, main business and address. Rows are inflated once and then reused through
 * convertView, so every bind overwrites all four views.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.SupplierList;

/**
 * Recommended supplier tiles: shop picture, name, main business and address.
 */
public class SupplierListAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final List<SupplierList.Datas> suppliers;

    public SupplierListAdapter(Context context, int layoutId, List<SupplierList.Datas> suppliers) {
        this.context = context;
        this.layoutId = layoutId;
        this.suppliers = suppliers;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return suppliers == null ? 0 : suppliers.size();
    }

    @Override
    public Object getItem(int position) {
        return suppliers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // The row layout is a container; the tile's views go inside it.
            if (convertView.findViewById(R.id.supplierItemImage) == null) {
                // This runs only for a new row. When layoutId already holds the tile views, the
                // inner inflate is skipped, and a recycled row already carries them, so the tile
                // is never added twice.
                LayoutInflater.from(context).inflate(R.layout.item_supplier_list, (ViewGroup) convertView, true);
            }
        }
        SupplierList.Datas supplier = suppliers.get(position);
        // Glide loads storeImg asynchronously into the row's image, so a recycled row gets its new
        // picture once loading finishes.
        Glide.with(context).load(supplier.storeImg).into((ImageView) convertView.findViewById(R.id.supplierItemImage));
        ((TextView) convertView.findViewById(R.id.supplierItemName)).setText(supplier.companyName);
        ((TextView) convertView.findViewById(R.id.supplierItemBusiness)).setText(supplier.mainBusiness);
        ((TextView) convertView.findViewById(R.id.supplierItemAddress)).setText(supplier.address);
        return convertView;
    }
}
