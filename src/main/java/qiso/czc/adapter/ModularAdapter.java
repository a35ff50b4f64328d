/*
 * Builds the grid of user-center menu cells. Each cell has an icon and title from its item map,
 * plus a hint line picked from AppConfig by position and by the static store-mode flag. The
 * adapter also holds the activity and shared preferences that MenuItemClickListener reads when a
 * cell is tapped. It shows the hotline confirmation dialog, whose confirm action
 * CallHotlineListener handles.
 */
package qiso.czc.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.fragment.home.NewUserFragment;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

public class ModularAdapter extends BaseAdapter {
    Activity activity;
    private List<Map<String, Object>> items;
    private int layoutRes;
    /**
     * Read by MenuItemClickListener for the "userLoading" flag.
     */
    SharedPreferences prefs;
    /**
     * This is set only when an activity is given and stays null otherwise.
     */
    String channelId;

    public ModularAdapter(Activity activity, int layoutRes, List<Map<String, Object>> items) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.items = items;
        // Without an activity the app-wide preferences are used and channelId is not read. With
        // one, the "shareData" file is opened with mode 0, which is Context.MODE_PRIVATE.
        if(activity==null){
            prefs = ImageLoaderApplication.getPreferences();
        }else{
            prefs= activity.getSharedPreferences("shareData", 0);
            channelId=prefs.getString("channelId","");
            Log.e("dklnfgdjk",channelId);
        }
        Log.e("qiso1212", "UserFragment_NoLoad---ModularAdapter");
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        final ModularViewHolder holder;
        final TextView titleView;
        final TextView descView;
        final ImageView icon;
        final View divider;
        View rowView = paramView;
        if (rowView == null) {
            // Rows are inflated from the activity, so getView needs a non-null activity even
            // though the constructor accepts null.
            rowView = LayoutInflater.from(activity).inflate(layoutRes, null);
            icon = (ImageView) rowView
                    .findViewById(R.id.home_gridview_image_lonada);
            titleView = (TextView) rowView.findViewById(R.id.home_gridview_text_lonada);
            descView = ((TextView) rowView.findViewById(R.id.home_gridview_text));
            divider = rowView.findViewById(com.netease.nim.uikit.R.id.line);
            holder = new ModularViewHolder(icon, titleView, divider, descView);
            rowView.setTag(holder);
        } else { //缓存对象
            holder = (ModularViewHolder) rowView.getTag();
            icon = holder.icon;
            titleView = holder.titleView;
            descView = holder.descView;
            divider = holder.divider;
        }
        // The hint comes from a fixed array indexed by position, so the items list must not have
        // more entries than hintTexts or supplierHintTexts.
        titleView.setText(items.get(paramInt).get("text").toString());
        if (NewUserFragment.isStoreMode)
            descView.setText(AppConfig.hintTexts[paramInt]);
        else
            descView.setText(AppConfig.supplierHintTexts[paramInt]);
        // The "image" value is a drawable resource id whose text form is parsed back to an int.
        icon.setImageDrawable(activity.getResources().getDrawable(Integer.parseInt(items.get(paramInt).get("image").toString())));
        // A fresh listener is made per bind, so a recycled cell acts on its current position.
        rowView.setOnClickListener(new MenuItemClickListener(this, paramInt));
        return rowView;
    }

    /**
     * Shows a message dialog asking whether to call the hotline. Its confirm click goes to a
     * CallHotlineListener bound to this same DialogHelper instance, which it needs as its outer
     * instance.
     */
    public void showCallDialog() {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showMessage(activity, "是否要拨打热线电话：0000-00000000").setOnClickListener(new CallHotlineListener(this, dialogHelper));
    }

    private final class ModularViewHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView descView;
        public View divider;

        public ModularViewHolder(ImageView icon, TextView titleView, View divider, TextView descView) {
            this.icon = icon;
            this.titleView = titleView;
            this.divider = divider;
            this.descView = descView;
        }
    }
}
