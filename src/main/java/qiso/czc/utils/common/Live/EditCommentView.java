/*
 * Builds a comment input bar inside a FrameLayout: a TouchEditText, an @ button, a face/keyboard
 * toggle, a paged emoji grid with index dots, a delete key and a send button. The constructor
 * inflates the layout, splits the emoji data into pages of 20, builds one dot per page, wires the
 * buttons and finally calls setEditInput to attach the text watcher, touch listener, delete-key
 * listener and length filter. Typing, emoji clicks, @ inserts and deletes all pass through
 * SpanStringUtils.updateEditTextSpan with the same shared state: mAtData, which maps "<uid=...>"
 * tokens to nicknames, and mIndexList, whose ranges the delete handler removes as whole units. The
 * host is told what happened through OnEditCommentViewListener.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.EmojiGridAdapter;
import qiso.czc.adapter.cn.live.EmojiPagerAdapter;
import qiso.czc.customview.cn.live.IntRange;
import qiso.czc.customview.cn.live.TouchEditText;
import qiso.czc.model.cn.live.FunUserBean;
import qiso.czc.utils.common.ScreenUtils;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * contentView ends up being this view itself, because inflate with attachToRoot true returns the
 * root it was given.
 */
public class EditCommentView extends FrameLayout {
    public ImageView mBtnSend;
    private ImageView mIvDelete;
    private LinearLayout mLayoutIndex;
    private TextView mTvFinish;
    private TextView mTvNumber;

    /**
     * Set in initUI to getScreenWidth minus dip2px(90), then assigned again in setEditInput; every
     * updateEditTextSpan call receives it. For example, 1080 minus 270 gives 810.
     */
    private int mMesureWidth = 0;
    /**
     * Compared against the converted text length from getTextSpanStr, not the raw string. Emoji
     * and @ inserts need the new total to be strictly below it.
     */
    private int maxNumber = 100;
    /**
     * Keys are "<uid=id>" tokens that sit in the raw text and values are nicknames.
     * afterTextChanged clears it when the text becomes empty. setAtData swaps the reference, so
     * callers and this view then share one map.
     */
    private Map<String, String> mAtData;
    /**
     * Ranges in the edit text that a delete must remove as one piece. The list is passed to
     * updateEditTextSpan and read and pruned by SoftKeyListener.
     */
    private List<IntRange> mIndexList;
    private SoftKeyListener onSoftKeyListener;
    private EmojiPagerAdapter adapter;
    private Context context;
    /**
     * Emoji entries split into pages of at most 20. For example, 45 entries give pages of 20, 20
     * and 5.
     */
    private List<List<Entry<String, Integer>>> list = new ArrayList<>();
    /**
     * One dot per page of list, kept in page order so onPageSelected can index it.
     */
    private View[] mIndexViews;
    private OnTextWatcher onTextWatcher;
    /**
     * An afterTextChanged call whose string equals this value does nothing, so identical text is
     * not processed twice.
     */
    private String lastContent = "";
    public TouchEditText mEditInput;
    public ViewPager mViewPager;
    public View contentView,mLayoutAt,mLayoutFace,mLayoutInput,mLayoutKeyboard,mEmojiView;
    /**
     * The face button sets this to mEmojiView and mCacheVisible to VISIBLE, recording that the
     * emoji panel was asked for.
     */
    public View mCacheView = null;
    public int mCacheVisible = View.GONE;
    /**
     * May be null, and every call site checks it first.
     */
    private OnEditCommentViewListener mListener;

    /**
     * Every callback except onUpdateTextLenght is called directly from this class; the listener
     * itself is also handed to updateEditTextSpan.
     */
    public interface OnEditCommentViewListener {
        void onUpdateTextLenght(int textLen, int maxNumber);

        /**
         * fullContent is the raw text with its uid tokens still in it. atMap is the live mAtData
         * map, not a copy.
         */
        void onSend(Context context, View v, String fullContent, Map<String, String> atMap);

        void onClickAtView(Context context, View v);

        void onClickFaceView(Context context, View v);

        void onClickKeyboardView(Context context, View v);

        void onTouchEditView(Context context, EditText v);

        void onFinish(Context context, View v);
    }

    /**
     * 构造方法
     */
    public EditCommentView(Context context) {
        // All four constructors end in initUI, so every inflation path builds the same UI.
        super(context);
        initUI(context);
    }

