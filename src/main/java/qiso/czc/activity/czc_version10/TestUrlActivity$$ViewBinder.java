/*
 * Binds the URL input and button of TestUrlActivity and hooks the button's click to a
 * TestUrlClickListener for that activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class TestUrlActivity$$ViewBinder<T extends TestUrlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout.
        target.myUrlEt = finder.castView(
                (View) finder.findRequiredView(source, R.id.my_url_et, "field 'myUrlEt'"),
                R.id.my_url_et, "field 'myUrlEt'");
        view = (View) finder.findRequiredView(source, R.id.my_url_btn, "field 'myUrlBtn' and method 'onClick'");
        target.myUrlBtn = finder.castView(view, R.id.my_url_btn, "field 'myUrlBtn'");
        // The listener stays on the button after unbind, which only clears the two fields.
        view.setOnClickListener(new TestUrlClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.myUrlEt = null;
        target.myUrlBtn = null;
    }
}
