/*
 * Binds a CartMainFragment's views by resource ID into its fields and routes clicks on twelve of
 * them to the fragment's single onClick(View). Each view is looked up with findRequiredView, so a
 * view that is absent from the inflated layout fails the bind with the given description rather
 * than leaving a field null. unbind clears the same eighteen fields that bind sets.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.activity.czc_version10.R;

/**
 * Typed to T so one binder serves CartMainFragment and any subclass; the casts in castView take
 * the field type from the target.
 */
public class CartMainFragment$$ViewBinder<T extends CartMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the views are searched in. For a fragment this is normally the inflated root
   * view that CartMainFragment passes to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field and the method for the error message; it has no
    // effect when the view exists.
    view = finder.findRequiredView(source, R.id.titleEditBtn, "field 'titleEditBtn' and method 'onClick'");
    target.titleEditBtn = finder.castView(view, R.id.titleEditBtn, "field 'titleEditBtn'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled. Every click here goes to the same onClick, which tells the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.titleFoldBtn, "field 'titleFoldBtn' and method 'onClick'");
    target.titleFoldBtn = finder.castView(view, R.id.titleFoldBtn, "field 'titleFoldBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This ID comes from another library's R class, so the layout must use that library's id for
    // the lookup to succeed.
    view = finder.findRequiredView(source, qiu.niorgai.R.id.title, "field 'title'");
    target.title = finder.castView(view, qiu.niorgai.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.allSelectCheckBox, "field 'totalCheckImage' and method 'onClick'");
    target.totalCheckImage = finder.castView(view, R.id.allSelectCheckBox, "field 'totalCheckImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.total_price_tv, "field 'totalPriceTv'");
    target.totalPriceTv = finder.castView(view, R.id.total_price_tv, "field 'totalPriceTv'");
    view = finder.findRequiredView(source, R.id.freightTv, "field 'freightTv'");
    target.freightTv = finder.castView(view, R.id.freightTv, "field 'freightTv'");
    view = finder.findRequiredView(source, R.id.total_btn, "field 'totalBtn' and method 'onClick'");
    target.totalBtn = finder.castView(view, R.id.total_btn, "field 'totalBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.totalLayout, "field 'totalLayout'");
    target.totalLayout = finder.castView(view, R.id.totalLayout, "field 'totalLayout'");
    view = finder.findRequiredView(source, R.id.allEditCheckBox, "field 'editCheckImage' and method 'onClick'");
    target.editCheckImage = finder.castView(view, R.id.allEditCheckBox, "field 'editCheckImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.move_btn, "field 'moveBtn' and method 'onClick'");
    target.moveBtn = finder.castView(view, R.id.move_btn, "field 'moveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The delete button is also looked up by a library's ID, and onClick matches it by that same
    // ID.
    view = finder.findRequiredView(source, com.netease.nim.uikit.R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = finder.castView(view, com.netease.nim.uikit.R.id.delete_btn, "field 'deleteBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.editLayout, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.editLayout, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.titleBtnLayout, "field 'titleBtnLayout'");
    target.titleBtnLayout = finder.castView(view, R.id.titleBtnLayout, "field 'titleBtnLayout'");
    view = finder.findRequiredView(source, R.id.cartLinear, "field 'cartLinear'");
    target.cartLinear = finder.castView(view, R.id.cartLinear, "field 'cartLinear'");
    view = finder.findRequiredView(source, R.id.new_message_icon, "field 'newMessageIcon'");
    target.newMessageIcon = finder.castView(view, R.id.new_message_icon, "field 'newMessageIcon'");
    // These four layouts get a click listener but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tab_layout1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_message_btn_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled. Listeners stay attached to the views, and those views hold a
   * reference to the target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.titleEditBtn = null;
    target.titleFoldBtn = null;
    target.viewPager = null;
    target.backBtn = null;
    target.title = null;
    target.totalCheckImage = null;
    target.totalPriceTv = null;
    target.freightTv = null;
    target.totalBtn = null;
    target.totalLayout = null;
    target.editCheckImage = null;
    target.moveBtn = null;
    target.deleteBtn = null;
    target.editLayout = null;
    target.bottomLayout = null;
    target.titleBtnLayout = null;
    target.cartLinear = null;
    target.newMessageIcon = null;
  }
}
