/*
 * An adapter with no rows. getCount always returns 0, so a list using it asks for no views, and
 * the other methods return null or 0.
 */
package qiso.czc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class PlaceholderAdapter2 extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int paramInt) {
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        return null;
    }

}
