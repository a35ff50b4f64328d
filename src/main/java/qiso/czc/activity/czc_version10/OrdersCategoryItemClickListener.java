/*
 * Records the tapped category on the orders screen: it marks the position in the adapter, redraws
 * the list and copies that entry's text and id into the activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class OrdersCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final OrdersCategoryCallback holder;

    OrdersCategoryItemClickListener(OrdersCategoryCallback holder){
        this.holder=holder;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        // Ignores clicks before the adapter exists or at a position past the shared list, e.g.
        // position 3 when it holds three entries.
        if(holder.activity.categoryAdapter!=null&&holder.categories.size()>position){
            holder.activity.categoryAdapter.setSelectedPosition(position);
            holder.activity.categoryAdapter.notifyDataSetInvalidated();
            holder.activity.categoryName = ((Map)holder.categories.get(position)).get("text").toString();
            holder.activity.categoryId = ((Map)holder.categories.get(position)).get("id").toString();
        }
    }
}
