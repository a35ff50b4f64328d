/*
 * Screen for finding users to add as friends, by account or by phone number depending on the
 * search type argument. search validates the keyword, adds the optional area text, and sends the
 * request with a SearchFriendCallback that fills resultAdapter. Each row's add button carries the
 * user's IM uid, and tapping it sends an add request whose AddFriendCallback calls
 * markFriendAdded. The list, adapter, address field and picker are package-visible so those helper
 * classes can reach them.
 */
package qiso.czc.im.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.frame.dialog.LoadingDialogHelper;
import com.cn.frame.util.PhoneValidator;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.ChangeLineEditText;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.im.chat.FriendApi;
import qiso.czc.im.ui.model.SearchFriendDto;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ToastHelper;

/**
 * 搜索好友
 *
 */
public class SearchFriendFragment extends Fragment implements View.OnClickListener{
	
	/**
	 * Bundle key under which newInstance stores the search type and onCreate reads it back.
	 */
	private static String SEARCH_TYPE_KEY = "PARAM_SEARCH_TYPE";
	/**
	 * "1" selects account search with the area row shown, and "2" selects phone search with the
	 * area row hidden; null or any other value leaves hint and visibility as the layout sets them.
	 */
	private String searchType;

	private EditText searchInput;
	private LinearLayout searchArea;
	ChangeLineEditText addressEdit;
	ListView resultList;
	SearchResultAdapter resultAdapter;
	/**
	 * Created on the first touch of the address field and reused for later touches.
	 */
	DialogHelper areaPicker;


