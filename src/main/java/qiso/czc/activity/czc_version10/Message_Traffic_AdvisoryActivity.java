/*
 * Screen that sets its layout, opens the shareData preferences and prepares a pull-to-refresh
 * list, then at once hides that list and shows an inflated placeholder with fixed text. onCreate
 * must set the content view before calling initRefreshListView, because both it and showEmptyView
 * look up views by id. The advisory list starts empty, and nothing here adds items to it.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.model.cn.TrafficAdvisory;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * 交通资讯
 */

public class Message_Traffic_AdvisoryActivity extends ActivityBase implements OnClickListener {
private PullToRefreshListView refreshListView;
	private List<TrafficAdvisory> trafficAdvisories;
	private SharedPreferences preferences;
	private LoadingDialogHelper utils = new LoadingDialogHelper();
	private Context context = this;

	/**
	 * The annotation covers setOverScrollMode, which needs API level 9.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void initRefreshListView() {
		refreshListView = findViewById(R.id.message_listView);
		refreshListView.setScrollingWhileRefreshingEnabled(true);
		refreshListView.setEnabled(true);
		ListView lv = refreshListView.getRefreshableView();
		lv.setVerticalFadingEdgeEnabled(false);

		lv.setOverScrollMode(View.OVER_SCROLL_NEVER);// 不滑到底页不显示阴影

		// Registers the inner ListView rather than the pull-to-refresh wrapper, so long presses on
		// rows can open this activity's context menu.
		registerForContextMenu(lv);
		trafficAdvisories = new ArrayList<TrafficAdvisory>();
		// The empty view is shown straight away, so the list stays hidden after creation.
		showEmptyView();
	}

	/**
	 * 显示空的布局，隐藏listview
	 */
	public void showEmptyView() {
		LayoutInflater inflater = LayoutInflater.from((Context) Message_Traffic_AdvisoryActivity.this);
		refreshListView.setVisibility(View.GONE);
		LinearLayout linearLayout = findViewById(R.id.list_layout);
		// The inflated view is not attached to anything itself. Only its none_layout child is
		// added to list_layout, filling it and centred.
		View empty = inflater.inflate(R.layout.none_thing, null);
		LinearLayout linearLayout2 = empty.findViewById(R.id.none_layout);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		linearLayout.addView(linearLayout2, layoutParams);
		TextView nonetext = findViewById(R.id.none_text);
		nonetext.setText("暂无活动咨询!");
	}

	@Override
	public void onClick(View v) {
		// Only the back view finishes the screen; other clicks are ignored.
		if (v.getId() == R.id.message_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_all);
		preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);
		initRefreshListView();
	}
}
