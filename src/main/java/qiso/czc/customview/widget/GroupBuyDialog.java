/*
 * Dialog listing the group-buy orders currently open for one product. The constructor only stores
 * the list and product details. onCreate inflates the layout, hands the data to a
 * ProductSpellGroupAdapter on the ListView and shows how many groups are listed, and the close
 * icon dismisses the dialog.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.ProductSpellGroupAdapter;
import qiso.czc.model.cn.CommodityProductDetails;

public class GroupBuyDialog extends Dialog implements View.OnClickListener {
    public List<CommodityProductDetails.GroupBuyApp.NowGroupList> groupList;
    public String productName;
    public String productImage;
    public String productId;
    public Context context;
    public ProductSpellGroupAdapter adapter;
    public ListView spell_list_more_dialog_recyclerView;
    public ImageView share_cancel;
    public TextView spell_list_more_dialog_show;

    /**
     * View fields stay null until onCreate runs on first show. Outside touches are ignored, while
     * the back key still cancels.
     */
    public GroupBuyDialog(Context context, List<CommodityProductDetails.GroupBuyApp.NowGroupList> groupList, String productName, String productImage, String productId) {
        super(context, R.style.MyDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.groupList = groupList;
        this.productName = productName;
        this.productImage = productImage;
        this.productId = productId;
    }

    /**
     * Within this dialog only share_cancel registers this listener; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_cancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spell_list_more_dialog);
        spell_list_more_dialog_recyclerView = (ListView) findViewById(R.id.spell_list_more_dialog_recyclerView);
        //设置适配器
        adapter = new ProductSpellGroupAdapter(context, groupList, productName, productImage, productId);
        spell_list_more_dialog_recyclerView.setAdapter(adapter);
        share_cancel = (ImageView) findViewById(R.id.share_cancel);
        spell_list_more_dialog_show = (TextView) findViewById(R.id.spell_list_more_dialog_show);
        // groupList must be non-null; with three entries the label reads 仅显示3个正在拼单用户.
        spell_list_more_dialog_show.setText("仅显示" + groupList.size() + "个正在拼单用户");

        share_cancel.setOnClickListener(this);

    }

}
