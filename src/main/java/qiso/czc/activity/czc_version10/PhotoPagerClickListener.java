/*
 * Opens the full-screen photo viewer at the tapped image, passing the image list and the position
 * wrapped into range.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;

import java.util.ArrayList;

import qiso.czc.customview.widget.ClickableViewPager;

class PhotoPagerClickListener implements ClickableViewPager.OnPageClickListener{

   final Product_Booking_detailsActivity activity;
   final ArrayList images;

    PhotoPagerClickListener(Product_Booking_detailsActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }
    @Override
    public void onPhotoClick(int position) {
        // The pager position can fall outside the list, so it is wrapped. With 4 images, 9 becomes
        // 1, and -3 stays -3 after % and becomes 1 once 4 is added. An empty imageList makes %
        // throw ArithmeticException.
        position = position % activity.imageList.size();
        if (position < 0) {
            position += activity.imageList.size();
        }
        Intent intent = new Intent(activity.mContext, PhotoActivity.class);
        intent.putExtra("list_img", images);
        intent.putExtra("list_pos", position);
        activity.startActivity(intent);
    }
}
