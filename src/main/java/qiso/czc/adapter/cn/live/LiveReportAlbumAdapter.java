/*
 * Binds a report's picture grid with two row kinds. Type 0 is a tappable cell, and type 1 is a
 * chosen picture with a delete control. Each clickable view gets its bean as the tag and the one
 * shared listener passed in, so the listener reads the bean back from the clicked view's tag.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.MultiItemTypeAdapter;
import qiso.czc.customview.widget.RatioRelativeLayout;
import qiso.czc.customview.widget.SelectableRoundedImageView;
import qiso.czc.model.cn.live.LiveReportAlbumBean;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ScreenUtils;

public class LiveReportAlbumAdapter extends MultiItemTypeAdapter<LiveReportAlbumBean> {
    private Context mContext;
    private View.OnClickListener listener;
    private int screenHalfWidth;

    public LiveReportAlbumAdapter(Context context, List<LiveReportAlbumBean> list, View.OnClickListener listener) {
        super(context, list);
        this.mContext = context;
        this.listener = listener;
        this.screenHalfWidth = ScreenUtils.getScreenWidth(context) / 2;
        addItemType(0, R.layout.adapter_livereport_pic_item);
        addItemType(1, R.layout.adapter_livereport_picselect_item);
    }

    public void bindPicItem(BaseViewHolder holder, LiveReportAlbumBean bean) {
        // The cast assumes the view at this id is a RatioRelativeLayout; any other class throws
        // ClassCastException.
        RelativeLayout layoutPic = (RatioRelativeLayout) holder.getView(R.id.ratioReLiveReportPic);
        ImageView ivPic = (ImageView) holder.getView(R.id.ivliveReportPic);
        // Type 0 sets no image; binding only tags the cell with its bean and sets the shared click
        // listener.
        layoutPic.setTag(bean);
        layoutPic.setOnClickListener(this.listener);
    }

    public void bindPicSelectItem(BaseViewHolder holder, LiveReportAlbumBean bean) {
        RelativeLayout layoutSelectPic = (RatioRelativeLayout) holder.getView(R.id.ratioReLiveReportSelectPic);
        SelectableRoundedImageView ivSelectPic = (SelectableRoundedImageView) holder.getView(R.id.ivliveReportSelectPic);
        TextView tvSelectPicDelete = (TextView) holder.getView(R.id.tvliveReportSelectPicDelect);
        // The delete text and the whole cell get the same bean and the same listener, so only the
        // clicked view tells a delete tap from a cell tap.
        tvSelectPicDelete.setTag(bean);
        tvSelectPicDelete.setOnClickListener(this.listener);
        layoutSelectPic.setTag(bean);
        layoutSelectPic.setOnClickListener(this.listener);
        // A null or empty originUrl shows the bundled drawable instead, so a recycled cell never
        // keeps the previous picture.
        if (!TextUtils.isEmpty(bean.getOriginUrl())) {
            GlideImageUtlis.getInstance().loadImageDefault(ivSelectPic, bean.getOriginUrl());
        } else {
            GlideImageUtlis.getInstance().loadResourceImage(ivSelectPic, R.drawable.image);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveReportAlbumBean bean) {
        // Type 0 is the plain cell and type 1 is the chosen-picture cell; other types bind
        // nothing.
        switch (bean.getItemType()) {
            case 0:
                bindPicItem(holder, bean);
                return;
            case 1:
                bindPicSelectItem(holder, bean);
                return;
            default:
                return;
        }
    }
}
