/*
 * Bottom dialog that lists string choices and lets the user pick one. Tapping a row only marks it
 * selected in the adapter. The confirm button then passes the selected position and item to the
 * listener and closes the dialog, or shows a toast when nothing is picked. newInstance builds the
 * dialog, fills its list and sets the listener in one call.
 */
package qiso.czc.customview.cn.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveCategoryAdapter;
import qiso.czc.customview.widget.BaseDialog;
import qiso.czc.utils.common.ToastHelper;

public class LiveCreateDialog extends BaseDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    /********************* 功能型变量 *********************/
    public LiveCategoryAdapter adapter;

    /**
     * The dialog owns this list and hands it to the adapter once; setItems refills it in place so
     * the adapter keeps reading the same list object.
     */
    List<String> items;                                                //当前展示的数据源

    /********************* 显示型变量 *********************/
    ListView     listView;
    Button       cancelButton, confirmButton;

    /**
     * 构造函数
     * 
     * @param context ctx.
     */
    public LiveCreateDialog(Context context){
        super(context);
        // initView runs inside the constructor, so the list view and adapter already exist when
        // newInstance calls setItems.
        initView(context);
    }

    /**
     * 初始化视图
     *
     * @param context ctx.
     */
    protected void initView(Context context) {
        setContentView(R.layout.dialog_buttom_create_live);
        this.items = new ArrayList<>();
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter = new LiveCategoryAdapter(context,
                items));
        listView.setOnItemClickListener(this);
        cancelButton = (Button) findViewById(R.id.dialog_buttom_check_cancel_btn);
        confirmButton = (Button) findViewById(R.id.dialog_buttom_check_sure_btn);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.dialog_buttom_check_cancel_btn:
            dismiss();
            break;
        case R.id.dialog_buttom_check_sure_btn:
            // Any negative selected position counts as nothing picked, and the dialog then stays
            // open.
            if (adapter.getSelectedPosition() >= 0) {
                // Without a listener the dialog still closes on confirm.
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(adapter.getSelectedPosition(),
                            adapter.getItem(adapter.getSelectedPosition()));
                }
                dismiss();
            }else {
                ToastHelper.showToast("亲, 你还没有选择呢");
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
            View view,
            int position,
            long id) {
        // This only moves the selection; nothing is reported until confirm is pressed.
        adapter.setSelectedPosition(position);
    }

    public void setItems(List<String> items) {
        // Copies the given items rather than keeping the caller's list, so later changes to that
        // list do not reach the dialog until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public static LiveCreateDialog newInstance(Context context,
            List<String> items,
            ItemSelectListener clickListener) {
        LiveCreateDialog dialog = new LiveCreateDialog(context);
        dialog.setItems(items);
        dialog.setItemSelectListener(clickListener);
        return dialog;
    }

}
