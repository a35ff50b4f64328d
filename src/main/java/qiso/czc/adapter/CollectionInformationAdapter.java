/*
 * Lists a user's collected articles. Each row shows an image, a title and a line of read, comment
 * and like counts. A row's more button reports the row's current position to the
 * InformationActionListener through onMoreClicked. The caller's list is kept itself, so removeItem
 * changes it for the caller as well.
 */
package qiso.czc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Information_Collection;
import qiso.czc.service.cn.ImageLoaderApplication;

public class CollectionInformationAdapter extends BaseAdapter {
    private List<Information_Collection.Information> informations;

    public CollectionInformationAdapter(List<Information_Collection.Information> informations) {
        this.informations = informations;
    }

    /**
     * Returns null for a position at or past the end of the list; a negative position still
     * throws.
     */
    public Information_Collection.Information getInformation(int position) {
        return informations.size() > position ? informations.get(position) : null;
    }

    /**
     * Later entries shift down by one, and notifying rebinds the visible rows so each holder's
     * position matches again.
     */
    public void removeItem(int position) {
        informations.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return informations.size();
    }

    @Override
    public Object getItem(int position) {
        return informations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listview_collection_information, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Updated on each bind because recycled holders still hold the position of their previous
        // row.
        holder.position = position;
        Information_Collection.Information info = informations.get(position);
        ImageLoaderApplication.getInstance().displayImage(holder.icon, info.imgUrl);
        holder.nameTv.setText(info.title);
        // The %d placeholders need integer counts; for example, readNum 10, reviewNum 2 and
        // goodNum 5 give "10 阅读  2 评论  5 点赞".
        holder.infoTv.setText(String.format(Locale.getDefault(), "%d %s  %d %s  %d %s"
                , info.readNum, "阅读", info.reviewNum, "评论", info.goodNum, "点赞"));

        return convertView;
    }

    /**
     * When no listener is set, more-button clicks are dropped without a log entry, unlike the
     * other collection adapters.
     */
    InformationActionListener listener;

    public void setListener(InformationActionListener listener) {
        this.listener = listener;
    }

    public interface InformationActionListener {
        void onMoreClicked(int position);
    }

    /**
     * An inner (non-static) class so that clickMoreBtn can read the adapter's listener.
     */
    class ViewHolder {
        int position;
        @Bind(qiu.niorgai.R.id.icon)
        MyImageView icon;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.info_tv)
        TextView infoTv;
        @Bind(R.id.more_btn)
        ImageButton moreBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.more_btn)
        void clickMoreBtn(View v) {
            if (listener != null)
                listener.onMoreClicked(position);
        }
    }
}
