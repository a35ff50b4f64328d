/*
 * Lists card background themes in an AdapterView; each row shows a theme preview, its label and a
 * checkbox icon. getView copies each LiveCardBgBean's titles, colours, content and image URL into
 * a LiveRoomInfo.ActivityCardBean so the LiveThemeView can draw it, and picks the checkbox image
 * from the bean's checked flag. Taps on the checkbox area go through a CardBgClickListener to the
 * OnCardBgClickListener given to the constructor; this adapter does not change the checked flag
 * itself.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveCardBgBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.Live.LiveThemeView;

public class LiveCardBgAdapter extends BaseAdapter {

    private Context context;
    private List<LiveCardBgBean> cardBgs;
    private LayoutInflater inflater;

    /**
     * Package-visible so CardBgClickListener can read it at tap time; it may be null, and then
     * taps are ignored.
     */
    OnCardBgClickListener clickListener;

    public interface OnCardBgClickListener {
        /**
         * 选中
         *
         * @param position
         * @param item
         */
        void onCardBgClick(View view, int position,LiveCardBgBean item);
    }

    public LiveCardBgAdapter(Context context, List<LiveCardBgBean> cardBgs,OnCardBgClickListener listener) {
        this.context = context;
        this.cardBgs = cardBgs;
        this.clickListener= listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cardBgs.size();
    }

    @Override
    public Object getItem(int position) {
        return cardBgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveCardBgBean cardBg = cardBgs.get(position);

        ViewHolder holder = null;
        // A row view is inflated only when no recycled one is offered; its child views are looked
        // up once and kept in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_live_theme_background, null);
            holder = new ViewHolder();
            holder.themeView = (LiveThemeView) convertView.findViewById(R.id.mLiveThemeView);
            holder.checkboxLayout = convertView.findViewById(R.id.layout_checkbox);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.iv_check_box);
            holder.themeText = (TextView) convertView.findViewById(R.id.tv_theme);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiveRoomInfo.ActivityCardBean liveBg = new LiveRoomInfo.ActivityCardBean();
        liveBg.setTitle(cardBg.getTitle());
        liveBg.setSubTitle(cardBg.getSecondTitle());
        liveBg.setContent(cardBg.getContent());
        liveBg.setFirstColor(cardBg.getFirstColor());
        liveBg.setSecondColor(cardBg.getSecondColor());
        liveBg.setThirdColor(cardBg.getThirdColor());
        liveBg.setImgUrl(cardBg.getUrl());

        holder.themeView.upateData(liveBg);
        holder.themeText.setText(cardBg.getThemeBgStr());

        // 是否选中
        if(cardBg.isChecked()){
            holder.checkBox.setImageResource(R.mipmap.icon_checkbox_green);
        }else{
            holder.checkBox.setImageResource(R.mipmap.coupon_no_selected);
        }

        // A fresh listener is set on every bind, so a recycled row reports its current position
        // and bean rather than those of the row it showed before.
        holder.checkboxLayout.setOnClickListener(new CardBgClickListener(this,position,cardBg));
        return convertView;
    }

    private static class ViewHolder {
        LiveThemeView themeView;
        View checkboxLayout;
        ImageView checkBox;
        TextView themeText;
    }
}
