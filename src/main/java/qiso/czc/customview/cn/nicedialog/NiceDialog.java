package qiso.czc.customview.cn.nicedialog;

import android.os.Bundle;

/**
 * A BaseNiceDialog built in place: its layout id and a ViewConvertListener that fills it. The
 * layout id is kept when the system saves the dialog; the listener is not, so a restored dialog
 * closes.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt("layoutId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutId", layoutId);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(NiceViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener == null) {
            dismissAllowingStateLoss();
            return;
        }
        convertListener.convertView(holder, dialog);
    }
}
