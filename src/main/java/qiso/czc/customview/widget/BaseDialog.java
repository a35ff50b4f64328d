package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the bottom dialogs (options, shares, references): full width at the bottom of the
 * screen, reporting the chosen item to an ItemSelectListener.
 */
public class BaseDialog extends Dialog {
    protected Context context;
    protected ItemSelectListener itemSelectListener;

    public BaseDialog(Context context) {
        this(ViewGroup.LayoutParams.WRAP_CONTENT, context);
    }

    /**
     * @param newHeight 对话框高度（像素），或 WRAP_CONTENT
     */
    public BaseDialog(int newHeight, Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, newHeight);
    }

    /**
     * 子类在这里设置内容
     */
    protected void initView(Context context) {
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface ItemSelectListener {
        void onItemSelected(int position, String item);
    }
}
