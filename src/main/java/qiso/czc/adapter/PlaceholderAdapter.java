/*
 * Adapter with no items. getCount returns 0, so an AdapterView bound to it has no rows to request.
 * The remaining methods return null or 0.
 */
package qiso.czc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class PlaceholderAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