	public static SearchFriendFragment newInstance(String searchType){
		SearchFriendFragment newFragment = new SearchFriendFragment();
		Bundle args = new Bundle();
		args.putString(SEARCH_TYPE_KEY,searchType);
		newFragment.setArguments(args);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments() != null)
			searchType = getArguments().getString(SEARCH_TYPE_KEY);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search_friend, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		LoadingDialogHelper.setShowing(getActivity(),false);
	}

	private void initViews() {
		searchInput = (EditText) getView().findViewById(R.id.et_search_keyword);
		searchArea = (LinearLayout) getView().findViewById(R.id.rl_search_area);
		addressEdit = (ChangeLineEditText)	getView().findViewById(R.id.address_modify_three);
		resultList = (ListView) getView().findViewById(R.id.listView_search);
		// Phone search also switches the keyboard to a phone pad, while account search keeps the
		// layout's input type.
		if (TextUtils.equals(searchType, "2")){
			searchInput.setHint(R.string.search_phone_hint);
			searchArea.setVisibility(View.GONE);
			searchInput.setInputType(InputType.TYPE_CLASS_PHONE);
		}else if(TextUtils.equals(searchType, "1")){
			searchInput.setHint(R.string.search_account_hint);
			searchArea.setVisibility(View.VISIBLE);
		}
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();
		setupAddressTouch();

		resultAdapter = new SearchResultAdapter(getActivity());
		resultList.setAdapter(resultAdapter);
	}

	/**
	 * 为输入框设置触摸事件
	 */
	private void setupAddressTouch(){
		// 设置editText不可触摸编辑
		addressEdit.setFocusable(false);
		addressEdit.setCursorVisible(false);
		// Touching the field opens the area picker instead of the keyboard; the picker is handed
		// this field, and search later reads its text as the area.
		addressEdit.setOnTouchListener(new SearchFriendTouchListener(this));
	}

	private void onAddFriendClick(View v){
		// The tag is the IM uid set in ResultViewHolder.bind, so it names the user of the tapped
		// row.
		String uid = (String)v.getTag();
		FriendApi.addFriend(uid, new AddFriendCallback(this, uid));
	}

	/**
	 * 调用搜索接口
	 */
	public void search() {
		String keyword = searchInput.getText().toString();
		// An empty keyword, or an invalid number in phone search, stops here with a toast and
		// sends no request.
		if (TextUtils.isEmpty(keyword)){
			ToastHelper.showToast("请输入搜索关键字");
			return;
		}else {
			if (TextUtils.equals(searchType, "2") && !PhoneValidator.isValid(keyword)) {
				ToastHelper.showToast("请输入正确的手机号码");
				return;
			}
		}
		Map<String, String> reqParams = new HashMap<String, String>();
		String imUid = ImageLoaderApplication.getUid();
		reqParams.put("imUid", imUid);
		reqParams.put("param", keyword);
		// The area text is split on single spaces into province, city and area; for example, "A B
		// C" gives provinceName A, cityName B and areaName C. An empty field sends none of the
		// three keys.
		String areaData = addressEdit.getText().toString();
		if (!TextUtils.isEmpty(areaData)){
			reqParams.put("provinceName",areaData.split(" ")[0]);
			reqParams.put("cityName",areaData.split(" ")[1]);
			reqParams.put("areaName",areaData.split(" ")[2]);
		}
		FriendApi.searchUsers(reqParams, new SearchFriendCallback(this));
	}


	/**
	 * Matches on IM uid, the same value AddFriendCallback was created with, and flags every
	 * matching row as selected so bind shows it as added; with no match, it only refreshes.
	 */
	final void markFriendAdded(String friendUid){
		for (SearchFriendDto.FriendItem friendItem : resultAdapter.getItems()){
			if (TextUtils.equals(friendUid, friendItem.getImUid())){
				friendItem.setSelected(true);
			}
		}
		resultAdapter.notifyDataSetChanged();
	}

	private class ResultViewHolder{
		HeadImageView avatarView;
		TextView nameView;
		TextView areaView;
		TextView addButton;

		public void bind(SearchFriendDto.FriendItem friendItem){
			avatarView.loadBuddyAvatar(friendItem.getDisplayId());
			nameView.setText(friendItem.getName());
			areaView.setText(friendItem.getAddress());
			addButton.setTag(friendItem.getImUid());
			// Selected rows show a grey added label and an unclickable button, while other rows
			// get the pink clickable add button.
			if (friendItem.isSelected()){
				addButton.setText("已添加");
				addButton.setTextColor(getResources().getColor(R.color.base_color_light_gray));
				addButton.setBackgroundResource(R.color.white);
				addButton.setClickable(false);
			}else{
				addButton.setText("添加");
				addButton.setTextColor(getResources().getColor(R.color.white));
				addButton.setBackgroundResource(R.drawable.shape_btn_pink);
				addButton.setClickable(true);
			}
		}
	}
	/**
	 * Backs the result ListView with an in-memory list and also serves as the single click
	 * listener for every row's add button, forwarding each tap to onAddFriendClick.
	 */
	class SearchResultAdapter extends BaseAdapter implements View.OnClickListener {
		private Context context;
		@Override
		public void onClick(View view) {
			onAddFriendClick(view);
		}

		private View rowView;
		private ResultViewHolder holder;

		/**
		 * 搜索到的新的朋友列表
		 */
		private List<SearchFriendDto.FriendItem> items;
		
		public List<SearchFriendDto.FriendItem> getItems() {
			return items;
		}
		
		public SearchResultAdapter(Context context) {
			this.context = context;
			this.items = new ArrayList<>();
		}
		
		@Override
		public int getCount() {
			return items.size();
		}
		
		@Override
		public Object getItem(int position) {
			return items.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New rows get a holder stored as the view tag, and recycled rows reuse theirs; bind
			// runs in both cases, so a recycled row's old data is overwritten.
			if (convertView == null) {
				rowView = LayoutInflater.from(context).inflate(R.layout.item_search_friend, parent, false);
				holder = new ResultViewHolder();
				holder.avatarView = (HeadImageView)rowView.findViewById(R.id.img_head);
				holder.nameView = (TextView)rowView.findViewById(R.id.tv_name);
				holder.areaView = (TextView)rowView.findViewById(R.id.tv_area);
				holder.addButton = (TextView)rowView.findViewById(R.id.btn_add_friend);
				holder.addButton.setOnClickListener(this);
				rowView.setTag(holder);
			} else {
				rowView = convertView;
			}
			
			holder = (ResultViewHolder) rowView.getTag();
			holder.bind(items.get(position));
			
			return rowView;
		}
	}
	
}
