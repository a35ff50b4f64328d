/*
 * Handles the live home page response and builds the tab UI from it. On success it hides the
 * reload view, shows the shop tip that matches login state, and loads or hides the header image.
 * It then builds one LiveLazyFragment per navigation entry, selects the tab whose id matches
 * typeId and sets a new pager adapter; a delayed task updates tab padding. On error it shows the
 * reload view.
 */
package qiso.czc.fragment.cn.Live;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import okhttp3.Call;

import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LivePageBean;
import qiso.czc.model.cn.live.LivePageNavigation;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.UserUtil;

class LivePageCallback extends JsonCallback<LivePageBean> {
	final LiveFragment fragment;

	LivePageCallback(LiveFragment fragment, Class clazz){
		super(clazz);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(LivePageBean bean, Call call, okhttp3.Response response) {
		fragment.reloadView.setVisibility(View.GONE);

		fragment.savedTabId = bean.getShopTips();
		fragment.savedTypeId = bean.getShopTipsOnLine();
		// When UserUtil.isUserLoading() is true the tip from getShopTipsOnLine is shown; otherwise
		// the tip from getShopTips.
		if (UserUtil.isUserLoading()) {
			fragment.hintView.showHint(fragment.savedTypeId);
		} else {
			fragment.hintView.showHint(fragment.savedTabId);
		}
		fragment.hintView.setOnClickListener(new ShopTipsClickListener(this));
		if (bean.getGetheadimg() != null && !TextUtils.isEmpty(bean.getGetheadimg().getUrl())) {
			fragment.headImage.setVisibility(View.VISIBLE);
            GlideImageUtlis.getInstance().loadImageDefault(fragment.headImage,bean.getGetheadimg().getUrl());
			fragment.headImage.setOnClickListener(new HeadImageClickListener(this,bean));
		}else {
			fragment.headImage.setVisibility(View.GONE);
		}

		// Both lists are cleared before the empty check, so a response with no navigation leaves
		// no pages and hides the tab bar.
		fragment.fragments.clear();
		fragment.tabAdapter.clearData();

		if (bean.getNavigation() == null || bean.getNavigation().isEmpty()) {
			fragment.tabRecycler.setVisibility(View.GONE);
			return;
		}
		LiveLazyFragment fragment1;
		for (int i = 0; i < bean.getNavigation().size(); i++) {
			LivePageNavigation navigation = bean.getNavigation().get(i);
			fragment1 = LiveLazyFragment.newInstance(i, navigation.getId(),bean.getGetEffflashview(),bean.getGetliveinfo(), new LiveTabListener(this));
            fragment.fragments.add(fragment1);
		}
		// 根据自动跳转的id跳转tab
		for (int i = 0; i < bean.getNavigation().size(); i++) {
			LivePageNavigation navigation = (LivePageNavigation) bean.getNavigation().get(i);
			if (fragment.typeId.equals(navigation.getId())) {
				fragment.pageIndex = i;
				break;
			}
		}
		int positon = fragment.pageIndex;
		//tab 修改数据
		fragment.tabAdapter.addData(bean.getNavigation(), false);
		fragment.tabAdapter.setSelectedPosition(positon);

		//viewpager适配器
		fragment.pagerAdapter = fragment.new LivePagerAdapter(fragment.getChildFragmentManager());
		fragment.viewPager.setAdapter(fragment.pagerAdapter);
		//viewpager缓存页面
		fragment.viewPager.setOffscreenPageLimit(1);
		//viewpager定位位置
		fragment.viewPager.setCurrentItem(positon);
		//多于一个导航时可见
		fragment.tabRecycler.setVisibility(bean.getNavigation().size() > 1 ? View.VISIBLE : View.GONE);
		// updateTabPadding runs 400 ms after the tabs are rebound, on the looper of the thread
		// running onSuccess.
		new Handler().postDelayed(new DelayedLoadTask(this), 400);
	}


	@Override
	public void onError(Call call, okhttp3.Response response, Exception e) {
		super.onError(call, response, e);
		fragment.reloadView.setVisibility(View.VISIBLE);
	}
}
