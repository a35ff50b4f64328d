/*
 * Binds WholesaleListActivity's views and click handlers for ButterKnife. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on target. The quoted
 * descriptions name the field or method in ButterKnife's error when a view is missing or has the
 * wrong type. unbind clears the eight view fields but leaves the listeners on the views.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import qiso.czc.customview.widget.CrossView;

public class WholesaleListActivity$$ViewBinder<T extends WholesaleListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each id here matches an @Bind field in WholesaleListActivity, so renaming an id or a
		// field means changing both places.
		view = (View) finder.findRequiredView(source, R.id.page1TitleLayout, "field 'page1TitleLayout'");
		target.page1TitleLayout = (LinearLayout) finder.castView(view, R.id.page1TitleLayout, "field 'page1TitleLayout'");
		view = (View) finder.findRequiredView(source, R.id.page2TitleLayout, "field 'page2TitleLayout'");
		target.page2TitleLayout = (LinearLayout) finder.castView(view, R.id.page2TitleLayout, "field 'page2TitleLayout'");
		view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
		view = (View) finder.findRequiredView(source, R.id.page1Img, "field 'imageView1'");
		target.imageView1 = (ImageView) finder.castView(view, R.id.page1Img, "field 'imageView1'");
		view = (View) finder.findRequiredView(source, R.id.page2Img, "field 'imageView2'");
		target.imageView2 = (ImageView) finder.castView(view, R.id.page2Img, "field 'imageView2'");
		view = (View) finder.findRequiredView(source, R.id.wholesale_top_layout, "field 'topLayout'");
		target.topLayout = (RelativeLayout) finder.castView(view, R.id.wholesale_top_layout, "field 'topLayout'");
		view = (View) finder.findRequiredView(source, R.id.wholesale_top_list, "field 'recyclerView'");
		target.recyclerView = (RecyclerView) finder.castView(view, R.id.wholesale_top_list, "field 'recyclerView'");
		view = (View) finder.findRequiredView(source, R.id.wholesaleCrossView, "field 'crossView'");
		target.crossView = (CrossView) finder.castView(view, R.id.wholesaleCrossView, "field 'crossView'");
		view = (View) finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
		// back_btn gets a WholesaleBackClickListener. page1Btn and page2Btn each get a separate
		// WholesaleClickListener that passes the clicked view to the activity's onClick.
		view .setOnClickListener(new WholesaleBackClickListener(this, target));
		view = (View) finder.findRequiredView(source, R.id.page1Btn, "method 'onClick'");
		view .setOnClickListener(new WholesaleClickListener(this, target));
		view = (View) finder.findRequiredView(source, R.id.page2Btn, "method 'onClick'");
		view .setOnClickListener(new WholesaleClickListener(this, target));
	}

	/**
	 * Any new field assigned in bind needs a matching null assignment here.
	 */
	@Override
	public void unbind(T target) {
		target.page1TitleLayout = null;
		target.page2TitleLayout = null;
		target.viewPager = null;
		target.imageView1 = null;
		target.imageView2 = null;
		target.topLayout = null;
		target.recyclerView = null;
		target.crossView = null;
	}
}