    public EditCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public EditCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public EditCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initUI(Context context) {
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        // The view lookups below depend on this inflate having already attached the layout.
        contentView = mInflater.inflate(R.layout.view_fun_edit_comment, this, true);
        mLayoutAt = contentView.findViewById(R.id.mLayoutAt);
        mLayoutFace = contentView.findViewById(R.id.mLayoutFace);
        mTvFinish = (TextView) contentView.findViewById(R.id.mTvFinish);
        mTvNumber = (TextView) contentView.findViewById(R.id.mTvNumber);
        mIvDelete = (ImageView) contentView.findViewById(R.id.mIvDelete);
        mLayoutKeyboard = contentView.findViewById(R.id.mLayoutKeyboard);
        mLayoutInput = contentView.findViewById(R.id.mLayoutInput);
        mEditInput = (TouchEditText) contentView.findViewById(R.id.mEditInput);
        mEmojiView = contentView.findViewById(R.id.mEmojiView);
        mViewPager = (ViewPager) contentView.findViewById(R.id.mViewPager);
        mLayoutIndex = (LinearLayout) contentView.findViewById(R.id.mLayoutIndex);
        mBtnSend = (ImageView) contentView.findViewById(R.id.mBtnSend);

        // Both collections must exist before setEditInput at the end of initUI, because the filter
        // and watchers it installs read them.
        mAtData = new HashMap<>();// 初始化mAtData数据
        mIndexList = new ArrayList<IntRange>();
        mTvNumber.setTag(0);
        mMesureWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 90.0F);

        //初始化表情数据，每页20个
        Map<String, Integer> allEmojiData = EmojiUtils.getAllEmojiData();
        Set<Entry<String, Integer>> entrySet = allEmojiData.entrySet();
        List<Entry<String, Integer>> itemList = null;
        int num = 0;
        // A new page starts whenever num is a multiple of 20, so entries 0 and 20 each open a
        // page. Since num starts at 0, itemList is always set before the first add. Page order
        // follows the entrySet iteration order of the map from getAllEmojiData.
        for (Entry<String, Integer> item : entrySet) {
            if (num % 20 == 0) {
                itemList = new ArrayList<>();
                list.add(itemList);
            }
            if (itemList != null) {
                itemList.add(item);
            }
            num++;
        }

        //初始化页码索引点
        mIndexViews = new View[list.size()];
        for (int i = 0; i < list.size(); i++) {
            View view = mInflater.inflate(R.layout.view_fun_edit_comment_index, null);
            View indexView = view.findViewById(R.id.mIndexView);
            mIndexViews[i] = indexView;
            // Only the first dot starts red, matching the ViewPager's initial page 0.
            if (i == 0) {
                indexView.setBackgroundResource(R.drawable.bg_fun_index_circle_red);
            }else {
                indexView.setBackgroundResource(R.drawable.bg_fun_index_circle_gray);
            }
            mLayoutIndex.addView(view);
        }

