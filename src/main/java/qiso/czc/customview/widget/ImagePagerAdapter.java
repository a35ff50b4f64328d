/*
 * Pager adapter that shows one GradleImageView per image URL, optionally as an endless loop. With
 * looping on, getCount reports Integer.MAX_VALUE, and each page position is folded back onto the
 * list with a modulo. Views are recycled through a ViewHolder kept in the view tag. Each view also
 * stores its list index under R.id.home_image_position_id, so the debounced click handler can
 * report that index to the listener.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.DebouncedClickListener;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<String> imageUrls;
    private int imageWidth;
    private int imageHeight;
    private int realCount;
    private boolean loopEnabled;
    private OnItemClickListener itemClickListener;


    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.realCount = sizeOf(imageUrls);
        this.loopEnabled = false;
    }

    private static class ViewHolder {
        GradleImageView imageView;
    }

    public ImagePagerAdapter setLoop(boolean loop) {
        this.loopEnabled = loop;
        return this;
    }

    /**
     * With looping, page 7 over 3 images maps to index 1. Without looping the position is used as
     * is. The list size is read at call time.
     */
    public int toRealPosition(int position) {
        // With looping and an empty list, the modulo would divide by zero; getView avoids this by
        // checking the size first.
        return loopEnabled ? position % sizeOf(imageUrls) : position;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A very large count means forward paging never reaches an end; toRealPosition maps each
        // position back into the list.
        return loopEnabled ? Integer.MAX_VALUE : sizeOf(imageUrls);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new view gets its holder, tag and click handler once, while a recycled view only has
        // its holder read back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            GradleImageView imageView = new GradleImageView(context);

            convertView = imageView;
            viewHolder.imageView = imageView;
            convertView.setTag(viewHolder);

            // Recycled views keep this handler, and it reads the position tag at click time, so it
            // always sees the latest binding.
            convertView.setOnClickListener(new ItemClickHandler());
            // The size is applied only when both dimensions are nonzero, and only to newly created
            // views.
            if (imageHeight != 0 && imageWidth != 0) {
                viewHolder.imageView.setGradleImageLayoutParams(imageWidth, imageHeight);
            }
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An empty list leaves the view without an image or position tag.
        if (imageUrls.size() > 0) {
            String url = imageUrls.get(toRealPosition(position));
            viewHolder.imageView.setGradleImage(url);
            // Stores the list index rather than the pager position, so listeners get 0 to size-1
            // even in loop mode, for example 1 for page 7 over 3 images.
            viewHolder.imageView.setTag(R.id.home_image_position_id, toRealPosition(position));
        }
        return convertView;
    }

    /**
     * A null list counts as empty.
     */
    public static <V> int sizeOf(List<V> list) {
        return list == null ? 0 : list.size();
    }

    private class ItemClickHandler extends DebouncedClickListener {

        @Override
        protected void onDebouncedClick(View v) {
            if (itemClickListener != null) {
                // Reports the list index that getView stored on the clicked view.
                itemClickListener.onItemClick(v, (Integer)v.getTag(R.id.home_image_position_id));
            }
        }
    }
}
