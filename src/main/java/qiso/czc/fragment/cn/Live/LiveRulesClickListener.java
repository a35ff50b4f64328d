/*
 * Click handler that opens the live rules web page. It builds the URL from AppConfig.h5Url plus
 * "liveAgree", logs it, and starts Home_webActivity with the URL, a title and a sign flag as
 * extras.
 */
package qiso.czc.fragment.cn.Live;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Home_webActivity;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebouncedClickListener;
import qiso.czc.utils.common.DebugLog;

class LiveRulesClickListener extends DebouncedClickListener {
	final LiveFragment fragment;

	LiveRulesClickListener(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onDebouncedClick(View v) {
		Intent tent;
        String str = AppConfig.h5Url + "liveAgree";
        DebugLog.logError("dsdadsdsadssdsa",str);
        tent = new Intent(fragment.getActivity(), Home_webActivity.class);
        tent.putExtra("html",str);
        tent.putExtra("title","直播规则");
        tent.putExtra("sign", "1");
        fragment.getActivity().startActivity(tent);
	}
}
