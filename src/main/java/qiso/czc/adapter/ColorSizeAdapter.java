/*
 * Backs a grid of colour or size labels, one TextView per name, with at most one shown selected.
 * The caller stores the index with setSelectedPosition and then refreshes the grid, since setting
 * the index alone does not redraw it.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;

/**
 * Colour or size choices of a goods as a grid of labels; the chosen one is shown selected.
 */
public class ColorSizeAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> names;
    /**
     * -1 leaves every label unselected.
     */
    private int selectedPosition = -1;

    public ColorSizeAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list gives zero items, so the grid asks for no views.
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_color_size, parent, false);
        }
        // The root of item_color_size must itself be a TextView, or this cast throws.
        TextView nameView = (TextView) convertView;
        nameView.setText(names.get(position));
        // Set on every bind, so a recycled label never keeps an old selection.
        nameView.setSelected(position == selectedPosition);
        return convertView;
    }
}
