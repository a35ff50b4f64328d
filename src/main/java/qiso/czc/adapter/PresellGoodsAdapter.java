/*
 * Binds goods into list or grid cells from one of two sources: the Goods list when searchText is
 * non-empty, otherwise the NewSeek.GoodsListBean list. The first constructor fills only the bean
 * list, and the second fills the Goods list along with searchText and recommendTag. getView
 * inflates layoutResId once per recycled view and caches its children in a GoodsViewHolder tag. It
 * then fills the price, unit, quality tag, flag and sales text; for Goods it further branches on
 * wholesaleMode and supplyType. Every bound view gets a fresh click listener carrying its
 * position.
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
import java.util.ArrayList;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.customview.widget.PriceTextView;
import qiso.czc.model.cn.Goods;
import qiso.czc.model.cn.NewSeek;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.SalesLabelUtils;
import qiso.czc.utils.common.ScreenMetrics;

public class PresellGoodsAdapter extends BaseAdapter {
    Context context;
    private int layoutResId;
    ArrayList<Goods> goods;
    private int mode;
    /**
     * Always two decimals and at least one integer digit: 12.5 formats as "12.50", and 0.5 as
     * "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Set only by enableWholesaleMode and never cleared. When true, Goods rows skip the supplyType
     * branches and use the plain wholesale layout.
     */
    private boolean wholesaleMode = false;
    ArrayList<NewSeek.GoodsListBean> goodsBeans;
    /**
     * Public and read on every call, so changing it after construction switches which list
     * getCount, getItem and getView use.
     */
    public String searchText;
    /**
     * Chooses which set of child ids getView looks up in layoutResId: 2 and 1 each have their own
     * set.
     */
    private int viewType;
    /**
     * Only the exact value "IfRecommend" makes presell rows show the deposit or order-now text.
     */
    public String recommendTag;

    /**
     * Bean constructor: searchText stays null, so all three data methods read goodsBeans.
     */
    public PresellGoodsAdapter(Context context, int layoutResId, int viewType, ArrayList<NewSeek.GoodsListBean> goods) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.goodsBeans = goods;
        this.viewType = viewType;
    }

    /**
     * Goods constructor: goodsBeans stays null, so the Goods list is used only while searchText is
     * non-empty.
     */
    public PresellGoodsAdapter(Context ctx, int layoutResId, int viewType, ArrayList<Goods> goods, String searchText, String recommendTag
    ) {
        this.context = ctx;
        this.layoutResId = layoutResId;
        this.goods = goods;
        this.viewType = viewType;
        this.searchText = searchText;
        this.recommendTag = recommendTag;
    }

    @Override
    public int getCount() {
        // Uses the same searchText test as getItem and getView. A null selected list counts as 0
        // items.
        int count = 0;
        if (searchText != null && !searchText.isEmpty()) {
            Log.e("asdfasdf", "使用goodData");
            if (goods != null)
                count = goods.size();
        } else {
            Log.e("asdfasdf", "使用datas");
            if (goodsBeans != null)
                count = goodsBeans.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (searchText != null && !searchText.isEmpty())
            return goods.get(position);
        else
            return goodsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder viewHolder = null;
        View view = convertView;
        MyImageView imageView = null;
        TextView tv_num = null;
        PriceTextView tv_price = null;
        TextView tv_wholesales = null;
        MyTextView tv_description = null;
        TextView tv_quality = null;
        TextView tv_address = null;
        ImageView pic_image = null;
        RelativeLayout quality_detection_rl = null;
        TextView new_home_recommend_gridview_text_count = null;
        TextView tv_price1 = null;
        TextView tv_presell_text = null;//定金类别

        // 国旗图标
        MyImageView mFlagImage = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutResId, null);
            // Child views are found only for viewType 2 or 1, each with its own ids. The flag
            // image and the last three text views share ids across both.
            if (viewType == 2) {
                imageView = (MyImageView) view.findViewById(R.id.new_home_recommend_gridview_image);
                mFlagImage = (MyImageView) view.findViewById(R.id.flag_imageView);
                tv_num = (TextView) view.findViewById(R.id.new_home_recommend_gridview_num);
                tv_price = (PriceTextView) view.findViewById(R.id.new_home_recommend_gridview_price);
                tv_wholesales = (TextView) view.findViewById(R.id.new_home_recommend_gridview_textcount);
                tv_description = (MyTextView) view.findViewById(R.id.new_home_recommend_description);
                tv_quality = (TextView) view.findViewById(R.id.new_home_recommend_grid_quality);
                tv_address = (TextView) view.findViewById(R.id.new_home_recommend_gridview_textaddress);
                pic_image = (ImageView) view.findViewById(R.id.new_home_recommend_gridview_pick);
                quality_detection_rl = (RelativeLayout) view.findViewById(R.id.new_home_recommend_rl);
                new_home_recommend_gridview_text_count = (TextView) view.findViewById(R.id.new_home_recommend_gridview_textcount1);
                tv_price1 = (TextView) view.findViewById(R.id.new_home_recommend_gridview_price1);
                tv_presell_text = (TextView) view.findViewById(R.id.new_home_recommend_gridview_text);
                DebugLog.logDebug("qiso", viewType + "adapter");
                // For viewType 2 the image is forced square at half the screen width less 8dp. For
                // example, a 1080px-wide screen where 8dp converts to 24px gives 540 - 24 = 516px
                // per side. This runs only at inflation, since recycled views keep the size.
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                int page_width = ScreenMetrics.getScreenWidth(context) / 2 - DensityConverter.dip2px(context, 8.0F);
                layout.height = layout.width = page_width;
                imageView.setLayoutParams(layout);
            } else if (viewType == 1) {
                DebugLog.logDebug("qiso", viewType + "adapter");
                imageView = (MyImageView) view.findViewById(R.id.goods_image);
                mFlagImage = (MyImageView) view.findViewById(R.id.flag_imageView);
                tv_num = (TextView) view.findViewById(R.id.new_list_quality_already_num);
                tv_price = (PriceTextView) view.findViewById(R.id.new_list_goods_price);
                tv_wholesales = (TextView) view.findViewById(R.id.new_list_quality_num);
                tv_description = (MyTextView) view.findViewById(R.id.goods_description_text);
                tv_quality = (TextView) view.findViewById(R.id.new_list_quality_detection_list);
                tv_address = (TextView) view.findViewById(R.id.new_list_quality_presell);
                quality_detection_rl = (RelativeLayout) view.findViewById(R.id.new_list_quality_detection_rl);
                pic_image = (ImageView) view.findViewById(R.id.new_home_recommend_gridview_pick);
                new_home_recommend_gridview_text_count = (TextView) view.findViewById(R.id.new_home_recommend_gridview_textcount1);
                tv_price1 = (TextView) view.findViewById(R.id.new_home_recommend_gridview_price1);
                tv_presell_text = (TextView) view.findViewById(R.id.new_home_recommend_gridview_text);
            }
            // The holder arguments start with the image and then the flag, matching the
            // constructor's (b, a, ...) order, so b holds the goods image and a holds the flag.
            viewHolder = new GoodsViewHolder(imageView, mFlagImage, tv_num, tv_price, tv_wholesales, tv_description, tv_quality, tv_address, pic_image, quality_detection_rl, new_home_recommend_gridview_text_count, tv_price1, tv_presell_text);
            view.setTag(viewHolder);
        } else {
            // Recycled view: children come back from the holder instead of findViewById, so the
            // rest of the method treats both branches alike.
            viewHolder = (GoodsViewHolder) convertView.getTag();
            imageView = viewHolder.b;
            mFlagImage = viewHolder.a;
            tv_num = viewHolder.c;
            tv_wholesales = viewHolder.e;
            tv_price = viewHolder.d;
            tv_description = viewHolder.f;
            tv_quality = viewHolder.g;
            tv_address = viewHolder.h;
            pic_image = viewHolder.i;
            quality_detection_rl = viewHolder.j;
            new_home_recommend_gridview_text_count = viewHolder.k;
            tv_price1 = viewHolder.l;
            tv_presell_text = viewHolder.m;
        }
        // Default unit, kept when the lookup below throws. Any exception there, such as one from a
        // null list, is printed and the default stays.
        String measurementUnit = "件";
        try {
            if (searchText != null && !searchText.isEmpty()) {
                if (goods.size() > 0)
                    measurementUnit = goods.get(position).getMeasurementUnit();
            } else {
                if (goodsBeans.size() > 0)
                    measurementUnit = goodsBeans.get(position).measurementUnit;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * 解析goodData列表 显示数据
         *
         */
        if (searchText != null && !searchText.isEmpty()) {
            // Each branch below sets visibility explicitly, because recycled views would otherwise
            // keep the previous item's state.
            if (goods.size() > 0) {
                // minPrice is tried before minprice. With neither, the price stays 0 and shows as
                // "0.00"; a non-numeric string throws NumberFormatException.
                double price = 0;
                if (goods.get(position).getMinPrice() != null) {
                    price = Double.parseDouble(goods.get(position).getMinPrice());
                } else if (goods.get(position).getMinprice() != null) {
                    price = Double.parseDouble(goods.get(position).getMinprice());
                }
                // The quality container is shown only for a non-null, non-empty qualityName.
                if (!(goods.get(position).qualityName == null) && !(goods.get(position).qualityName.equals("")) && !(goods.get(position).qualityName.isEmpty())) {
                    quality_detection_rl.setVisibility(View.VISIBLE);
                    tv_quality.setText(goods.get(position).qualityName);
                } else {
                    quality_detection_rl.setVisibility(View.GONE);
                }
                // isActivity must equal "1" to show the activity badge; tv_address is hidden
                // either way.
                if (!TextUtils.isEmpty(goods.get(position).isActivity) && goods.get(position).isActivity.equals("1")) {
                    pic_image.setVisibility(View.VISIBLE);
                    tv_address.setVisibility(View.GONE);
                } else {
                    pic_image.setVisibility(View.GONE);
                    tv_address.setVisibility(View.GONE);
                }

                // 显示国旗操作
                if (!TextUtils.isEmpty(goods.get(position).countryImgUrl)) {
                    // The flag loads only for a non-empty countryImgUrl. Otherwise it is hidden,
                    // so a recycled row drops the previous flag.
                    mFlagImage.setVisibility(View.VISIBLE);
                    ImageLoaderApplication.getInstance().displayImage(mFlagImage, goods.get(position).countryImgUrl);
                } else {
                    mFlagImage.setVisibility(View.GONE);
                }

                // The supply type must parse as an integer here to pick the level icon drawn left
                // of the name.
                tv_description.setResImageLefttText(SalesLabelUtils.getLevelIcon(Integer.parseInt(goods.get(position).getSupplyType())), goods.get(position).getGoodsName());
                // Wholesale mode hides the presell views and uses getGoodsImg rather than
                // getGoodImg1. It shows the single minimum order with its unit; for example, 10
                // with unit 件 reads "10件起批".
                if (wholesaleMode) {
                    new_home_recommend_gridview_text_count.setVisibility(View.GONE);
                    tv_price1.setVisibility(View.GONE);
                    tv_presell_text.setVisibility(View.GONE);
                    tv_address.setVisibility(View.GONE);
                    ImageLoaderApplication.getInstance().displayImage(imageView, goods.get(position).getGoodsImg());
                    tv_wholesales.setText((goods.get(position).getSingleMinNum() + measurementUnit + "起批"));
                    tv_price.setPriceText("" + priceFormat.format(price));
                    tv_num.setText(SalesLabelUtils.getSalesText(goods.get(position).getSupplyType(), goods.get(position).getSaleNum(), measurementUnit));
                } else {
                    ImageLoaderApplication.getInstance().displayImage(imageView, goods.get(position).getGoodImg1());
                    String saleNum = goods.get(position).getSaleNum();
                    DebugLog.logError("dsasdsadadsadsds", goods.get(position).getGoodsName());
                    // Supply type "1" shows the formatted price, the minimum-order text in
                    // tv_wholesales and the sales text in tv_num, with the presell views hidden.
                    if (goods.get(position).getSupplyType().equals("1")) {
                        tv_presell_text.setVisibility(View.GONE);
                        tv_price.setPriceText("" + priceFormat.format(price));
                        tv_price1.setVisibility(View.GONE);
                        // Mode 3 uses the order number as the minimum; any other mode uses the
                        // single minimum.
                        if (mode == 3) {
                            tv_wholesales.setText((goods.get(position).getOrderNum() + measurementUnit + "起批"));
                        } else {
                            tv_wholesales.setText((goods.get(position).getSingleMinNum() + measurementUnit + "起批"));
                        }

                        tv_num.setText(SalesLabelUtils.getSalesText(goods.get(position).getSupplyType(), goods.get(position).getSaleNum(), measurementUnit));
                        tv_num.setVisibility(View.VISIBLE);
                        tv_address.setVisibility(View.GONE);
                        new_home_recommend_gridview_text_count.setVisibility(View.GONE);
                        tv_wholesales.setVisibility(View.VISIBLE);
                    } else if (goods.get(position).getSupplyType().equals("2")) {//预售

                        // Supply type "2" shows minTotalAmount as the price instead of the price
                        // computed above. Its minimum order moves into
                        // new_home_recommend_gridview_text_count while tv_wholesales is hidden.
                        tv_address.setVisibility(View.GONE);
                        tv_presell_text.setVisibility(View.VISIBLE);
                        DebugLog.logError("DSdsdsdsaddsads", recommendTag);
                        if (recommendTag != null && !recommendTag.equals("") && recommendTag.equals("IfRecommend")) {
                            tv_price1.setVisibility(View.VISIBLE);
                            tv_presell_text.setVisibility(View.VISIBLE);
                            // presellPayType "1" shows the minimum deposit amount, and any other
                            // value shows the order-now label. presellPayType must be non-null
                            // here.
                            if (goods.get(position).presellPayType.equals("1")) {
                                tv_presell_text.setText("最低定金 " + goods.get(position).minEarnestAmount + "元");
                            } else {
                                tv_presell_text.setText("立即订购");
                            }
                        } else {
                            tv_presell_text.setVisibility(View.GONE);
                            tv_price1.setVisibility(View.GONE);
                        }
                        // earnest is written as a percentage; for example, 30 becomes "30%".
                        tv_address.setText(goods.get(position).earnest + "%");
                        new_home_recommend_gridview_text_count.setVisibility(View.VISIBLE);
                        tv_wholesales.setVisibility(View.GONE);
                        tv_price1.setVisibility(View.VISIBLE);
                        DebugLog.logError("dfdfdfddff", goods.get(position).minTotalAmount);
                        // minTotalAmount must be a numeric string; for example, "99" shows as
                        // "99.00".
                        tv_price.setPriceText(priceFormat.format(Double.parseDouble(goods.get(position).minTotalAmount)) + "");
                        if (mode == 3) {
                            if (saleNum != null && !saleNum.equals("")) {
                                tv_num.setText(SalesLabelUtils.getSalesText(goods.get(position).getSupplyType(), saleNum, measurementUnit));
                            } else {
                                tv_num.setText("热销中");
                            }
                        } else {
                            new_home_recommend_gridview_text_count.setText((goods.get(position).getSingleMinNum() + " " + measurementUnit + "起批"));
                        }

                        if (TextUtils.isEmpty(goods.get(position).getSaleNum())) {
                            tv_num.setVisibility(View.INVISIBLE);
                            tv_num.setText("热销中");
                        }
                        tv_num.setVisibility(View.VISIBLE);
                        tv_num.setText(SalesLabelUtils.getSalesText(goods.get(position).getSupplyType(), goods.get(position).getSaleNum(), measurementUnit));
                    } else if (goods.get(position).getSupplyType().equals("3")) {
                        // Supply type "3" shows the formatted price in the usual layout. Under
                        // mode 3, tv_wholesales shows the ordered quantity when saleNum is
                        // non-empty and the hot-selling label otherwise; other modes show the
                        // single minimum.
                        tv_presell_text.setVisibility(View.GONE);
                        tv_price1.setVisibility(View.GONE);
                        tv_price.setPriceText("" + priceFormat.format(price));
                        tv_address.setVisibility(View.GONE);
                        new_home_recommend_gridview_text_count.setVisibility(View.GONE);
                        tv_wholesales.setVisibility(View.VISIBLE);
                        if (mode == 3) {
                            if (saleNum != null && !saleNum.equals("")) {
                                tv_wholesales.setText("已订 " + goods.get(position).getQuantityOrdered() + measurementUnit);
                            } else {
                                tv_wholesales.setText("热销中");
                            }
                        } else {
                            tv_wholesales.setText((goods.get(position).getSingleMinNum() + " " + measurementUnit + "起批"));
                        }
                        tv_num.setText(SalesLabelUtils.getSalesText(goods.get(position).getSupplyType(), goods.get(position).getSaleNum(), measurementUnit));
                    }
                }
            }
        } else {
            /**
             * 显示datas列表数据
             */
            if (goodsBeans.size() > 0) {
                // The bean source ignores wholesaleMode and supplyType. Its presell views are
                // always hidden, and it shows the minimum order, price, quality, flag and sales
                // text.
                new_home_recommend_gridview_text_count.setVisibility(View.GONE);
                tv_price1.setVisibility(View.GONE);
                tv_presell_text.setVisibility(View.GONE);
                tv_address.setVisibility(View.GONE);
                ImageLoaderApplication.getInstance().displayImage(imageView, goodsBeans.get(position).goodsImg);
                tv_description.setResImageLefttText(SalesLabelUtils.getLevelIcon(Integer.parseInt(goodsBeans.get(position).supplyType)), goodsBeans.get(position).goodsName);
                tv_wholesales.setText((goodsBeans.get(position).singleMinNum + measurementUnit + "起批"));
                // Unlike the Goods path, minPrice has no fallback here and must be a numeric
                // string.
                double price = Double.parseDouble(goodsBeans.get(position).minPrice);
                tv_price.setPriceText("" + priceFormat.format(price));
                if (goodsBeans.get(position).qualityName == null || goodsBeans.get(position).qualityName.equals("") || goodsBeans.get(position).qualityName.isEmpty()) {
                    quality_detection_rl.setVisibility(View.GONE);
                } else {
                    quality_detection_rl.setVisibility(View.VISIBLE);
                    tv_quality.setText(goodsBeans.get(position).qualityName);
                }

                if (!TextUtils.isEmpty(goodsBeans.get(position).countryImgUrl)) {
                    mFlagImage.setVisibility(View.VISIBLE);
                    ImageLoaderApplication.getInstance().displayImage(mFlagImage, goodsBeans.get(position).countryImgUrl);
                } else {
                    mFlagImage.setVisibility(View.GONE);
                }

                tv_num.setText(SalesLabelUtils.getSalesText(goodsBeans.get(position).supplyType, goodsBeans.get(position).saleNum, measurementUnit));
            }
        }
        // A new listener with the current position replaces any earlier one, so a recycled row
        // reports the item it now shows.
        GoodsItemClickListener itemClick = new GoodsItemClickListener(this, position);
        view.setOnClickListener(itemClick);
        return view;
    }

    /**
     * One-way switch. Rows already bound keep their old layout until they are rebound, for example
     * after notifyDataSetChanged.
     */
    public void enableWholesaleMode() {
        wholesaleMode = true;
    }

    /**
     * Caches the thirteen child views of one row so that rebinding skips findViewById.
     */
    private final class GoodsViewHolder {
        public MyImageView a;//国旗
        public MyImageView b;//商品图片
        public TextView c;//销量文字
        public TextView e;//数量
        public PriceTextView d;//价格
        public MyTextView f;//描述信息 商品描述
        public TextView g;//质检类别类型

        public TextView h;
        public ImageView i;//活动标识
        public RelativeLayout j;//质检信息容器

        public TextView k;
        public TextView l;
        public TextView m;//预售时显示

        public GoodsViewHolder(MyImageView b, MyImageView a, TextView c, PriceTextView d, TextView e, MyTextView f, TextView g, TextView h, ImageView i, RelativeLayout j, TextView k, TextView l, TextView m) {
            this.a = a;//国旗
            this.b = b;
            this.c = c;
            this.e = e;
            this.d = d;
            this.f = f;
            this.g = g;
            this.h = h;
            this.i = i;
            this.j = j;
            this.k = k;
            this.l = l;
            this.m = m;

        }
    }
}
