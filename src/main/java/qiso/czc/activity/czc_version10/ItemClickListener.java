/*
 * Turns a tap in User_Set_PopViewActivity's picture-source list into an action by row position
 * alone. The item texts passed in do not affect the choice.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * 选图方式列表：0 相册，1 拍照，2 取消。
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final User_Set_PopViewActivity activity;
    final List<String> items;

    ItemClickListener(User_Set_PopViewActivity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.openGallery();
                break;
            case 1:
                activity.openCamera();
                break;
            // Every position from 2 upward closes the activity without a choice, not only the
            // cancel row.
            default:
                activity.finish();
                break;
        }
    }
}
