package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds five views with findRequiredView, so a missing id fails at bind time. It routes the three
 * image slots and the submit button to onClick.
 */
public class MyRefundRemarkActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundRemarkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'");
        target.remarkEt = finder.castView(view, R.id.remarkEt, "field 'remarkEt'");
        view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
        target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
        // DebouncingOnClickListener ignores clicks arriving right after one was handled. This
        // keeps a quick double tap from opening two dialogs or posting the message twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
        target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.uploadImage3, "field 'uploadImage3' and method 'onClick'");
        target.uploadImage3 = finder.castView(view, R.id.uploadImage3, "field 'uploadImage3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
        target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the bound fields only. The click listeners stay on the views and still point at the
     * target.
     */
    @Override
    public void unbind(T target) {
        target.remarkEt = null;
        target.uploadImage1 = null;
        target.uploadImage2 = null;
        target.uploadImage3 = null;
        target.sumbitBtn = null;
    }
}