        //初始化表情适配器
        adapter = new EmojiPagerAdapter(context, list, new EmojiGridAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(int position, String emojiKey, Integer emojiValue) {
                // Clicks are ignored while the edit field is not visible. With maxNumber 100 and a
                // converted length of 95, a 5-character key gives 100, which is not below 100, so
                // a toast is shown instead.
                if (mEditInput.getVisibility() == View.VISIBLE) {
                    //先得到文本框的内容长度
                    if ((getFontNumber() + emojiKey.length()) < maxNumber) {
                        int start = mEditInput.getSelectionStart();
                        int end = mEditInput.getSelectionEnd();
                        StringBuilder builder = new StringBuilder(mEditInput.getText().toString());
                        // The key goes in at the caret, or replaces the selection. The whole
                        // string is rebuilt and handed to updateEditTextSpan rather than editing
                        // the Editable in place.
                        if (start == end) {
                            builder.insert(start, emojiKey);
                        } else {
                            builder.replace(start, end, emojiKey);
                        }
                        SpanStringUtils.updateEditTextSpan(context, mEditInput, mTvNumber, builder.toString(), null, mMesureWidth, mIndexList, mAtData, maxNumber, mListener);
                        // The caret is moved to just after the key only when the field's text is
                        // long enough. This keeps setSelection inside the text that
                        // updateEditTextSpan left behind.
                        if (mEditInput.getText().length() >= start + emojiKey.length()) {
                            mEditInput.setSelection(start + emojiKey.length());
                        }
                    } else {
                        ToastHelper.showToast("字数不能超过" + maxNumber);
                    }
                }
            }
        });
        mViewPager.setAdapter(adapter);

        /**
         * ViewPager滚动中隐藏删除按钮，停止后显示；选中页时更新索引点
         */
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
                // State 0 is idle and shows delete, state 1 is dragging and hides it, and state 2
                // (settling) leaves it as it is.
                if (arg0 == 0) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else if (arg0 == 1) {
                    mIvDelete.setVisibility(View.GONE);
                }
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int index) {
                // Repaints every dot, so only the selected page's dot stays red.
                for (int i = 0; i < mIndexViews.length; i++) {
                    View view = mIndexViews[i];
                    if (i == index) {
                        view.setBackgroundResource(R.drawable.bg_fun_index_circle_red);
                    } else {
                        view.setBackgroundResource(R.drawable.bg_fun_index_circle_gray);
                    }
                }
            }
        });

        adapter.notifyDataSetChanged();
        // Each view gets its own instance of the inner OnClickListener, which branches on the
        // clicked view's id.
        mLayoutAt.setOnClickListener(new OnClickListener());
        mLayoutFace.setOnClickListener(new OnClickListener());
        mLayoutKeyboard.setOnClickListener(new OnClickListener());
        mTvFinish.setOnClickListener(new OnClickListener());
        mIvDelete.setOnClickListener(new OnClickListener());
        mBtnSend.setOnClickListener(new OnClickListener());
        setEditInput(mEditInput, mMesureWidth);
    }

    /**
     * 按钮点击事件
     */
    private class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.mLayoutAt) {// @
                if (mListener != null) {
                    mListener.onClickAtView(context, v);
                }
            } else if (v.getId() == R.id.mLayoutFace) {// 表情
                // This branch does not change mEmojiView's visibility itself. It swaps the face
                // and keyboard buttons, records the emoji panel in the cache fields and notifies
                // the listener.
                mLayoutFace.setVisibility(View.GONE);
                mLayoutKeyboard.setVisibility(View.VISIBLE);
                mCacheView = mEmojiView;
                mCacheVisible = View.VISIBLE;
                if (mListener != null) {
                    mListener.onClickFaceView(context, v);
                }
            } else if (v.getId() == R.id.mLayoutKeyboard) {// 键盘
                // The keyboard and finish branches reset the bar the same way restoreUI does, then
                // call different callbacks.
                mLayoutFace.setVisibility(View.VISIBLE);
                mLayoutKeyboard.setVisibility(View.GONE);
                mEmojiView.setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onClickKeyboardView(context, v);
                }
            } else if (v.getId() == R.id.mTvFinish) {// 完成
                mLayoutFace.setVisibility(View.VISIBLE);
                mLayoutKeyboard.setVisibility(View.GONE);
                mEmojiView.setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onFinish(context, v);
                }
            } else if (v.getId() == R.id.mIvDelete) {// 删除
                // Does nothing until setEditInput has created onSoftKeyListener. The listener runs
                // first so it can widen the selection over a whole range; the dispatched DEL event
                // then deletes that selection.
                if (mEditInput != null && onSoftKeyListener != null) {
                    onSoftKeyListener.onKey(mEditInput, KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    mEditInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            } else if (v.getId() == R.id.mBtnSend) {// 发送
                if (mListener != null) {
                    // Sends the raw text with its tokens together with the shared map reference.
                    mListener.onSend(context, v, mEditInput.getText().toString(), mAtData);
                }
            }
        }
    }

    /**
     * 获得@的数据
     */
    public Map<String, String> getAtData() {
        return mAtData;
    }

    /**
     * 设置@数据
     */
    public void setAtData(Map<String, String> atData) {
        this.mAtData = atData;
    }

    /**
     * 获得文字的数量
     */
    public int getFontNumber() {
        // Counts the text after getTextSpanStr converts it using mAtData, so uid tokens are
        // measured in their converted form.
        return SpanStringUtils.getTextSpanStr(context, mEditInput.getText().toString(), mAtData).length();
    }

    /**
     * 插入@的内容
     */
    public void insertAtContent(FunUserBean bean) {
        // The limit is checked with "@" + nickname + two spaces, for example 6 characters for
        // "Tom", but the text actually inserted is the uid token.
        String user_id = "<uid=" + bean.getUserId() + ">";
        String nickname = bean.getNickName();
        String content = "@" + nickname + "  ";
        if ((getFontNumber() + content.length()) < maxNumber) {
            // If the same user is already mentioned, nothing is inserted and no toast is shown.
            if (!mAtData.containsKey(user_id)) {
                mAtData.put(user_id, nickname);
                int start = mEditInput.getSelectionStart();
                int end = mEditInput.getSelectionEnd();
                StringBuilder builder = new StringBuilder(mEditInput.getText().toString());
                if (start == end) {
                    builder.insert(start, user_id);
                } else {
                    builder.replace(start, end, user_id);
                }
                // The token is passed as the extra argument, which is null in every other
                // updateEditTextSpan call in this class.
                SpanStringUtils.updateEditTextSpan(context, mEditInput, mTvNumber, builder.toString(), user_id, mMesureWidth, mIndexList, mAtData, maxNumber, mListener);
            }
        } else {
            ToastHelper.showToast("字数不能超过" + maxNumber);
        }
    }

    /**
     * 还原UI
     */
    public void restoreUI() {
        mLayoutFace.setVisibility(View.VISIBLE);
        mLayoutKeyboard.setVisibility(View.GONE);
        mEmojiView.setVisibility(View.GONE);
    }

    /**
     * 设置选择输入框
     *
     * @param emojiEditText 当前指向输入框
     * @param measureWidth  表情布局测量宽度
     */
    public void setEditInput(TouchEditText emojiEditText, int measureWidth) {
        // Installs one watcher, the touch and delete-key listeners, and a length filter.
        // setFilters replaces any filters the field already had.
        this.mEditInput = emojiEditText;
        this.mMesureWidth = measureWidth;
        if (onTextWatcher != null) {
            mEditInput.removeTextChangedListener(onTextWatcher);
        }
        onTextWatcher = new OnTextWatcher();
        mEditInput.addTextChangedListener(onTextWatcher);
        mEditInput.setOnEditorActionListener(new OnEditorActionListener());
        mEditInput.setOnTouchEventListener(new OnTouchEventListener());
        onSoftKeyListener = new SoftKeyListener();
        mEditInput.setSoftKeyListener(onSoftKeyListener);
        mEditInput.setFilters(new InputFilter[]{new OnEditTextInputFilter()});
    }

    public void setMaxNumber(int maxNumber) {
        // Only later checks see the new value; the current text is not updated.
        this.maxNumber = maxNumber;
    }

    public void setOnEditCommentViewListener(OnEditCommentViewListener listener) {
        this.mListener = listener;
    }

    /**
     * 输入文本监听
     */
    private class OnTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The full text goes through updateEditTextSpan; mAtData is cleared only afterwards,
            // and only when the text ended up empty.
            String content = s.toString();
            Log.i("QCS", "content->" + content);
            Log.i("QCS", "lastContent->" + lastContent);
            if (null != content && !content.equals(lastContent)) {
                lastContent = content;
                SpanStringUtils.updateEditTextSpan(context, mEditInput, mTvNumber, content, null, mMesureWidth, mIndexList, mAtData, maxNumber, mListener);
                if (TextUtils.isEmpty(content)) {
                    mAtData.clear();
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * 输入长度过滤，超出最大字数时截断
     */
    private class OnEditTextInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Computes the converted lengths of the field's current text and of the incoming
            // source.
            String str = mEditInput.getText().toString();
            StringBuilder textSpanStr = SpanStringUtils.getTextSpanStr(context, str, mAtData);
            StringBuilder builder = SpanStringUtils.getTextSpanStr(context, source + "", mAtData);
            int length1 = textSpanStr.length();
            // 删除或者剪切不需要监听
            if (TextUtils.isEmpty(dest) && !TextUtils.isEmpty(str) && !TextUtils.isEmpty(source) && source.length() > str.length()) {
                return null;
            }

            int allWord = 0;
            String dest_str = dest + "";
            // When dest is empty and the source equals the current text, only the existing length
            // counts. Otherwise the incoming converted length is added to it.
            if ((TextUtils.isEmpty(dest_str) && str.equals(source + ""))) {
                allWord = ("" + textSpanStr).length();
            } else {
                allWord = ("" + textSpanStr).length() + ("" + builder).length();
            }
            // If the existing converted text is already over maxNumber, the input is dropped by
            // returning an empty string.
            if (length1 > maxNumber) {
                return "";
            } else if (allWord > maxNumber) {
                // Truncates the input to fit. With max 100, length1 98, no replaced span and
                // source "abcde" at start 0: surplus is 98, end2 is 103 and subWord is 3, so "ab"
                // is kept.
                int surplus = length1 - (dend - dstart);
                int end2 = surplus + builder.length();
                CharSequence afterAppend = "";
                if (end2 > maxNumber) {
                    int subWord = end2 - maxNumber;
                    end2 = builder.length();
                    afterAppend = source.subSequence(start, start + end2 - subWord);
                } else {
                    end2 = builder.length();
                    afterAppend = source.subSequence(start, start + end2);
                }
                return afterAppend;
            }
            // Returning null accepts the source as typed.
            return null;
        }
    }

    /**
     * 编辑框触摸监听
     */
    private class OnTouchEventListener implements TouchEditText.OnTouchDownListener {
        @Override
        public void onTouchDown() {
            // Only acts while the emoji panel is showing: it hides the panel, restores the face
            // button and notifies the listener.
            if (mEmojiView.getVisibility() == View.VISIBLE) {
                mLayoutFace.setVisibility(View.VISIBLE);
                mLayoutKeyboard.setVisibility(View.GONE);
                mEmojiView.setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onTouchEditView(context, mEditInput);
                }
            }
        }
    }

    /**
     * 编辑框事件监听
     */
    private class OnEditorActionListener implements android.widget.TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView view, int arg1, KeyEvent keyevent) {
            // Returning false leaves the editor action unconsumed, so default handling goes ahead.
            return false;
        }
    }

    /**
     * 软按键监控回退监听
     */
    private class SoftKeyListener implements OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the delete key is handled here, yet the method returns true for every key code.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                int start = mEditInput.getSelectionStart();
                int end = mEditInput.getSelectionEnd();
                // The text is run through updateEditTextSpan before mIndexList is read.
                SpanStringUtils.updateEditTextSpan(context, mEditInput, mTvNumber, mEditInput.getText().toString(), null, mMesureWidth, mIndexList, mAtData, maxNumber, mListener);
                if (start == end) {
                    boolean isRemove = false;
                    IntRange remove = null;
                    // With a bare caret, the first range that contains it is selected whole and
                    // dropped from the list. For a range [5,12] and a caret at 8, the selection
                    // becomes 5 to 12. The delete that follows does the actual removal.
                    for (IntRange range : mIndexList) {
                        boolean isContain = range.contains(start);
                        if (isContain) {
                            remove = range;
                            isRemove = isContain;
                            break;
                        }
                    }
                    if (isRemove) {//需要删除
                        mEditInput.setSelection(remove.min, remove.max);
                        String inputContent = mEditInput.getText().toString();
                        DebugLog.logInfo("QCS", "删除之前的内容->" + inputContent);
                        DebugLog.logInfo("QCS", "将要删除的索引[" + remove.min + "," + remove.max + "]");
                        DebugLog.logInfo("QCS", "将要删除的内容->" + inputContent.substring(remove.min, remove.max));
                        mIndexList.remove(remove);
                    } else {
                        mEditInput.setSelection(start);
                    }
                } else {
                    // With a selection, any range it overlaps is collected. Partial overlaps
                    // stretch the selection to the range's edge: selecting [3,8] against a range
                    // [6,10] becomes [3,10].
                    mEditInput.setSelection(start, end);
                    int delMinIndex = start;
                    int delMaxIndex = end;
                    List<IntRange> delList = new ArrayList<>();
                    boolean isRemove = false;
                    for (IntRange range : mIndexList) {

                        if ((start <= range.min && end > range.min && end <= range.max)) {//框框在左边吞掉左边
                            delMaxIndex = range.max;
                            delList.add(range);
                            isRemove = true;
                        } else if (start >= range.min && start < range.max && end >= range.max) {//框框在右边吞掉右边
                            delMinIndex = range.min;
                            delList.add(range);
                            isRemove = true;
                        } else if (start <= range.min && end > range.max) {//框框包住整个范围
                            delList.add(range);
                            isRemove = true;
                        }
                    }
                    if (isRemove) {//需要删除
                        mEditInput.setSelection(delMinIndex, delMaxIndex);
                        // Ranges are removed through the separate delList, so mIndexList is not
                        // changed while the loop above walks it.
                        for (IntRange range : delList) {
                            String inputContent = mEditInput.getText().toString();
                            DebugLog.logInfo("QCS", "删除之前的内容->" + inputContent);
                            DebugLog.logInfo("QCS", "将要删除的索引[" + range.min + "," + range.max + "]");
                            DebugLog.logInfo("QCS", "将要删除的内容->" + inputContent.substring(range.min, range.max));
                            mIndexList.remove(range);
                        }
                    }
                }
            }
            return true;
        }
    }

}
