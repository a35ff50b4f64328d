/*
 * Butter Knife binder that looks up each view by id and casts it into the matching
 * TimeSellActivity field. It gives the two page titles and the back button their own debouncing
 * listener classes, each of which forwards to target.onClick. unbind clears the fields but leaves
 * the listeners in place.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the fields of TimeSellActivity and sends clicks on the back button and the two page
 * titles to target.onClick.
 */
public class TimeSellActivity$$ViewBinder<T extends TimeSellActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with the given description if the id is absent, so the layout
    // must contain every one of these views.
    view = finder.findRequiredView(source, R.id.time_sell_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.time_sell_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.time_sell_page1_title, "field 'page1Title' and method 'onClick'");
    target.page1Title = finder.castView(view, R.id.time_sell_page1_title, "field 'page1Title'");
    // Each title gets its own listener class, and target.onClick tells them apart by view id.
    view.setOnClickListener(new TimeSellClickListener(this, target));
    view = finder.findRequiredView(source, R.id.time_sell_page2_title, "field 'page2Title' and method 'onClick'");
    target.page2Title = finder.castView(view, R.id.time_sell_page2_title, "field 'page2Title'");
    view.setOnClickListener(new TimeSellClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.time_sell_page1, "field 'page1'");
    target.page1 = finder.castView(view, R.id.time_sell_page1, "field 'page1'");
    view = finder.findRequiredView(source, R.id.time_sell_page1_tv, "field 'page1tv'");
    target.page1tv = finder.castView(view, R.id.time_sell_page1_tv, "field 'page1tv'");
    view = finder.findRequiredView(source, R.id.textView17, "field 'textView17'");
    target.textView17 = finder.castView(view, R.id.textView17, "field 'textView17'");
    view = finder.findRequiredView(source, R.id.textView18, "field 'textView18'");
    target.textView18 = finder.castView(view, R.id.textView18, "field 'textView18'");
    // The back button is only wired for clicks and has no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.time_sell_back, "method 'onClick'");
    view.setOnClickListener(new TimeSellBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.page1Title = null;
    target.page2Title = null;
    target.page1 = null;
    target.page1tv = null;
    target.textView17 = null;
    target.textView18 = null;
  }
}
