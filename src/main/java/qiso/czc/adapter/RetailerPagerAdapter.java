/*
 * Pages retailer management fragments in a view pager, one per title, creating each one through
 * newInstance with its index.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.fragment.home.RetailerManagementFragment;

public class RetailerPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
	
	private List<String> titles = new ArrayList<String>();
	private List<String> subtitles = new ArrayList<String>();
	private Context context;
	
	private List<Fragment> mFragments = new ArrayList<>();
	
	public RetailerPagerAdapter(FragmentManager fm, Context mcontext,List<String> titles) {
		super(fm);
		this.context = mcontext;
		// The caller's list is kept, not copied, so changes to it change the page count and
		// titles.
		this.titles = titles;
	}
	
	private Fragment createFragment(int position) {
		return RetailerManagementFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return this.titles.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is built each time the pager asks for a page it does not already hold.
		return createFragment(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return this.titles.get(position);
	}

}
