/*
 * Wires the seven view fields of a CartFragment to views found by resource id in the given source,
 * and releases them again. bind looks each view up through the Finder and casts it to the type of
 * the matching field; unbind sets the same seven fields to null. CartFragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields hold
 * views only between those two calls.
 */
package qiso.czc.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import qiso.czc.activity.czc_version10.R;

public class CartFragment$$ViewBinder<T extends CartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure; castView then casts to the declared type of the field being
    // set.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.carts_go_stroll, "field 'cartsStroll'");
    target.cartsStroll = finder.castView(view, R.id.carts_go_stroll, "field 'cartsStroll'");
    view = finder.findRequiredView(source, R.id.ptrChileLayout, "field 'ptrChileLayout'");
    target.ptrChileLayout = finder.castView(view, R.id.ptrChileLayout, "field 'ptrChileLayout'");
    view = finder.findRequiredView(source, R.id.emtryViewRoot, "field 'emtryViewRoot'");
    target.emtryViewRoot = finder.castView(view, R.id.emtryViewRoot, "field 'emtryViewRoot'");
    view = finder.findRequiredView(source, R.id.none_text, "field 'noneText'");
    target.noneText = finder.castView(view, R.id.none_text, "field 'noneText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the fragment's references to the old view tree, so none of
    // them may be read after unbinding.
    target.recyclerView = null;
    target.ptrClassicFrameLayout = null;
    target.emptyView = null;
    target.cartsStroll = null;
    target.ptrChileLayout = null;
    target.emtryViewRoot = null;
    target.noneText = null;
  }
}
