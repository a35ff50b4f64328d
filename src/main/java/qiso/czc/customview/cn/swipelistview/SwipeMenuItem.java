/*
 * Holds the settings of one swipe-menu button: id, title with its size and color, icon, background
 * and size. The setters and getters only store and return values. Only setIcon and setBackground
 * use the Context kept at construction, turning a resource id into a Drawable at the moment they
 * are called.
 */
package qiso.czc.customview.cn.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private int itemId;
    private String title;
    private Drawable icon;
    private Drawable background;
    private int width;
    private int height;
    private int titleSize;
    private int titleColor;
    /**
     * Used only to resolve resource ids in setIcon and setBackground.
     */
    private Context context;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getItemId() {
        return itemId;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getBackground() {
        return background;
    }

    public String getTitle() {
        return title;
    }

    public void setItemId(int id) {
        this.itemId = id;
    }

    public void setIcon(int resId) {
        // Resolved at call time, so the Context given to the constructor must be non-null by now.
        this.icon = context.getResources().getDrawable(resId);
    }

    /**
     * @param resId 颜色或图片资源
     */
    public void setBackground(int resId) {
        this.background = context.getResources().getDrawable(resId);
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }
}
