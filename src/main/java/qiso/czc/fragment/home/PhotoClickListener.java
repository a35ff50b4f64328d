/*
 * Opens the full-screen photo viewer at the tapped page of the product carousel.
 */
package qiso.czc.fragment.home;

import android.content.Intent;

import java.util.ArrayList;

import qiso.czc.activity.czc_version10.PhotoActivity;
import qiso.czc.customview.widget.ClickableViewPager;

/**
 * 图片点击监听
 */
class PhotoClickListener implements ClickableViewPager.OnPageClickListener {
    final ProductTopFragment fragment;
    final ArrayList list;

    PhotoClickListener(ProductTopFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onPhotoClick(int position) {
        // The pager position is folded into the list size, and negatives are shifted up; e.g. with
        // 4 images, position 9 gives 1 and -1 gives 3.
        position = position % list.size();
        if (position < 0) {
            position += list.size();
        }
        Intent intent = new Intent(fragment.activity, PhotoActivity.class);
        // The extra is the product's carouselImages; the list field is used only for its size.
        intent.putExtra("list_img", (ArrayList) fragment.productDetails.carouselImages);
        intent.putExtra("list_pos", position);
        fragment.startActivity(intent);
    }
}
