package qiso.czc.customview.cn.nicedialog;

/**
 * A BaseNiceDialog built in place: its layout id and a ViewConvertListener that fills it.
 */
public class NiceDialog extends BaseNiceDialog {
    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(NiceViewHolder holder, BaseNiceDialog dialog) {
        convertListener.convertView(holder, dialog);
    }
}
