/*
 * Wraps one row view and caches its child views by id, so repeated binds skip findViewById; each
 * setter looks up a child, applies one change and returns the holder for chaining.
 */
package qiso.czc.adapter.cn.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    private SparseArray<View> views;
    private View convertView;
    protected int layoutId;
    protected int position;
    private Context context;

    /**
     * Storing itself as the view's tag lets MultiItemBaseAdapter.getView recover this holder when
     * the view is reused.
     */
    public ViewHolder(Context context, View convertView, ViewGroup parent, int position) {
        this.context = context;
        this.convertView = convertView;
        this.position = position;
        views = new SparseArray<View>();
        // 设置tag
        this.convertView.setTag(this);
    }

    /**
     * 获取view
     */
    public <T extends View> T getView(int viewId) {
        // The first request for an id searches the view tree and caches the result; a missing id
        // stores null, so it is searched again next time. The cast is unchecked, so a wrong target
        // type fails at the caller.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setTextColor(int textViewId, int textColor) {
        TextView tv = getView(textViewId);
        tv.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextColorRes(int textViewId, int colorRes) {
        TextView tv = getView(textViewId);
        tv.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * 获取convertView
     */
    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int textViewId, String text) {
        TextView tv = getView(textViewId);
        tv.setText(text);
        return this;
    }

    /**
     * colorId is passed to setBackgroundColor unchanged, so it must be a colour value, not a
     * resource id.
     */
    public ViewHolder setBackgroundColor(int viewId, int colorId) {
        View view = getView(viewId);
        view.setBackgroundColor(colorId);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
