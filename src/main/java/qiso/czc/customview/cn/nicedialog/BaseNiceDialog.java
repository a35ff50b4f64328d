/*
 * Shows a DialogFragment whose content comes from a subclass. onCreateView inflates getLayoutId()
 * and passes the view, wrapped in a NiceViewHolder, to convertView. onStart then applies the
 * window settings held in the fields. The setters only store values and return this for chaining,
 * so they take effect at the next onStart. show adds the fragment under a tag made from the
 * current time.
 */
package qiso.czc.customview.cn.nicedialog;

import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import qiso.czc.utils.common.DensityConverter;

/**
 * DialogFragment base of the live and payment dialogs: the subclass gives the layout and fills it
 * in convertView; the size, the dim and the bottom position are set with the chained setters.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * 左右边距（dp）
     */
    private int margin;
    /**
     * 宽高（像素），0 表示按边距铺满宽度、高度自适应
     */
    private int width;
    /**
     * 0 gives WRAP_CONTENT; any other value is used as pixels.
     */
    private int height;
    /**
     * Copied into the window's dimAmount on each onStart; 0.5 when no setter is called.
     */
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;
    @StyleRes
    private int animStyle;

    public abstract int getLayoutId();

    public abstract void convertView(NiceViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 lets DialogFragment pick its default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself; the
        // container is still passed so the root's layout params are resolved.
        View view = inflater.inflate(getLayoutId(), container, false);
        convertView(NiceViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The attributes are read, changed and written back with setAttributes, which is what
        // applies them to the dialog's window.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        if (showBottom) {
            lp.gravity = Gravity.BOTTOM;
        }
        if (width == 0) {
            // Margin is in dp and is taken off both sides: with a 1080 px screen, density 3 and
            // margin 15, width = 1080 - 2*45 = 990.
            lp.width = getResources().getDisplayMetrics().widthPixels - 2 * DensityConverter.dip2px(getContext(), margin);
        } else {
            lp.width = width;
        }
        lp.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height;
        window.setAttributes(lp);
        // 0 leaves the window animations as the theme sets them.
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setCancelOutside(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        // An added fragment is first removed in its own committed transaction, and a fresh
        // transaction is begun for the add.
        if (isAdded()) {
            ft.remove(this).commit();
            ft = manager.beginTransaction();
        }
        // The millisecond time gives each show its own tag. commitAllowingStateLoss lets show run
        // after the host has saved its state, but the add is then not kept across a restore.
        ft.add(this, String.valueOf(System.currentTimeMillis()));
        ft.commitAllowingStateLoss();
        return this;
    }
}
