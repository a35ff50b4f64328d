/*
 * Fills a goods grid from Goods entries. Each cell gets a square image sized to half the screen
 * width, the minimum price, a supply-level icon beside the name, an optional country flag, a
 * minimum-order line and a sales line. getView inflates the layout given to the constructor when
 * no recycled view is offered, and caches nine child views in a GoodsViewHolder. Every bind
 * reloads the images through ImageLoaderApplication's loader and attaches a GoodsClickListener for
 * the position.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.customview.widget.PriceTextView;
import qiso.czc.customview.widget.TimeTextView;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.SalesLabelUtils;
import qiso.czc.utils.common.ScreenMetrics;

public class GoodsGridAdapter extends BaseAdapter {
	public static final String TAG = "qiso.czc.adapter.cn.ib";
	Context context;
	private int itemLayoutRes;
	List<Goods> goodsList;
	private GlideImageLoader imageLoader;
	/**
	 * Always prints two decimals and at least one integer digit; for example 5 becomes "5.00" and
	 * 0.1 becomes "0.10".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("######0.00");
	
	public GoodsGridAdapter(Context context, int listViewItemLayoutRes, List<Goods> goodsList, GlideImageLoader imageLoader) {
		super();
		this.context = context;
		this.itemLayoutRes = listViewItemLayoutRes;
		this.goodsList = goodsList;
		this.imageLoader=imageLoader;
	}
	@Override
	public int getCount() {
		return goodsList == null ? 0 : goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyImageView imageView =null,flagView=null;
		TextView addressView=null, countView;
		TimeTextView timeView = null;
		ImageView iconView = null;
		View view =null;
		PriceTextView priceView=null;
		MyTextView descriptionView=null;
		TextView caiView = null;
		if (null == convertView) {
			// The layout comes from the constructor argument, so it must provide every id looked
			// up below.
			view = LayoutInflater.from(context).inflate(itemLayoutRes, null);
			imageView = ((MyImageView)view.findViewById(R.id.home_recommend_gridview_image));
			flagView = ((MyImageView)view.findViewById(R.id.flag_imageView));
			addressView=(TextView)view.findViewById(R.id.home_recommend_gridview_textaddress);
			priceView=(PriceTextView)view.findViewById(R.id.home_recommend_gridview_textprice);
			countView=(TextView)view.findViewById(R.id.home_recommend_gridview_textcount);
			descriptionView=(MyTextView)view.findViewById(R.id.home_recommend_description_text);
			iconView=(ImageView)view.findViewById(R.id.imageView1);
			timeView = (TimeTextView)view.findViewById(R.id.good_time);
			caiView = (TextView) view.findViewById(R.id.caiTv);
			// square image, half the screen width
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
			// Runs once per inflated view, so recycled views keep the size. On a 1080-pixel-wide
			// screen the image becomes 1080/2 - 5 = 535 pixels square.
			lp.width = lp.height = ScreenMetrics.getScreenWidth(context)/2-5;
			imageView.setLayoutParams(lp);
			
			// The holder lets the else branch reuse the views without calling findViewById again.
			GoodsViewHolder holder = new GoodsViewHolder(imageView,flagView,addressView, priceView,
					countView, descriptionView,iconView,timeView,caiView);
			view.setTag(holder);
			// Debug log marking that a new cell was inflated; the message is a fixed string.
			Log.d(TAG, "运行到96");
		} else {
			view =convertView;
			GoodsViewHolder holder= (GoodsViewHolder) convertView.getTag();
			imageView=holder.imageView;
			flagView=holder.flagView;
			iconView=holder.iconView;
			timeView = holder.timeView;
			addressView=holder.addressView;
			countView=holder.countView;
			priceView=holder.priceView;
			descriptionView=holder.descriptionView;
			caiView = holder.caiView;
			// Debug log marking that a recycled cell's holder was reused.
			Log.d(TAG, "运行到107 getHolder");
		}

		String goodsImgUrl = goodsList.get(position).getGoodsImg();
		ImageLoaderApplication.getImageLoader()
				.loadUrlDefault(imageView,goodsImgUrl);
		// The minimum price arrives as a string and is parsed to a double. A non-numeric value
		// throws NumberFormatException, and this cell does not bind.
		double minPrice = Double.parseDouble(goodsList.get(position).getMinPrice());
		priceView.setPriceText(""+priceFormat.format(minPrice));
		// supplyType is parsed to an int to choose the level icon drawn to the left of the goods
		// name.
		descriptionView.setResImageLefttText(SalesLabelUtils.getLevelIcon(Integer.parseInt(goodsList.get(position).getSupplyType()))
				, goodsList.get(position).getGoodsName());

		// Visibility is set in both branches, so a recycled cell never keeps another item's flag.
		if(!TextUtils.isEmpty(goodsList.get(position).countryImgUrl)){
			flagView.setVisibility(View.VISIBLE);
			ImageLoaderApplication.getImageLoader()
					.loadUrlDefault(flagView,goodsList.get(position).countryImgUrl);
		}else{
			flagView.setVisibility(View.GONE);
		}

		String unit=goodsList.get(position).getMeasurementUnit();
		// An empty unit falls back to "件"; for example, a minimum number of 10 then gives "10件起批".
		if(unit.equals("")){
			unit="件";
		}
		countView.setText(goodsList.get(position).getSingleMinNum()+unit+"起批");
		// The same resolved unit is passed to the sales text, so both lines use the same unit.
		addressView.setText(SalesLabelUtils.getSalesText(goodsList.get(position).getSupplyType(), goodsList.get(position).getSaleNum(),unit));

		// A fresh listener per bind ties a recycled cell to its current position.
		view.setOnClickListener(new GoodsClickListener(this, position));
		
		return view;
	}

	private final class GoodsViewHolder {
		public MyImageView imageView,flagView;
		public TextView addressView,countView,caiView;
		public PriceTextView priceView;
		public MyTextView descriptionView;
		public TimeTextView timeView;
		public ImageView iconView;
		public GoodsViewHolder(MyImageView imageView,MyImageView flagView, TextView addressView, PriceTextView priceView,
							   TextView countView,MyTextView descriptionView,ImageView iconView,TimeTextView timeView,TextView caiView) {

			this.imageView = imageView;
			this.flagView = flagView;
			this.iconView = iconView;
			this.timeView = timeView;
			this.addressView = addressView;
			this.countView = countView;
			this.priceView = priceView;
			this.descriptionView=descriptionView;
			this.caiView = caiView;
		}
	}
}
