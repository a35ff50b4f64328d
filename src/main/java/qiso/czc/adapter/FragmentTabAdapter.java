/*
 * Pages titled fragments in a view pager from titles set through setData; getItem returns the
 * fragment held at that index of an array sized to the titles.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends android.support.v4.app.FragmentStatePagerAdapter  {
	
	private List<String> titles = new ArrayList<String>();
	private List<String> subtitles = new ArrayList<String>();
	private Context context;
	
	private Fragment[] mFragments;
	
	public FragmentTabAdapter(FragmentManager fm,Context context) {
		super(fm);
		this.context = context;
	}
	
	private Fragment getFragment(int position){
		return mFragments[position];
	}
	public void setData(List<String> titles, List<String> subtitles) {

		// The titles are copied, so later changes to the caller's lists do not affect the pager.
		// Call this before getItem, because the array is null until then and each new array starts
		// with every slot null.
		this.titles.clear();
		this.titles.addAll(titles);
		this.subtitles.clear();
		this.subtitles.addAll(subtitles);
		this.mFragments = new Fragment[titles.size()];
	}

	@Override
	public int getCount() {
		return this.titles.size();
	}

	@Override
	public Fragment getItem(int position) {
		return this.getFragment(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return this.titles.get(position);
	}

}
