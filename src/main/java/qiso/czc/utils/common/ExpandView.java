/*
 * A FrameLayout that inflates the order-management item layout into itself when constructed. It
 * also loads expand and collapse animations, each wired to a listener that receives this view.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import qiso.czc.activity.czc_version10.R;

/**
 * 点击收缩视图
 */
public class ExpandView extends FrameLayout {
    private Animation expandAnimation;
    private Animation collapseAnimation;
    public ExpandView(Context context) {
        this(context,null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the inflated content becomes children of this view directly.
        LayoutInflater.from(getContext()).inflate(R.layout.item_orders_managment_s,this,true);

        //instantiate both animations
        expandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        expandAnimation.setAnimationListener(new ExpandShowListener(this));
        collapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);
        collapseAnimation.setAnimationListener(new ExpandHideListener(this));
    }

    public void setContentView(){
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        // The old children are then removed and this fresh copy is added with default frame
        // parameters.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_orders_managment_s,null);
        this.removeAllViews();
        this.addView(contentView);
    }
}
