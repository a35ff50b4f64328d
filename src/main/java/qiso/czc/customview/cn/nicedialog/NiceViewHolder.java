/*
 * Wraps one inflated view and caches child lookups by id in a SparseArray. Each id found non-null
 * calls findViewById only once. setText and setOnClickListener go through the same cache.
 */
package qiso.czc.customview.cn.nicedialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the dialog's content view and finds its children by id once.
 */
public class NiceViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    private View convertView;

    private NiceViewHolder(View view) {
        convertView = view;
    }

    public static NiceViewHolder create(View view) {
        return new NiceViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a T that does not match the view's class fails with
        // ClassCastException where the caller assigns it. An id not in the layout yields null.
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        getView(viewId).setOnClickListener(clickListener);
    }
}
