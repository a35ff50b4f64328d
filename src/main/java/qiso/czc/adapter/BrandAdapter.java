/*
 * RecyclerView adapter that shows brands as rows with two images each, a goods image and a logo,
 * loaded through the application's image loader. Image sizes are set from the screen width when a
 * holder is created. Clicks on the goods image go through BrandItemClickListener to the listener
 * given to setOnItemClickListener.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Brand;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ScreenMetrics;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Brand> brands;
    private Context context;
    OnItemClickListener listener;
    private GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();

    public BrandAdapter(Context context, ArrayList<Brand> brands) {
        this.brands = brands;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.brands != null ? this.brands.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders are not bound; only brand rows load images.
        if (holder instanceof BrandViewHolder) {
            ImageLoaderApplication.getImageLoader().loadUrlDefault(((BrandViewHolder) holder).image1, brands.get(position).getGoodsImg());
            ImageLoaderApplication.getImageLoader().loadUrlDefault(((BrandViewHolder) holder).image2, brands.get(position).getLogoImg());
            // The click handler is attached only if a listener is already set at bind time, so
            // rows bound before setOnItemClickListener get none until they are bound again.
            if (listener != null) {
                ((BrandViewHolder) holder).image1.setOnClickListener(new BrandItemClickListener(this, holder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which this class leaves at RecyclerView's
        // default of 0, so brand rows use type 0. Type 1 inflates the list header layout, and any
        // other type returns null.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.recyclerview_brand, null);
            // Inflating with a null parent drops the layout root's own layout params, so width and
            // height are set here by hand.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            BrandViewHolder viewHolder = new BrandViewHolder(view);
            return viewHolder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.xlistview_header, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            HeaderViewHolder viewHolder = new HeaderViewHolder(view);
            return viewHolder;
        }
        return null;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        MyImageView image1;
        MyImageView image2;

        public BrandViewHolder(View view) {
            super(view);
            image1 = (MyImageView) view.findViewById(R.id.recyclerView_brand_image1);
            image2 = (MyImageView) view.findViewById(R.id.recyclerView_brand_image2);
            // The cast requires the images in recyclerview_brand to sit in a RelativeLayout, or it
            // throws ClassCastException.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) image1.getLayoutParams();
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The goods image takes half the screen width, e.g. 540 px on a 1080 px screen.
            params1.width = ScreenMetrics.getScreenWidth(context) / 2;
            image1.setLayoutParams(params1);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) image2.getLayoutParams();
            // Each term multiplies before integer division. On a 1080 px screen the height is 151
            // + 25 = 176 px and the width is 270 px. The 25 px bottom padding set below equals the
            // second term, which leaves 151 px for the image.
            params2.height = ScreenMetrics.getScreenWidth(context) * 9 / 64 + ScreenMetrics.getScreenWidth(context) * 3 / 128;
            params2.width = ScreenMetrics.getScreenWidth(context) / 4;
            image2.setLayoutParams(params2);
            image2.setPadding(0, 0, 0, ScreenMetrics.getScreenWidth(context) * 3 / 128);
        }

    }

    /**
     * The callback receives the clicked row's item view and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
