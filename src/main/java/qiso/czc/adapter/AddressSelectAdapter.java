/*
 * Feeds a list of address rows, each a map of strings, into a list view and marks one chosen row.
 * Callers set the selected index. getView inflates or reuses a row, keeps its four text views in a
 * holder tag, shows the selection mark only on that index and fills name, phone and address from
 * the map.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;

public class AddressSelectAdapter extends BaseAdapter {
	Context context;
	private List<Map<String, Object>> data;
	/**
	 * -1 means no row is selected, so no index matches and every selection mark is hidden.
	 */
	private int selectedPosition = -1;

	public AddressSelectAdapter(Context context,List<Map<String, Object>> data) {
		super();
		this.context = context;
		this.data = data;
	}

	/**
	 * 设置选中的position
	 * 
	 * @param position
	 */
	public void setSelectedPosition(int position) {
		// Only stores the index; rows show the change the next time getView runs for them, such as
		// after notifyDataSetChanged.
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return this.data == null ? 0 : this.data.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.data.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.listview_address_select, null);
			holder = new AddressHolder();
			holder.username = ((TextView) convertView.findViewById(R.id.address_select_username));
			holder.phone = ((TextView) convertView.findViewById(R.id.address_select_phone));
			holder.selectedIcon = ((TextView) convertView.findViewById(R.id.address_select_image));
			holder.addressText = ((TextView) convertView.findViewById(R.id.address_select_address_text));
			convertView.setTag(holder);
		} else {
			holder = (AddressHolder) convertView.getTag();
		}
		
		if(selectedPosition == position){
			// Only the selected row at position 0 forces its address text visible; for other rows
			// this method leaves the address text's visibility as it is.
			if(selectedPosition == 0){
				holder.addressText.setVisibility(View.VISIBLE);
			}
			holder.selectedIcon.setVisibility(View.VISIBLE);
		}else{
			holder.selectedIcon.setVisibility(View.GONE);
		}

		// Each map needs non-null values under text, phonetext and addresstext, because toString
		// is called on each of them.
		holder.username.setText(this.data.get(position).get("text").toString());
		holder.phone.setText(this.data.get(position).get("phonetext").toString());
		holder.addressText.setText(this.data.get(position).get("addresstext").toString());

		return convertView;
	}

	public static class AddressHolder {
		public TextView username;
		public TextView phone;
		public TextView selectedIcon;
		public TextView addressText;
	}

}
