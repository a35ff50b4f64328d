/*
 * Receives the category list from a request and stores it on the ClassificationActivity. It wraps
 * the list in a new ClassificationAdapter and shows it in the activity's category list. It then
 * installs an item click listener that is given two slide animations, right-in and left-out. Both
 * animations are loaded once here and shared by every click.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.ClassificationAdapter;
import qiso.czc.model.cn.Classification;
import api.callback.ListDialogCallback;

class ClassificationLoadCallback extends ListDialogCallback<Classification> {
    final ClassificationActivity activity;

    ClassificationLoadCallback(ClassificationActivity activity, Context context, Class cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Classification> classifications, Call call, Response response) {
        // The cast needs the callback to deliver an ArrayList; any other List implementation
        // throws ClassCastException here.
        activity.categories = (ArrayList<Classification>) classifications;
        activity.categoryAdapter = new ClassificationAdapter(activity.context, activity.categories);
        activity.categoryListView.setAdapter(activity.categoryAdapter);
        final Animation rightIn = AnimationUtils.loadAnimation(activity.context, R.anim.slide_in_right_1);
        final Animation leftOut = AnimationUtils.loadAnimation(activity.context, R.anim.slide_out_left_1);
        activity.categoryListView.setOnItemClickListener(new ClassificationItemClickListener(this, rightIn, leftOut));
    }
}
