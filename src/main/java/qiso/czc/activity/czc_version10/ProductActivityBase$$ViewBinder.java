/*
 * Binds ProductActivityBase's views by id and wires its click handlers, all through ButterKnife's
 * required-view lookup, so any missing id fails at bind time. Both back buttons call onClick, the
 * two share buttons call onClickShare, and the two share-settings buttons call
 * onClickShareSettings. unbind nulls the eleven field references but leaves the listeners on the
 * views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class ProductActivityBase$$ViewBinder<T extends ProductActivityBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slidedetails_top, "field 'slidedetailsTop'");
    target.slidedetailsTop = finder.castView(view, R.id.slidedetails_top, "field 'slidedetailsTop'");
    view = finder.findRequiredView(source, R.id.slidedetails_bottom, "field 'slidedetailsBottom'");
    target.slidedetailsBottom = finder.castView(view, R.id.slidedetails_bottom, "field 'slidedetailsBottom'");
    view = finder.findRequiredView(source, R.id.slidedetails, "field 'slidedetails'");
    target.slidedetails = finder.castView(view, R.id.slidedetails, "field 'slidedetails'");
    view = finder.findRequiredView(source, R.id.optionsLayout, "field 'optionsLayout'");
    target.optionsLayout = finder.castView(view, R.id.optionsLayout, "field 'optionsLayout'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.black_btn1, "field 'blackBtn1' and method 'onClick'");
    target.blackBtn1 = finder.castView(view, R.id.black_btn1, "field 'blackBtn1'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.black_btn2, "field 'blackBtn2' and method 'onClick'");
    target.blackBtn2 = finder.castView(view, R.id.black_btn2, "field 'blackBtn2'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
    // The id top_title fills the field topTitleLayout; the quoted text names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitleLayout'");
    target.topTitleLayout = finder.castView(view, R.id.top_title, "field 'topTitleLayout'");
    view = finder.findRequiredView(source, R.id.titleMainLayout, "field 'titleMainLayout'");
    target.titleMainLayout = finder.castView(view, R.id.titleMainLayout, "field 'titleMainLayout'");
    view = finder.findRequiredView(source, R.id.announcement_peopleNum, "field 'announcement_peopleNum'");
    target.announcement_peopleNum = finder.castView(view, R.id.announcement_peopleNum, "field 'announcement_peopleNum'");
    view = finder.findRequiredView(source, R.id.liveTypeLinearLayout, "field 'liveTypeLinearLayout'");
    target.liveTypeLinearLayout = finder.castView(view, R.id.liveTypeLinearLayout, "field 'liveTypeLinearLayout'");
    // The share and share-settings buttons have no field. Only a listener is attached, and it
    // passes the clicked view on to the handler.
    view = finder.findRequiredView(source, R.id.title_share1, "method 'onClickShare'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_share2, "method 'onClickShare'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sharing_settings1, "method 'onClickShareSettings'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClickShareSettings(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sharing_settings2, "method 'onClickShareSettings'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClickShareSettings(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.slidedetailsTop = null;
    target.slidedetailsBottom = null;
    target.slidedetails = null;
    target.optionsLayout = null;
    target.rootView = null;
    target.blackBtn1 = null;
    target.blackBtn2 = null;
    target.topTitleLayout = null;
    target.titleMainLayout = null;
    target.announcement_peopleNum = null;
    target.liveTypeLinearLayout = null;
  }
}
