/*
 * Shows live-room category names in a single-layout list and highlights one chosen row with darker
 * text and a grey background; every other row gets lighter text on white.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.base.SingleLayoutAdapter;
import qiso.czc.adapter.cn.base.ViewHolder;

public class LiveCategoryAdapter extends SingleLayoutAdapter<String> {

    /**
     * -1 means no row is selected, so no row is highlighted.
     */
    int selectedPosition=-1;

    public LiveCategoryAdapter(Context context,List<String> datas) {
        super(context,R.layout.dialog_create_live_categories,datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.createLiveCategoriesText,item);
        holder.setTextColor(R.id.createLiveCategoriesText,position==selectedPosition? context.getResources().getColor(R.color.color_333333):context.getResources().getColor(R.color.color_9B9B9B));
        holder.setBackgroundColor(R.id.createLiveCategoriesRelativeLayout,position==selectedPosition? context.getResources().getColor(R.color.color_F0EFF4):context.getResources().getColor(R.color.color_FFFFFF));
    }

    /**
     * Stores the index and redraws the whole list, so the old highlight is cleared and the new one
     * is drawn.
     */
    public void setSelectedPosition(int i){
        selectedPosition=i;
        super.notifyDataSetChanged();
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }
}
