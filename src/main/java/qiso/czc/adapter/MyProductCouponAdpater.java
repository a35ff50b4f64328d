/*
 * Recycles item_product_coupon rows through convertView. Both the label and the names view are
 * rewritten on every bind, so a reused row shows nothing left over from the entry it held before.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.model.cn.TicketInGoodsInfo;

/**
 * Offer rows of the product page: type 1 full reduction ("满减"), other types coupons ("领券"),
 * each with the names of its tickets.
 */
public class MyProductCouponAdpater extends BaseAdapter {
    private final Context context;
    private final List<TicketInGoodsInfo> tickets;

    public MyProductCouponAdpater(Context context, List<TicketInGoodsInfo> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before the tickets arrive.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_coupon, parent, false);
        }
        TicketInGoodsInfo info = tickets.get(position);
        ((TextView) convertView.findViewById(R.id.productCouponLabel)).setText(info.type == 1 ? "满减" : "领券");
        StringBuilder names = new StringBuilder();
        if (info.list != null) {
            for (Campaign_Act_lb ticket : info.list) {
                // The two-space separator goes in only between names. Tickets A and B give "A  B",
                // a single ticket gives just its name, and a null or empty list gives an empty
                // line.
                if (names.length() > 0) names.append("  ");
                names.append(ticket.getTicketName());
            }
        }
        ((TextView) convertView.findViewById(R.id.productCouponNames)).setText(names.toString());
        return convertView;
    }
}
