/*
 * View holder that caches child views by id and offers chainable setters that look up a child and
 * change its text, colour, background, visibility, image or listeners. Every setter goes through
 * getView, so repeated binds of a recycled row skip findViewById after the first lookup. Image
 * setters hand MyImageView children to the application's image loader.
 */
package qiso.czc.adapter.cn.recyclerViewAdpterHelper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.ImageOptions;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id, filled lazily by getView and kept for the life of the holder.
     */
    private final SparseArray<View> views;
    private final Context context;
    public View rootView;

    protected BaseViewHolder(Context context, View view) {
        super(view);
        this.context=context;
        this.views = new SparseArray<>();
        rootView=view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }


    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * Uses the shared redBagOptions and, through setImageUrlWithOptions, FIT_CENTER scaling.
     */
    public BaseViewHolder setImageUrlDefault(int viewId, String url) {
        setImageUrlWithOptions(viewId,url, DefaultImageOptions.redBagOptions);
        return this;
    }
    public BaseViewHolder setImageUrl(int viewId,String url) {
        MyImageView myImageView=getView(viewId);
        ImageLoaderApplication.getInstance().displayImage(myImageView,url);
        return this;
    }

    public BaseViewHolder setImageUrlWithOptions(int viewId, String url, ImageOptions options) {
        MyImageView myImageView=getView(viewId);
        ImageLoaderApplication.getInstance().displayImage(myImageView,url,options, ImageView.ScaleType.FIT_CENTER);
        return this;
    }
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false gives GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    public BaseViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

}
