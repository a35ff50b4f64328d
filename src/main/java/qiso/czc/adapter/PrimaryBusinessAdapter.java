/*
 * Shows business categories in a grid with a single selection. Callers set the chosen index, and
 * getView reuses cells through a holder tag. It prints each category name and shows the selected
 * check image only at that index, with the unselected image on every other cell.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.PrimaryBusiness;

public class PrimaryBusinessAdapter extends BaseAdapter {
	Context context;
	private List<PrimaryBusiness> businesses;
	/**
	 * -1 selects nothing, so every cell shows the unselected image.
	 */
	private int selectedPosition = -1;

	public PrimaryBusinessAdapter( Context context,List<PrimaryBusiness> businesses) {
		super();
		this.context = context;
		this.businesses = businesses;	
	}

	/**
	 * 设置选中的position
	 * 
	 * @param position
	 */
	public void setSelectedPosition(int position) {
		// Only stores the index; a cell changes its image the next time getView runs for it.
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return this.businesses == null ? 0 : this.businesses.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.businesses.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrimaryBusinessHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.gridview_item_primary_business, null);
			holder = new PrimaryBusinessHolder();
			holder.category = ((TextView) convertView.findViewById(R.id.chose_category));
			holder.checkIcon = ((ImageView) convertView.findViewById(R.id.chose_checkbox));
			convertView.setTag(holder);
		} else {
			holder = (PrimaryBusinessHolder) convertView.getTag();
		}
		
		holder.category.setText(businesses.get(position).getCategoryName());
		// Both branches set the image, so a reused cell never keeps the previous cell's check
		// state.
		if(selectedPosition == position){
			holder.checkIcon.setImageResource(R.mipmap.check_btn_sel_business);
		}else{
			holder.checkIcon.setImageResource(R.mipmap.check_btn_nor_business);
		}

		return convertView;
	}

	public static class PrimaryBusinessHolder {
		public TextView category;
		public ImageView checkIcon;
	}

}
