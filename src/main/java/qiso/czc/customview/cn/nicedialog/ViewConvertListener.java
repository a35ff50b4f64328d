package qiso.czc.customview.cn.nicedialog;

/**
 * Fills the content of a NiceDialog.
 */
public abstract class ViewConvertListener {
    protected abstract void convertView(NiceViewHolder holder, BaseNiceDialog dialog);
}
