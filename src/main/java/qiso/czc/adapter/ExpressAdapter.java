/*
 * Shows plain strings as courier company names, one per row, in the platform's single-line text
 * layout.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 快递公司名称列表(下拉框和列表)
 */
public class ExpressAdapter extends ArrayAdapter<String> {

    public ExpressAdapter(Context context, List<String> companies) {
        super(context, android.R.layout.simple_list_item_1, companies);
    }
}
