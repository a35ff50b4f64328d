/*
 * Reacts to a tap on a first-level category by selecting it on the activity and sliding in the
 * second-level list.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;

/**
 * 一级分类：选中后右侧二级分类滑入
 */
class ClassificationItemClickListener implements AdapterView.OnItemClickListener {
    final ClassificationLoadCallback callback;
    final Animation rightIn;
    final Animation leftOut;

    ClassificationItemClickListener(ClassificationLoadCallback callback, Animation rightIn, Animation leftOut) {
        this.callback = callback;
        this.rightIn = rightIn;
        this.leftOut = leftOut;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection runs first, so the sub-category list starts its slide-in after the
        // activity has switched to the tapped position.
        callback.activity.selectCategory(position);
        callback.activity.subCategoryListView.startAnimation(rightIn);
    }
}
