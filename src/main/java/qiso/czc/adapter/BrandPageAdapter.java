/*
 * Supplies a list or grid with one image row per BrandPage. Each row inflates
 * recyclerview_brandpage_item and loads that page's brandLookImg through the shared image loader,
 * center-cropped. A null list counts as empty. Rows are recycled by keeping the MyImageView in a
 * holder stored as the view's tag.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.BrandPage;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;

public class BrandPageAdapter extends BaseAdapter {

	private List<BrandPage> brandPages;
	private Context context;


	public BrandPageAdapter(Context context, List<BrandPage> brandPages) {
		this.context = context;
		this.brandPages = brandPages;

	}

	@Override
	public int getCount() {
		return brandPages == null ? 0 : brandPages.size();
	}

	@Override
	public Object getItem(int position) {
		return brandPages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		BrandPageViewHolder viewHolder = null;
		View view = convertView;

		if (view == null) {
			// Inflating with a null parent means the layout root's own layout params are not
			// resolved against the list. A holder is built only for a freshly inflated view.
			view = LayoutInflater.from(context).inflate(R.layout.recyclerview_brandpage_item, null);
			viewHolder = new BrandPageViewHolder();
			viewHolder.imageView = (MyImageView) view.findViewById(R.id.brandpage_imv);
			view.setTag(viewHolder);
		} else {
			// A recycled view already carries the holder set in the inflation branch, so the image
			// view is not looked up again.
			viewHolder = (BrandPageViewHolder) convertView.getTag();
		}
		// The image is requested on every call, recycled or not, so a reused row is pointed at the
		// current brand's picture rather than the previous one.
		ImageLoaderApplication.getInstance().displayImage(viewHolder.imageView,brandPages.get(position).brandLookImg,DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);

		return view;
	}

	public static class BrandPageViewHolder {
		public MyImageView imageView;
	}

}
