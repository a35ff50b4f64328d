/*
 * Lists the products of one order from an EvaluationList, each with its name, image and a button.
 * Products whose isEvaluated is "1" get the label "已评价" and no click action. The rest get "评价",
 * which opens the review screen with the order id and that product's id.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.Orders_Management_Evaluation_ReportActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.EvaluationList;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 待评价订单的商品: 未评价的可点"评价"
 */
public class EvaluationAdapter extends BaseAdapter {
    final Context context;
    final EvaluationList evaluation;

    public EvaluationAdapter(Context context, EvaluationList evaluation) {
        this.context = context;
        this.evaluation = evaluation;
    }

    @Override
    public int getCount() {
        // A null items list counts as zero rows.
        return evaluation.items == null ? 0 : evaluation.items.size();
    }

    @Override
    public Object getItem(int position) {
        return evaluation.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluation_goods, parent, false);
        }
        final EvaluationList.Item item = evaluation.items.get(position);
        ((TextView) convertView.findViewById(R.id.evaluation_goods_name)).setText(item.productName);
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.evaluation_goods_img), item.productImg);
        TextView button = (TextView) convertView.findViewById(R.id.evaluation_goods_btn);
        // With the constant first, a null isEvaluated counts as not yet reviewed.
        if ("1".equals(item.isEvaluated)) {
            button.setText("已评价");
            // Rows are recycled, so the listener is cleared; otherwise a reviewed product could
            // keep a previous row's review action.
            button.setOnClickListener(null);
        } else {
            button.setText("评价");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Orders_Management_Evaluation_ReportActivity.class);
                    // The order id comes from the whole EvaluationList and the product id from
                    // this row, so every product here shares one orderId.
                    intent.putExtra("orderId", evaluation.getOrderId());
                    intent.putExtra("productId", item.productId);
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }
}
