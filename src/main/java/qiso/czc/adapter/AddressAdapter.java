/*
 * Binds each Address to an address-manage row showing name and mobile, the joined location and a
 * default label. Rows whose sign is "1" get a plain label. The others get a click that calls the
 * activity's setDefaultAddress with the address id. Every row's content area gets an
 * AddressClickListener for its position.
 */
package qiso.czc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.Address_ManageActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Address;

/**
 * 地址管理列表: 点行看详情, 非默认地址可设为默认
 */
public class AddressAdapter extends BaseAdapter {

    /**
     * Typed as the activity rather than a plain Context because the set-default click calls
     * setDefaultAddress on it; the caller's list is kept by reference, not copied.
     */
    public final Address_ManageActivity context;
    public final List<Address> addresses;

    public AddressAdapter(Address_ManageActivity context, List<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_manage, parent, false);
        }
        // The area may be null and is then left out of the joined address, which would otherwise
        // contain the text "null"; the other parts are joined with no separator.
        final Address address = addresses.get(position);
        ((TextView) convertView.findViewById(R.id.address_item_name)).setText(address.getConsignee() + "  " + address.getMobile());
        ((TextView) convertView.findViewById(R.id.address_item_address)).setText(address.getProvince() + address.getCity()
                + (address.getArea() == null ? "" : address.getArea()) + address.getAddressdetail());
        TextView defaultText = (TextView) convertView.findViewById(R.id.address_item_default);
        if ("1".equals(address.getSign())) {
            defaultText.setText("默认地址");
            // Recycled rows may still carry the set-default listener of a previous address, so it
            // is cleared here.
            defaultText.setOnClickListener(null);
        } else {
            defaultText.setText("设为默认");
            defaultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.setDefaultAddress(address.getId());
                }
            });
        }
        // A new listener on every bind keeps a recycled row tied to its current position.
        convertView.findViewById(R.id.address_item_content).setOnClickListener(new AddressClickListener(this, position));
        return convertView;
    }
}
