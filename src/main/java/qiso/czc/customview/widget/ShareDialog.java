/*
 * Dialog that lists share targets in a four-column grid. setItems replaces the contents of the
 * list the adapter was built on and then notifies it. Tapping an item goes to
 * ShareItemClickListener, and tapping the cancel text dismisses the dialog.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.ShareAdapter;
import qiso.czc.model.cn.ShareAll;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    public RecyclerView recyclerView;
    public List<ShareAll> items;
    public ShareAdapter adapter;
    public TextView cancelView;
    public ShareDialog(Context context) {
        super(context);
        // Runs with the base class's context field, so the views and adapter exist as soon as the
        // constructor returns.
        initView(this.context);
    }

    @Override
    protected void initView(final Context context) {
        setContentView(R.layout.share_dialog_buttom);
        recyclerView = (RecyclerView)findViewById(R.id.share_recyclerView);
        // setItems changes this list's contents in place rather than replacing it, then notifies
        // the adapter built on it.
        items=new ArrayList<>();
        adapter=new ShareAdapter(context, R.layout.share_item_check,items);
        cancelView = (TextView)findViewById(R.id.share_to_cancel);
        cancelView.setOnClickListener(ShareDialog.this);
        // Four targets per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context,4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShareItemClickListener(ShareDialog.this));
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id== R.id.share_to_cancel){
            dismiss();
        }
    }
    public void setItems(List<ShareAll> items) {
        // Clearing first makes this a full replacement; passing null fails at addAll.
        this.items.clear();
        this.items.addAll(items);
        this.adapter.notifyDataSetChanged();
    }
}
