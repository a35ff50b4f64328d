/*
 * Builds the product image carousel from the server's list. Each entry's toString value is
 * collected, and for each one a white indicator dot is added to dotViews and dotLayout. If any
 * dots exist, the first turns red and the arrows are shown; otherwise the arrows are hidden.
 * Finally an ImagePagerAdapter gets the strings and dots, and a PageIndicatorListener is attached
 * to the pager.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.ProductDetalis;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class ProductImagesCallback extends ListDialogCallback<ProductDetalis.ReturnContextBean> {

   final Product_Booking_detailsActivity activity;
   final RelativeLayout leftArrowLayout;
   final RelativeLayout rightArrowLayout;

    ProductImagesCallback(Product_Booking_detailsActivity activity, Context context, Class cls, RelativeLayout leftArrowLayout, RelativeLayout rightArrowLayout) {
        super(context, cls);
        this.activity = activity;
        this.leftArrowLayout = leftArrowLayout;
        this.rightArrowLayout = rightArrowLayout;
    }

    @Override
    public void onSuccess(final List<ProductDetalis.ReturnContextBean> list, Call call, Response response) {
        List<String> listu = new ArrayList<String>();
        if (list.size() >= 0) {
            for (int i = 0; i < list.size(); i++) {
                DebugLog.logError("vxcxxs", list.size());
                listu.add(list.get(i).toString());
                // Each dot is created with the application context at wrap_content size (-2 is
                // ViewGroup.LayoutParams.WRAP_CONTENT).
                ImageView iv1 = new ImageView(activity.getApplication());
                iv1.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                iv1.setImageResource(R.mipmap.white_dot);
                iv1.setPadding(20, 40, 20, 20);
                // dotViews is appended to, not cleared, so the check below also counts dots left
                // from any earlier call.
                activity.dotViews.add(iv1);
                activity.dotLayout.addView(iv1);

            }
            // Both pairs of arrows change visibility together: the layouts passed in and the
            // activity's own arrow views.
            if (activity.dotViews.size() >= 1) {
                // 默认指示点第一张为红色
                activity.dotViews.get(0).setImageResource(R.mipmap.red_dot);
                leftArrowLayout.setVisibility(View.VISIBLE);
                rightArrowLayout.setVisibility(View.VISIBLE);
                activity.leftArrowView.setVisibility(View.VISIBLE);
                activity.rightArrowView.setVisibility(View.VISIBLE);
            } else {
                leftArrowLayout.setVisibility(View.GONE);
                rightArrowLayout.setVisibility(View.GONE);
                activity.leftArrowView.setVisibility(View.GONE);
                activity.rightArrowView.setVisibility(View.GONE);
            }

        } else {
            ToastHelper.showLongToast("数组为空");
        }

        // ImagePagerAdapter is an inner class of the activity, so it is created through the
        // activity instance.
        Product_Booking_detailsActivity.ImagePagerAdapter adapter = activity.new ImagePagerAdapter(activity.getSupportFragmentManager(), listu, activity.dotViews);
        activity.imagePager.setAdapter(adapter);
        activity.imagePager.addOnPageChangeListener(new PageIndicatorListener(this));
    }

}
