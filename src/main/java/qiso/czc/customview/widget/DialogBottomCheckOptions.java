/*
 * Bottom dialog that shows a list of strings and reports one chosen entry. Tapping a row only
 * records its position in the adapter. The confirm button reads that position back, passes it and
 * its item to itemSelectListener and dismisses; with no selection it shows a toast instead.
 * initViews creates the items list once and gives it to the adapter, so setItems changes it in
 * place and notifies the adapter. The static factories set the height to 240 dp converted to
 * pixels and fill the dialog in one call.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveCategoryAdapter;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ToastHelper;

public class DialogBottomCheckOptions extends BaseDialog implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.dialog_buttom_check_cancel_btn)
    Button cancelBtn;
    @Bind(R.id.dialog_buttom_check_sure_btn)
    Button sureBtn;
    LiveCategoryAdapter adapter;
    List<String> items;
    String emptyHint = "";

    public DialogBottomCheckOptions(int newHeight, Context context) {
        super(newHeight, context);
        // Views are built in the constructor using the context field inherited from BaseDialog, so
        // setItems works right after construction.
        initViews(this.context);
    }

    protected void initViews(Context context) {
        setContentView(R.layout.dialog_buttom_check);
        // The adapter keeps this same list object, so it must not be reassigned; setItems edits
        // its contents instead.
        items = new ArrayList<>();
        listView = (ListView) findViewById(R.id.listView);
        adapter = new LiveCategoryAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        cancelBtn = (Button) findViewById(R.id.dialog_buttom_check_cancel_btn);
        sureBtn = (Button) findViewById(R.id.dialog_buttom_check_sure_btn);

        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_buttom_check_cancel_btn:
                dismiss();
                break;
            case R.id.dialog_buttom_check_sure_btn:
                // A negative selected position means no row has been tapped; the dialog stays open
                // and a toast asks the user to choose.
                if (adapter.getSelectedPosition() >= 0) {
                    if (itemSelectListener != null) {
                        // The listener gets the index and the adapter's item at that index. The
                        // dialog is dismissed even when no listener is set.
                        itemSelectListener.onItemSelected(adapter.getSelectedPosition(), adapter.getItem(adapter.getSelectedPosition()));
                    }
                    dismiss();
                } else {
                    ToastHelper.showToast(getContext(), "亲, 你还没有选择呢");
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only stores the selection; nothing is reported until confirm is pressed. Tapping another
        // row replaces the stored position.
        adapter.setSelectedPosition(position);
    }

    /**
     * 设置可选项列表
     *
     * @param items
     */
    public void setItems(List<String> items) {
        // Copies into the existing list because the adapter holds a reference to it; a null
        // argument would throw in addAll.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /*
    * 创建一个新的dialog,并利用setItems来设置item
    *
    * @param string_list
    * @return
    */
    public static DialogBottomCheckOptions createWithList(Context context, List<String> string_list, ItemSelectListener listener) {
        // The dp value goes through DensityConverter.dip2px so the height scales with screen
        // density.
        int defaultMaxHeight = DensityConverter.dip2px(context, 240.0F);
        DialogBottomCheckOptions buttomCheckOptions = new DialogBottomCheckOptions(
                defaultMaxHeight, context);

        buttomCheckOptions.setItems(string_list);
        buttomCheckOptions.setItemSelectListener(listener);
        return buttomCheckOptions;
    }

    /**
     * 创建底部选择dialog
     *
     * @param context
     * @param string_array
     * @param listener
     * @return
     */
    public static DialogBottomCheckOptions createWithArray(Context context, String[] string_array, ItemSelectListener listener) {
        // Arrays.asList gives a fixed-size view of the array, which is enough because setItems
        // only copies from it.
        return createWithList(context, Arrays.asList(string_array), listener);
    }
}
