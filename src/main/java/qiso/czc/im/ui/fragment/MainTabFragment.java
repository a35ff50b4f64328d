/*
 * Base class for tab fragments that start with an empty container layout and fill it with the
 * tab's own layout only the first time the tab becomes current. Once that inflation succeeds,
 * loadContent lets the subclass populate the views.
 */
package qiso.czc.im.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.fragment.TabFragment;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.ui.module.MainTab;

public abstract class MainTabFragment extends TabFragment {
	private MainTab tab;

	private boolean loaded = false;

	/**
	 * 用标签页自己的布局替换容器中的内容
	 */
	private boolean inflateTabLayout() {
		ViewGroup container = (ViewGroup) getView();
		if (container != null) {
			container.removeAllViewsInLayout();
			View.inflate(container.getContext(), tab.layoutId, container);
		}

		// Returns false while the fragment has no view yet, so onCurrent leaves loaded unset and
		// tries again the next time the tab becomes current.
		return container != null;
	}

	/**
	 * Must be set before the tab first becomes current, because inflateTabLayout reads its
	 * layoutId.
	 */
	public void setTab(MainTab tab) {
		this.tab = tab;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_tab_fragment_container, container, false);
		return view;
	}

	@Override
	public void onCurrent() {
		super.onCurrent();

		if (!loaded) {
			if (inflateTabLayout())  {
				loaded = true;
				loadContent();
			}
		}
	}

	/**
	 * 交给子类去加载layout中的具体内容
	 */
	protected abstract void loadContent();
}
