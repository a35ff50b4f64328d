/*
 * Base for lists with one row layout: registers a LayoutItemViewType that matches every item, and
 * subclasses supply convert.
 */
package qiso.czc.adapter.cn.base;

import android.content.Context;

import java.util.List;

public abstract class SingleLayoutAdapter<T> extends MultiItemBaseAdapter<T>
{

    public SingleLayoutAdapter(Context context,int layoutId, List<T> datas)
    {
        super(context, datas);
        addItemViewDelegate(new LayoutItemViewType(this, layoutId));
    }

}
