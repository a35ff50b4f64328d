/*
 * Shows favourite goods in a list, each row with a stock count, a description, an image and an
 * optional checkbox. getView reuses rows through a holder tag and shows checkboxes only in
 * checkBox mode. Each checkbox click goes to a listener that holds this adapter and the row
 * position. A selected count and an all-selected flag, set through setSelection, drive
 * sendSelectionBroadcast, which tells a receiver when the selection becomes full or stops being
 * full.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.FavouritesBean;
import qiso.czc.service.cn.ImageLoaderApplication;

public class FavouritesAdapter extends BaseAdapter{
	class SupplierCommodityHolder {
		LinearLayout leftLayout;
		TextView description;
		TextView stock;
		MyImageView image;
		CheckBox checkBox;
	}

	private Context context;
	ArrayList<FavouritesBean> favourites;
	int selectedCount=0;
	private boolean allSelected = false;
	/**
	 * Empty by default, which hides every checkbox; only the exact string checkBox shows them.
	 */
	private String mode="";
	public FavouritesAdapter(Context context,ArrayList<FavouritesBean> favourites) {
		super();
		this.favourites = favourites;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.favourites == null ? 0 : this.favourites.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.favourites.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SupplierCommodityHolder holder = null;
		if (convertView == null) {
			holder = new SupplierCommodityHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.listview_supplier_commodity, parent, false);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.supplier_commodity_left_layout);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.supplier_commodity_listView_checkbox);
			holder.description = (TextView) convertView.findViewById(R.id.supplier_commodity_listView_description);
			holder.stock = (TextView) convertView.findViewById(R.id.supplier_commodity_listView_num);
			holder.image = (MyImageView) convertView.findViewById(R.id.supplier_commodity_listView_image);
			convertView.setTag(holder);
		} else {
			holder = (SupplierCommodityHolder) convertView.getTag();
		}

		// The stock is placed between the 库存 prefix and the 件 suffix, e.g. a stock of 12 becomes
		// 库存12件.
		holder.stock.setText("库存"+this.favourites.get(position).getTotalStock()+"件");
		holder.description.setText(this.favourites.get(position).getDetailDescriptionText());
		ImageLoaderApplication.getInstance().displayImage(holder.image, this.favourites.get(position).getGoodImg1());
		
		if(mode.equals("checkBox")){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.GONE);
			
		}
		// The checked state is always reset from the bean, so a reused row never keeps the
		// previous item's tick.
		holder.checkBox.setChecked(this.favourites.get(position).isSelect());
		holder.checkBox.setOnClickListener(new FavouriteCheckClickListener(this,position));
		
		return convertView;
	}

	/**
	 * Unlike getCount, this needs favourites to be non-null. With three items, a count of 3 sends
	 * chose; a later count of 2 sends no_chose once; a further drop to 1 sends nothing, because
	 * the flag is already false. An empty list with a count of 0 counts as all selected.
	 */
	public void sendSelectionBroadcast(){
		if(selectedCount==favourites.size()){
			allSelected=true;
			Intent intent = new Intent();  
			intent.setAction("update_supplier_commodity_activity");  
			intent.putExtra("chose", true);  
			context.sendBroadcast(intent);
		}else if(selectedCount!=favourites.size()&&allSelected==true){
			allSelected=false;
			Intent intent = new Intent();  
			intent.setAction("update_supplier_commodity_activity");  
			intent.putExtra("no_chose", true);  
			context.sendBroadcast(intent);
		}
	}
	
	
	public void setSelection(int position,boolean ischeck){
		// The argument named position is stored as the selected count.
		this.selectedCount=position;
		this.allSelected=ischeck;
	}

	public void setMode(String mode){
		this.mode=mode;
	}
}
