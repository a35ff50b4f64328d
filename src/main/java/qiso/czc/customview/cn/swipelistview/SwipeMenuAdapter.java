/*
 * Forwards every ListAdapter call to the wrapped adapter except getView. getView wraps each row
 * view in a SwipeMenuLayout together with a SwipeMenuView built from a menu that createMenu fills.
 * createMenu and onItemClick are empty here, so a subclass overrides them to add items and handle
 * taps.
 */
package qiso.czc.customview.cn.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's adapter: each row view is put in a SwipeMenuLayout with the menu that
 * createMenu fills.
 */
public class SwipeMenuAdapter implements WrapperListAdapter {
    private ListAdapter adapter;
    private Context context;

    public SwipeMenuAdapter(Context context, ListAdapter adapter) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        // A new row builds its menu once; createMenu gets no position, so every row gets the same
        // menu.
        if (convertView == null) {
            View contentView = adapter.getView(position, null, parent);
            SwipeMenu menu = new SwipeMenu(context);
            createMenu(menu);
            layout = new SwipeMenuLayout(contentView, new SwipeMenuView(menu, this));
        } else {
            layout = (SwipeMenuLayout) convertView;
            // A recycled row may have been left open, so it is closed before reuse. The inner
            // adapter rebinds its old row view in place and its return value is dropped, so it
            // must reuse the convertView it receives.
            layout.closeMenu();
            adapter.getView(position, layout.contentView, parent);
        }
        // Set on new and recycled rows alike, so the menu view holds the position of the row it
        // now shows.
        layout.setPosition(position);
        return layout;
    }

    public void createMenu(SwipeMenu menu) {
    }

    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
