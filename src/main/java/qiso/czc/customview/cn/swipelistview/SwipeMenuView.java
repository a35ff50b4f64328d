/*
 * Builds one horizontal row of buttons from a SwipeMenu, one per item in list order, each a
 * vertical layout with an optional icon and title. Each button's view id is its index. A tap
 * passes that index and the menu to the adapter's onItemClick. The row position is only stored
 * here and read back through getPosition.
 */
package qiso.czc.customview.cn.swipelistview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The buttons of one row's swipe menu, side by side; a tap reports the row position and the
 * button index to the adapter.
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {
    private SwipeMenu menu;
    private SwipeMenuAdapter adapter;
    private int position;

    public SwipeMenuView(SwipeMenu menu, SwipeMenuAdapter adapter) {
        super(menu.getContext());
        this.menu = menu;
        this.adapter = adapter;
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            addItem(menu.getMenuItems().get(i), i);
        }
    }

    private void addItem(SwipeMenuItem item, int index) {
        LinearLayout itemLayout = new LinearLayout(getContext());
        // Ids 0, 1, 2… are local to this view; onClick reads the index back from the tapped view's
        // id.
        itemLayout.setId(index);
        itemLayout.setGravity(Gravity.CENTER);
        itemLayout.setOrientation(VERTICAL);
        itemLayout.setBackgroundDrawable(item.getBackground());
        itemLayout.setOnClickListener(this);
        // Each button is as wide as its item's width and as tall as the row.
        addView(itemLayout, new LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        if (item.getIcon() != null) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            itemLayout.addView(icon);
        }
        if (item.getTitle() != null) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            // A size of 0 or less keeps TextView's default; setTextSize takes sp.
            if (item.getTitleSize() > 0) {
                title.setTextSize(item.getTitleSize());
            }
            title.setTextColor(item.getTitleColor());
            itemLayout.addView(title);
        }
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(this, menu, v.getId());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
