/*
 * List adapter for the user page's top menu. Each row comes from a map holding a label under
 * "text", a count under "text1" and a drawable resource id under "number". getView reuses rows
 * through a tagged ViewHolder, fills them, and gives each row a UserMenuClickListener with its
 * position.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;

public class UserTopAdapter extends BaseAdapter {

	Context context;
	private List<Map<String, Object>> data;
	private int layoutId;

	public UserTopAdapter(Context context, int layoutId,
                          List<Map<String, Object>> data) {
		this.context = context;
		this.layoutId = layoutId;
		this.data = data;
		Log.e("qiso1212","UserFragment_NoLoad---TopAdapter");
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		TextView numberView;
		TextView textView;
		ImageView iconView;

		// New rows inflate layoutId and cache their three views in a ViewHolder tag; recycled rows
		// take the views back from the tag instead of searching again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			//判断orders数量是否为0,若为0就隐藏此布局
			numberView = (TextView) convertView
					.findViewById(R.id.user_number);
			textView = (TextView) convertView
					.findViewById(R.id.user_text);
			iconView = (ImageView) convertView
					.findViewById(R.id.noload_iva);
			convertView.setTag(new ViewHolder(numberView, textView, iconView));
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			numberView = viewHolder.numberView;
			textView = viewHolder.textView;
			iconView = viewHolder.iconView;
		}

		// A missing key, null value or non-numeric "number" throws inside this try and is printed.
		// The row then keeps whatever was set before the failure, which for a recycled row can
		// include values from its previous item.
		try {
			textView.setText(data.get(position).get("text").toString());

			// A count of "0" hides the badge with INVISIBLE, keeping its space so rows line up;
			// any other count shows it.
			if (data.get(position).get("text1").toString().equals("0") ||
					data.get(position).get("text1").toString()==null) {
				numberView.setVisibility(View.INVISIBLE);
			} else {
				numberView.setVisibility(View.VISIBLE);
			}
			// The "number" value is parsed as an int resource id, so it may be stored as an
			// Integer or as numeric text.
			iconView.setImageDrawable(context.getResources().getDrawable(
					Integer.parseInt(data.get(position).get("number")
							.toString())));
			numberView.setText(data.get(position).get("text1").toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new listener is set on every bind, so a recycled row never keeps the position of the
		// item it showed before.
		convertView.setOnClickListener(new UserMenuClickListener(this,position));
		return convertView;
	}

	private final class ViewHolder {
		public TextView numberView;
		public TextView textView;
		public ImageView iconView;

		public ViewHolder(TextView numberView, TextView textView,
                          ImageView iconView) {
			this.numberView = numberView;
			this.textView = textView;
			this.iconView = iconView;
		}
	}
}
