/*
 * Shows the products of several orders as one flat list. rebuildProducts flattens the orders into
 * products, cutting a collapsed order to its first two products. getView binds each product row
 * and decides which row carries an order's expand/collapse toggle. CouponItemClickListener flips
 * the order's isOpen flag, calls rebuildProducts and notifyDataSetChanged, and so closes the loop.
 * The first row can also show the order's ticket title banner.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NumberUtils;
import qiso.czc.utils.common.SalesLabelUtils;

public class OrderProductAdapter  extends BaseAdapter {

    private Context context;
    private List<OrdersManagmentLDetailsNew.OrderProductlistBean> products;
    final class ViewHolder{
        MyImageView productImage;//凹凸控件图片
        MyTextView descriptionView;//商品描述(广告标语)
        MyImageView countryFlag;
        TextView colorView;
        TextView  priceView;
        TextView numberView;
        TextView  gatheringFullView;
        TextView refundView;
        TextView expandToggle;
    }
    public OrderProductAdapter(List<OrdersManagmentLDetailsNew> orders, Context context){
        this.context=context;

        // orders must be set before rebuildProducts runs, since the rebuild iterates it.
        this.orders=orders;
        rebuildProducts();
    }
    Map<Integer,Boolean> expandedStates = new HashMap<>();
    private List<OrdersManagmentLDetailsNew> orders;
    private int pendingCount = 0;

    // Flattens the orders' products; only the first two of a collapsed order are shown
    public void rebuildProducts(){

        ArrayList<OrdersManagmentLDetailsNew.OrderProductlistBean> productList=new ArrayList<>();
        for (int i=0;i<orders.size();i++){
            OrdersManagmentLDetailsNew order=orders.get(i);

            int j=0;
            for (OrdersManagmentLDetailsNew.OrderProductlistBean  orderProD : order.orderProductlist) {

                orderProD.parent=order;
                if(j<2||orderProD.parent.isOpen)
                productList.add(orderProD);
                j++;
            }

        }

        products=productList;


    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    SharedPreferences preferences;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        preferences=context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_order_detail_item_two, null);
            holder.productImage = (MyImageView) convertView.findViewById(R.id.commodity_show_image);
            holder.descriptionView = (MyTextView) convertView.findViewById(R.id.listView_orders_new_describe);
            holder.countryFlag = (MyImageView) convertView.findViewById(R.id.listView_orders_new_countryImg);
            holder.colorView = (TextView) convertView.findViewById(R.id.listView_color_tv);
            holder.priceView = (TextView) convertView.findViewById(R.id.listView_orders_new_price);
            holder.numberView = (TextView) convertView.findViewById(R.id.listView_orders_new_num);
            holder.gatheringFullView = (TextView) convertView.findViewById(R.id.listView_orders_new_gathering_full);


            holder.expandToggle = (TextView) convertView.findViewById(R.id.order_particulars_zoomTv);
            holder.refundView = (TextView) convertView.findViewById(R.id.listView_orders_new_refund);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrdersManagmentLDetailsNew.OrderProductlistBean tem = products.get(position);

        boolean isfirst=false;

        // The first-row test compares by reference with the list's first element, not by position
        // value.
        Object objRow = products.get(0);
        if (objRow == tem)

        {
            isfirst=true;
        }

        DebugLog.logError("asdsdasdadsdsaddsa",tem.ticketTitle);

        // Only the first row may show the ticket title banner; every other row hides it explicitly
        // so that a recycled first row does not keep it.
        if(isfirst){

            // A null or empty ticketTitle hides the banner; the isEmpty check and the equals("")
            // check both cover the empty case.
            if(orders.get(position).ticketTitle!=null &&
                    ! orders.get(position).ticketTitle.isEmpty() &&!orders.get(position).ticketTitle.equals("")) {

                holder.gatheringFullView.setVisibility(View.VISIBLE);
                holder.gatheringFullView.setText(orders.get(position).ticketTitle);
            }else{
                holder.gatheringFullView.setVisibility(View.GONE);
            }
        }else{

            holder.gatheringFullView.setVisibility(View.GONE);
        }




            // The toggle sits on the last visible product of each order
            boolean showExpand=true;

            // An open order puts the toggle on its last product. A collapsed order puts it on its
            // second product, or on its only product when it has one. Example: a collapsed order
            // of 5 shows products 1 and 2 with the toggle on 2; once opened, the toggle moves to
            // product 5.
            if(tem.parent.isOpen) {

                Object lastProduct = tem.parent.orderProductlist.get(tem.parent.orderProductlist.size() -1);
                if (lastProduct == tem)

                {
                    showExpand=true;

                }else{
                    showExpand=false;
                }
            }else{

                if(tem.parent.orderProductlist.size()>1) {
                    Object SecondProduct = tem.parent.orderProductlist.get(1);
                    if (SecondProduct == tem)
                    {
                        showExpand=true;
                    }else{
                        showExpand= false;
                    }

                }else{
                    Object lastProduct = tem.parent.orderProductlist.get(0);
                    if (lastProduct == tem)

                    {
                        showExpand=true;
                    }else{
                        showExpand=false;
                    }
                }

            }


                if (showExpand) {
                    // The toggle is visible only for orders with more than two products, because
                    // with two or fewer the collapsed and open lists are identical.
                    if (products.get(position).parent.orderProductlist.size() >2) {
                        holder.expandToggle.setVisibility(View.VISIBLE);
                    } else {
                        holder.expandToggle.setVisibility(View.GONE);
                    }

                    // CouponItemClickListener reads these exact strings back to decide whether to
                    // open or close, so they must match its comparison.
                    if (products.get(position).parent.isOpen) {
                        holder.expandToggle.setText("收起");
                    } else {
                        holder.expandToggle.setText("查看所有商品");


                    }

                } else {
                    holder.expandToggle.setVisibility(View.GONE);
                }

            // A fresh listener is bound each time, because the holder and the row's product change
            // when the row is recycled.
            holder.expandToggle.setOnClickListener(new CouponItemClickListener(this, holder, tem));





        // A refundFlag of "0" hides the refund label and any other value shows it; a null flag
        // would throw here.
        if(tem.refundFlag.equals("0")){
            holder.refundView.setVisibility(View.GONE);
        }else{
            holder.refundView.setVisibility(View.VISIBLE);
        }

        // A non-numeric orderPresell becomes level 0 through parseIntOrZero, and the icon for that
        // level is drawn to the left of the product name.
        int presellLevel = NumberUtils.parseIntOrZero(tem.parent.orderPresell);
        int presellIcon = SalesLabelUtils.getLevelIcon(presellLevel);
        holder.descriptionView.setResImageLefttText(presellIcon, tem.productName );

        //国旗
        if (!TextUtils.isEmpty(tem.nationalFlagImage )) {
            ImageLoaderApplication.getImageLoader().loadUrlDefault(holder.countryFlag, tem.nationalFlagImage );
            holder.countryFlag.setVisibility(View.VISIBLE);
        } else {
            holder.countryFlag.setVisibility(View.GONE);
        }
        ImageLoaderApplication.getImageLoader().loadUrlDefault(holder.productImage, tem.productImg);
        holder.colorView.setText(tem.productAttribute);
        holder.priceView.setText("单价:¥"+NumberUtils.formatNumber(tem.productPrice));
        holder.numberView.setText("数量 x" + tem.productNumber);

        return convertView;
    }

}
