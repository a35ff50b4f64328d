/*
 * Fills the brand category screen from a successful response, using only the first category in the
 * list. It sets the banner image, the screen title, the series label and a grid of that category's
 * brands. It then ends the refresh and wires grid item clicks. Any further categories in the
 * response are ignored.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.BrandGridAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.BrandClassifyHome;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;

class BrandUnderwearLoadCallback extends ListDialogCallback<BrandClassifyHome> {
    final BrandUnderwear_Activity activity;

    BrandUnderwearLoadCallback(BrandUnderwear_Activity activity, Context activity2, Class class1) {
        super(activity2, class1);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BrandClassifyHome> list, Call call, Response response) {
        // An empty result only ends the refresh; no view is touched.
        if (list.isEmpty()) {
            activity.underwearClassicFrameLayou.refreshComplete();
            return;
        }
        // activity.items is the first category's own brand list, not a copy, and the adapter built
        // below is given that same list.
        activity.classifyHome = list.get(0);
        activity.items = activity.classifyHome.brand;
        GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();
        imageLoader.loadUrl(activity.underwearImv, activity.classifyHome.categoryImg, DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);
        DebugLog.logError("dsdfdfdsfdsfdsfdfs", activity.classifyHome.categoryImg);
        // The banner is sized to full screen width at a 3:1 ratio: on a 1080-pixel-wide screen it
        // becomes 1080 by 360. The cast requires the image view's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) activity.underwearImv.getLayoutParams();
        lp3.width = ScreenMetrics.getScreenWidth(activity.activityContext);
        lp3.height = lp3.width / 3;
        activity.underwearImv.setLayoutParams(lp3);
        activity.setTitle(activity.classifyHome.categoryName);
        activity.underwear_Series.setText(activity.classifyHome.categoryName);
        // A new adapter is built on every successful load, so the grid is rebuilt rather than
        // updated in place.
        activity.adapter = new BrandGridAdapter(activity.activityContext, activity.items);
        activity.underwearGridview.setAdapter(activity.adapter);
        activity.underwearClassicFrameLayou.refreshComplete();
        // The item click listener is given this callback, through which it can reach the activity.
        activity.underwearGridview.setOnItemClickListener(new UnderwearBrandClickListener(this));
    }
}
