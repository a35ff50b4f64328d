/*
 * Implements a comment-entry panel for a live room: a text box whose length is capped at
 * maxNumber, a paged emoji picker with one index dot per page, and @-mentions written into the
 * text as "<uid=...>" tokens. Every edit path (emoji clicks, mention inserts, typing, the delete
 * key and the delete icon) rebuilds the text through SpanStringUtils.updateLiveEditTextSpan, which
 * is passed the shared mIndexList, mAtData, mTvNumber and listener. The view is wired in initUI,
 * which finishes by calling setEditInput, so the watcher, filter and key listener are attached
 * before any input. Button clicks are forwarded to an OnEditCommentViewListener, which is
 * null-checked on each use, so none need be set.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.EmojiGridAdapter;
import qiso.czc.adapter.cn.live.EmojiPagerAdapter;
import qiso.czc.customview.cn.live.IntRange;
import qiso.czc.customview.cn.live.TouchEditText;
import qiso.czc.model.cn.live.FunUserBean;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenUtils;

public class LiveEditCommentView extends FrameLayout {

	/**
	 * Every constructor hands off to initUI, so each inflation path gets the same wiring.
	 */
	public LiveEditCommentView(Context context) {
		super(context);
		initUI(context);
	}
	public LiveEditCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUI(context);
	}

	public LiveEditCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initUI(context);
	}
	public LiveEditCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initUI(context);
	}

	/**
	 * Root returned by inflating view_live_edit_comment into this view; all child lookups go
	 * through it.
	 */
	public View contentView;
	
	public View mLayoutAt;
	public View mLayoutFace;
	private TextView mTvFinish;
	private TextView mTvNumber;
	private ImageView mIvDelete;
	
	public View mLayoutKeyboard;
	public View mLayoutInput;
	public TouchEditText mEditInput;
	public View mEmojiView;
	public ViewPager mViewPager;
	private LinearLayout mLayoutIndex;
	
	public ImageView mBtnSend;
	private EmojiPagerAdapter adapter;
	private List<List<Map.Entry<String, Integer>>> emojiPages = new ArrayList<List<Map.Entry<String, Integer>>>();

	//记录视图的可见性
	public View mCacheView=null;
	/**
	 * Filled by the face-button click with the emoji panel and GONE; this class never reads them
	 * back, so whoever reads them decides what to do.
	 */
	public int mCacheVisible=View.GONE;

	//初始化EditText的最小宽度
	private int mMesureWidth=0;

	/**
	 * Inflates the layout, looks up the children, splits the emoji set into pages and builds their
	 * index dots, then wires the pager, click handlers and input. The context field is assigned
	 * first because the emoji click handler and the other listeners read it.
	 */
	private void initUI(Context context) {
		this.context=context;
		LayoutInflater mInflater = LayoutInflater.from(context);
		contentView=mInflater.inflate(R.layout.view_live_edit_comment, this, true);

		mLayoutAt=contentView.findViewById(R.id.mLayoutAt);
		mLayoutFace=contentView.findViewById(R.id.mLayoutFace);
		mTvFinish=(TextView) contentView.findViewById(R.id.mTvFinish);
		mTvNumber=(TextView) contentView.findViewById(R.id.mTvNumber);
		mIvDelete=(ImageView) contentView.findViewById(R.id.mIvDelete);
		rlLiveNotic= (RelativeLayout) contentView.findViewById(R.id.rlLiveNotic);
		tvLiveNoticDelet= (TextView) contentView.findViewById(R.id.tvLiveNoticDelet);
		
		mLayoutKeyboard=contentView.findViewById(R.id.mLayoutKeyboard);
		mLayoutInput=contentView.findViewById(R.id.mLayoutInput);
		mEditInput=(TouchEditText) contentView.findViewById(R.id.mEditInput);
		mEmojiView=contentView.findViewById(R.id.mEmojiView);
		mViewPager=(ViewPager) contentView.findViewById(R.id.mViewPager);
		mLayoutIndex=(LinearLayout) contentView.findViewById(R.id.mLayoutIndex);
		
		mBtnSend=(ImageView) contentView.findViewById(R.id.mBtnSend);
		
		mTvNumber.setTag(0);
		// Minimum width handed to the span update: screen width in pixels minus 90dp converted to
		// pixels.
		mMesureWidth=ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 90.0F);

		//将表情分页，每页20个
		int index=0;
		List<Map.Entry<String, Integer>> entryPageList = null;
        for(Map.Entry<String, Integer> entry:EmojiUtils.getAllEmojiData().entrySet()){
            // A new page is opened at each multiple of 20, so 45 emoji give pages of 20, 20 and 5,
            // and three index dots. Entries land in whatever order the map returned by
            // getAllEmojiData iterates.
            if(index%20==0){
            	entryPageList=new ArrayList<Map.Entry<String, Integer>>();
            	emojiPages.add(entryPageList);
            }
            // The first iteration always has index 0 and creates a page, so the null check only
            // matters as a guard.
            if(entryPageList!=null){
            	entryPageList.add(entry);
            }
            index++;
        }

        //设置ViewPager的索引视图
		mIndexViews=new View[emojiPages.size()];
		for(int i=0;i<emojiPages.size();i++){
			View indexView = mInflater.inflate(R.layout.view_fun_edit_comment_index, null);
			View mIndexView=indexView.findViewById(R.id.mIndexView);
			mIndexViews[i]=mIndexView;
			// The first dot starts red to match page 0, which the pager shows first.
			if(i==0){
				mIndexView.setBackgroundResource(R.drawable.bg_fun_index_circle_red);
			}else{
				mIndexView.setBackgroundResource(R.drawable.bg_fun_index_circle_gray);
			}
			mLayoutIndex.addView(indexView);
		}

        //设置ViewPager
        adapter = new EmojiPagerAdapter(context, emojiPages, new EmojiGridAdapter.OnEmojiClickListener() {
			@Override
			public void onClick(int position,String data,Integer icon) {
				// Emoji are inserted only while the input is visible; the check is strict, so the
				// text plus the emoji must stay below maxNumber, not reach it.
				if(mEditInput.getVisibility() == View.VISIBLE){
					//首先判断字数是否超过限制
					if(getFontNumber() + data.length() < maxNumber){
						int selectionStart=mEditInput.getSelectionStart();
						int selectionEnd=mEditInput.getSelectionEnd();
						StringBuilder replaceStr = new StringBuilder(mEditInput.getText().toString());
						// With no selection the emoji goes in at the cursor; with a selection it
						// replaces the selected text.
						if(selectionStart == selectionEnd){
							replaceStr.insert(selectionStart,data);
						}else{
							replaceStr.replace(selectionStart, selectionEnd, data);
						}
						SpanStringUtils.updateLiveEditTextSpan(context, mEditInput, mTvNumber, replaceStr.toString(), null, mMesureWidth, mIndexList, mAtData, maxNumber, mListener);
						// The cursor is moved after the emoji only if the new text is long enough,
						// because EditText.setSelection throws for an index past the end.
						if(mEditInput.getText().length() >= selectionStart + data.length()){
							//把光标设置到表情的后面
							mEditInput.setSelection(selectionStart + data.length());
						}
					}else{
						ToastHelper.showToast("字数不能超过" + maxNumber);
					}
				}
			} 
        });
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override 
            public void onPageSelected(int arg0) {
            	// Repaints every dot so that only the selected page's dot is red.
            	for(int i=0;i<mIndexViews.length;i++){
            		View indexView=mIndexViews[i];
            		if(i==arg0){
                        indexView.setBackgroundResource(R.drawable.bg_fun_index_circle_red);
            		}else{
                        indexView.setBackgroundResource(R.drawable.bg_fun_index_circle_gray);
            		}
            	}
            }
            @Override
	        public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override
	        public void onPageScrollStateChanged(int arg0) {
            	// State 0 is idle and 1 is dragging: the delete icon hides while the user drags
            	// and shows again once the pager settles; state 2 (settling) leaves it unchanged.
            	if(arg0 == 0){
            		mIvDelete.setVisibility(View.VISIBLE);
            	}else if(arg0 == 1){
            		mIvDelete.setVisibility(View.GONE);
            	}
            }
        });
        adapter.notifyDataSetChanged();
        // One OnClickListener class serves every button and tells them apart by view id.
        mLayoutAt.setOnClickListener(new OnClickListener());
        mLayoutFace.setOnClickListener(new OnClickListener());
        mLayoutKeyboard.setOnClickListener(new OnClickListener());
        mTvFinish.setOnClickListener(new OnClickListener());
        mIvDelete.setOnClickListener(new OnClickListener());
        mBtnSend.setOnClickListener(new OnClickListener());
        tvLiveNoticDelet.setOnClickListener(new OnClickListener());
        setEditInput(mEditInput,mMesureWidth);
	}
	/**
	 * Holds one dot per emoji page, indexed the same as the pages, so onPageSelected can repaint
	 * by position.
	 */
	private View[] mIndexViews;
	
	/**
	 * Hides the face and keyboard toggles and the emoji panel without touching the text.
	 */
	public void restoreUI(){
		mLayoutFace.setVisibility(View.GONE);
		mLayoutKeyboard.setVisibility(View.GONE);
		mEmojiView.setVisibility(View.GONE);
	}
	
	/**
	 * 注意：当该输入框被模糊删除或者置0的时候，可以考虑清除缓存的数据
	 */
	private Map<String,String> mAtData=new HashMap<>();
	/**
	 * Maps each "<uid=...>" token to the nickname inserted with it. The map is handed out and
	 * taken in by reference and is cleared when the text becomes empty.
	 */
	public Map<String, String> getAtData() {
		return mAtData;
	}
	public void setAtData(Map<String,String> data) {
		this.mAtData=data;
	}
	/**
	 * Counts the text after SpanStringUtils.getTextSpanStr converts it with mAtData, not the raw
	 * string length; the emoji, mention and filter limits all compare this converted count.
	 */
	public int getFontNumber(){
		CharSequence textSpanStr = SpanStringUtils.getTextSpanStr(context,mEditInput.getText().toString(),mAtData);
		return textSpanStr.length();
	}
	public interface OnEditCommentViewListener{
		/**
		 * 参数1 context
		 * 参数2 被点击的视图
		 */
		public void onSend(Context context, View v, String string,Map<String,String> atData);
		public void onFinish(Context context, View v);
		public void onClickAtView(Context context, View view);
		public void onClickFaceView(Context context, View view);
		public void onClickKeyboardView(Context context, View view);
		public void onTouchEditView(Context context, EditText view);
		public void onDeletNotic();
		/**
		 * @param number 当前输入字符
		 * @param maxNumber 最大限制输入字符
		 */
		public void onUpdateTextLenght(int number,int maxNumber);
	}
	
	/**
	 * 上下文
	 */
	private Context context;
	private OnEditCommentViewListener mListener;
	public void setOnEditCommentViewListener(OnEditCommentViewListener listener){
		this.mListener=listener;
	}
	
	/*
	 * 设置最大的输入字数
	 */
	private int maxNumber=100;
	/**
	 * Resets the counter label to "0/max" whatever the current text is, then stores the limit that
	 * the filter and insert paths compare against.
	 */
	public void setMaxNumber(int maxNumber) {
		mTvNumber.setText("0/"+maxNumber);
		this.maxNumber = maxNumber;
	}
	
	/**
	 * 记录TextSpan使用
	 */
	private List<IntRange> mIndexList=new ArrayList<>();
	/**
	 * Attaches the watcher, editor action, touch, key listener and length filter to the given
	 * input. Any earlier watcher is removed first so a repeat call does not register two.
	 * setFilters replaces the whole filter array, leaving only the length filter.
	 */
	public void setEditInput(TouchEditText editView,int widthMiniEdigText){
		this.mEditInput=editView;
		this.mMesureWidth=widthMiniEdigText;
		if(onTextWatcher!=null){
			mEditInput.removeTextChangedListener(onTextWatcher);
		}
		onTextWatcher=new OnTextWatcher();
		mEditInput.addTextChangedListener(onTextWatcher);
		mEditInput.setOnEditorActionListener(new OnEditorActionListener());
		mEditInput.setOnTouchEventListener(new OnTouchEventListener());
		onSoftKeyListener = new SoftKeyListener();
		mEditInput.setSoftKeyListener(onSoftKeyListener);
		mEditInput.setFilters(new InputFilter[]{new OnEditTextInputFilter()});
	}

	/**
	 * Length filter following the InputFilter contract: returning null accepts the input as is, ""
	 * drops it, and a subsequence keeps only that part. Both the existing text and the new source
	 * are measured in converted (span) length.
	 */
	private class OnEditTextInputFilter implements InputFilter{
		//源字符串  已经存在的字符串    源字符串将要添加到已经存在的字符串中的位置
		@Override
		public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned alreadyExist, int alreadyExistStart, int alreadyExistEnd) {
			String alreadyExistBeforeInput = mEditInput.getText().toString();//输入前已经存在的字符串
			int beforeInput = SpanStringUtils.getTextSpanStr(context,alreadyExistBeforeInput, mAtData).length();//以及存在的字符数
			int inputing = SpanStringUtils.getTextSpanStr(context,source + "", mAtData).length();//软键盘输入的字符数


			/**
			 * 第1项
			 * 1、alreadyExist为空
			 * 2、alreadyExistBeforeInput不为空
			 * 3、source大于alreadyExistBeforeInput
			 * */
			if(TextUtils.isEmpty(alreadyExist) && !TextUtils.isEmpty(alreadyExistBeforeInput) && !TextUtils.isEmpty(source) && source.length()>alreadyExistBeforeInput.length()){
				return null;
			}

			/**
			 * 第2项
			 1、alreadyExist为空，但是mEditInput有数据，软键盘修改了源数据
			 2、alreadyExist有数据存在，软键盘添加了数据，两者的长度(本地字符串+软键盘已经输入的字符串)
			 * */
			int inputAfterText = 0;
			// When the destination is empty and the source equals the current text, the total
			// stays at the current count; otherwise the source count is added.
			if(TextUtils.isEmpty(alreadyExist + "") && alreadyExistBeforeInput.equals(source + "")){//输入的内容替换数据
				inputAfterText = beforeInput;
			}else{
				inputAfterText = beforeInput + inputing;
			}
			// If the text is already over the limit, all new input is dropped.
			if(beforeInput > maxNumber){//如果已经存在的字数大于最大的字数
				return "";
			}
			if(inputAfterText <= maxNumber){//如果字数小于指定的字数
				return null;
			}
			//此时开始截取相应的字符串
			//要输入的字符转为textSpan
			//被替换的字符转为textSpan
			//最终得到截取字符转才是我们要输入的字符串
			int end = 0;//source的结尾截取位置
			// Counts the text outside the range being replaced, then adds the new input and trims
			// the overflow from the end. Example with maxNumber 100, 98 existing, nothing
			// replaced, 5 incoming from sourceStart 0: totallyAfter = 103, end = 0 + 5 - 3 = 2, so
			// only the first 2 characters are kept.
			int willReplace = beforeInput - (alreadyExistEnd - alreadyExistStart);
			int totallyAfter = willReplace + inputing;//要替换的内容之前和要输入的内容加起来的总长度
			int overflow = totallyAfter;
			if(totallyAfter > maxNumber){//如果总长度大于最大的长度
				int limitLenght = maxNumber;
				end = sourceStart + inputing - (overflow - limitLenght);

			}else{
				end = sourceStart + inputing;
			}
			return source.subSequence(sourceStart, end);
		}
	}
	
	
	/**
	 * 光标监听
	 */
	private class SoftKeyListener implements OnKeyListener {//软键盘监听
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// On delete the spans are refreshed first so that mIndexList reflects the current text
			// before it is searched.
			if(keyCode == KeyEvent.KEYCODE_DEL){//用户按住了删除键
				int start=mEditInput.getSelectionStart();
				int end=mEditInput.getSelectionEnd();
				SpanStringUtils.updateLiveEditTextSpan(context, mEditInput, mTvNumber, mEditInput.getText().toString(), null, mMesureWidth, mIndexList, mAtData, maxNumber, mListener);
				// With a bare cursor inside a recorded mention range, the whole range is selected
				// and dropped from mIndexList, so the delete that follows removes the full mention
				// rather than one character.
				if(start == end){//用户无选择内容，直接删除字符
					boolean enterAtIndexList=false;
					IntRange enterInt=null;
					for (IntRange intRange : mIndexList) {
						enterAtIndexList=false;
						if(intRange.contains(start)){//光标落在名单范围内
							enterAtIndexList=true;
							enterInt=intRange;
							break;
						}
					}
					if(enterAtIndexList){
						mEditInput.setSelection(enterInt.min,enterInt.max);//设置成为选中状态
						String contentStr = mEditInput.getText().toString();
						DebugLog.logInfo("LiveEditComment","删除之前的内容->" + contentStr);
						DebugLog.logInfo("LiveEditComment","将要删除的索引[" + enterInt.min + "," + enterInt.max + "]");
						DebugLog.logInfo("LiveEditComment","将要删除的内容->" + contentStr.substring(enterInt.min, enterInt.max));
						mIndexList.remove(enterInt);//从名单集合中移除该对象
					}else{
						mEditInput.setSelection(start);
					}
				}else{
					// With a selection, each mention range it touches is collected, and the
					// selection is widened to cover whole ranges.
					mEditInput.setSelection(start,end);
					List<IntRange> deletList = new ArrayList<>();
					//定义删除的条件
					//1、选中的部分包含的一部分或者全部包含
					int selectionStart = start;
					int selectionEnd = end;
					boolean enterAtIndexList=false;
					for (IntRange intRange : mIndexList) {
						//场景1
						//1、选中开始小于等于整条记录最小
						//2、选中结束小于等于整条记录最大
						if(start <= intRange.min && end<=intRange.max && end > intRange.min){
							selectionEnd = intRange.max;
							enterAtIndexList = true;
							deletList.add(intRange);
							continue;
						}
						//场景2
						//1、选中开始大于等于整条记录最小
						//2、选中结束大于等于整条记录最大
						if(start >= intRange.min && end >= intRange.max && start < intRange.max){
							selectionStart = intRange.min;
							enterAtIndexList = true;
							deletList.add(intRange);
							continue;
						}
						//场景3
						//1、选中开始小于等于整条记录最小
						//2、选中结束大于整条记录最大
						//Range被全部覆盖
						if(start <= intRange.min && end >= intRange.max){
							enterAtIndexList = true;
							deletList.add(intRange);
							continue;
						}
					}
					//删除所有相关的Range,Range优先
					if(enterAtIndexList){
						//设置为选中状态
						mEditInput.setSelection(selectionStart, selectionEnd);
						// The ranges are removed only after the loop over mIndexList, so the list
						// is not changed while it is being iterated.
						for (IntRange intRange : deletList) {
							String contentStr = mEditInput.getText().toString();
							DebugLog.logInfo("LiveEditComment","删除之前的内容->" + contentStr);
							DebugLog.logInfo("LiveEditComment","将要删除的索引[" + intRange.min + "," + intRange.max + "]");
							DebugLog.logInfo("LiveEditComment","将要删除的内容->" + contentStr.substring(intRange.min, intRange.max));
							mIndexList.remove(intRange);
						}
					}
				}
				return true;
			}
			return true;
		}
	}

	//text监听
	private String lastContent="";
	private OnTextWatcher onTextWatcher;
	private class OnTextWatcher implements TextWatcher {//输入框监听
		@Override
		public void afterTextChanged(Editable s) {//内容变化后更新TextSpan
			String content = s.toString();
			Log.i("LiveEditComment","content->" + content);
			Log.i("LiveEditComment","lastContent->" + lastContent);
			// The same string arriving again is ignored, so the span update runs once per distinct
			// text.
			if(content == null || content.equals(lastContent)){
			}else{
				lastContent = content;
				SpanStringUtils.updateLiveEditTextSpan(context,mEditInput, mTvNumber, content, null, mMesureWidth, mIndexList, mAtData, maxNumber, mListener);
				// Emptying the box also forgets every stored mention.
				if(TextUtils.isEmpty(content)){
					//内容为空时清空@名单
					mAtData.clear();
				}
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {

		}
	}

	private class OnEditorActionListener implements TextView.OnEditorActionListener {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Returning false leaves editor actions to the default handling.
			return false;
		}
	}

	private class OnTouchEventListener implements TouchEditText.OnTouchDownListener {
		@Override
		public void onTouchDown() {
			// Touching the input while the emoji panel is open closes the panel and both toggles,
			// then notifies the listener.
			if (mEmojiView.getVisibility() == View.VISIBLE) {
				mLayoutFace.setVisibility(View.GONE);
				mLayoutKeyboard.setVisibility(View.GONE);
				mEmojiView.setVisibility(View.GONE);
				if (mListener != null) {
					mListener.onTouchEditView(context, mEditInput);
				}
			}
		}
	}

	private class OnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.mLayoutAt){
				//不进行校验
				if(mListener!=null){
					mListener.onClickAtView(context,v);
				}
			}else if(v.getId()==R.id.tvLiveNoticDelet){
				if(mListener!=null){
					mListener.onDeletNotic();
				}
				if(mListener!=null){
					mListener.onFinish(context, v);
				}
			}else if(v.getId()==R.id.mLayoutFace){
				//不进行校验
				mLayoutFace.setVisibility(View.GONE);
				mLayoutKeyboard.setVisibility(View.GONE);
				mCacheView=mEmojiView;
				mCacheVisible=View.GONE;
				if(mListener!=null){
					mListener.onClickFaceView(context,v);
				}
			}else if(v.getId()==R.id.mLayoutKeyboard){
				//不进行校验
				mLayoutFace.setVisibility(View.GONE);
				mLayoutKeyboard.setVisibility(View.GONE);
				mEmojiView.setVisibility(View.GONE);
				if(mListener!=null){
					mListener.onClickKeyboardView(context,v);
				}
			}else if(v.getId()==R.id.mTvFinish){
				//不进行校验
				mLayoutFace.setVisibility(View.GONE);
				mLayoutKeyboard.setVisibility(View.GONE);
				mEmojiView.setVisibility(View.GONE);
				if(mListener!=null){
					mListener.onFinish(context, v);
				}
			}else if(v.getId()==R.id.mIvDelete){
				if(mEditInput!=null && onSoftKeyListener !=null){
					onSoftKeyListener.onKey(mEditInput, KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
					mEditInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));//删除还是删除键事件
				}
			}else if(v.getId()==R.id.mBtnSend){
				//不进行校验
				if(mListener!=null){
					mListener.onSend(context,v,mEditInput.getText().toString(),mAtData);
				}
				if(mListener!=null){
					mListener.onFinish(context, v);
				}
			}
		}
	}
	private SoftKeyListener onSoftKeyListener;
	private RelativeLayout rlLiveNotic;
	private TextView tvLiveNoticDelet;

	/**
	 * Shows or hides the notice bar.
	 */
	public void showNotice(boolean showNotice) {
		if (showNotice) {
			rlLiveNotic.setVisibility(View.VISIBLE);
		} else {
			rlLiveNotic.setVisibility(View.GONE);
		}
	}
	/**
	 * Inserts an "<uid=...>" token at the cursor or over the selection and records token to
	 * nickname in mAtData. The length check uses the displayed "@" + nickname + two spaces form
	 * and is strict. A user who is already in mAtData makes the method return without inserting
	 * anything. The token is passed to the span update as its fifth argument, where the other
	 * callers pass null.
	 */
	public void insertAtContent(FunUserBean user){
		String userIdInputStr = "<uid=" + user.getUserId() + ">";
		String nickNameInputStr=user.getNickName();
		String userNameInputStr = "@" + nickNameInputStr +"  ";

		//首选判断数字是否超过限制
		if(getFontNumber() + userNameInputStr.length() < maxNumber){
			if(mAtData.containsKey(userIdInputStr)){//如果已经入选数据中存在，直接退出
				return;
			}else{
				mAtData.put(userIdInputStr, nickNameInputStr);//存储
			}
			int selectionStart=mEditInput.getSelectionStart();
			int selectionEnd=mEditInput.getSelectionEnd();
			StringBuilder replaceStr = new StringBuilder(mEditInput.getText().toString());
			if(selectionStart == selectionEnd){
				replaceStr.insert(selectionStart,userIdInputStr);
			}else{
				replaceStr.replace(selectionStart, selectionEnd, userIdInputStr);
			}
			SpanStringUtils.updateLiveEditTextSpan(context, mEditInput, mTvNumber, replaceStr.toString(), userIdInputStr, mMesureWidth, mIndexList, mAtData, maxNumber, mListener);
		}else{
			ToastHelper.showToast("字数不能超过" + maxNumber);
		}
	}
	
}
