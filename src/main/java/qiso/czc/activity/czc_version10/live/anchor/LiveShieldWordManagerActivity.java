/*
 * Manages the anchor's list of blocked words. initUI reads the current and maximum counts from the
 * launching intent, wires listeners, attaches an adapter over the words list and requests the
 * first page of words. Adding and deleting go to the server through addWord and removeWord, each
 * with a callback that receives this activity. canAddWord checks words.size() against maxWordCount
 * and the description shows the same two numbers, but the text only reflects a list change once
 * updateDesc runs again.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveShieldWordAdapter;
import qiso.czc.customview.cn.live.WrapwordLayout;
import qiso.czc.model.cn.live.LiveShieldWordBean;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.UserUtil;

//直播间屏蔽词管理
public class LiveShieldWordManagerActivity extends ActivityBase {

    @Bind(R.id.mBackView)
    FrameLayout mBackView;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mWrapwordLayout)
    WrapwordLayout mWrapwordLayout;
    @Bind(R.id.mEditInput)
    EditText mEditInput;
    @Bind(R.id.mBtnAdd)
    Button mBtnAdd;
    @Bind(R.id.mTvDesc)
    TextView mTvDesc;

    /**
     * Built over the same words list object, so changes to that list appear once the adapter is
     * notified.
     */
    LiveShieldWordAdapter wordAdapter;

    private static class Requests{
        static final String LIST = "liveinfomanager/queryLiveSensitiveWord";
        static final String DELETE = "liveinfomanager/removeLiveSensitiveWord";
        static final String ADD = "liveinfomanager/addLiveSensitiveWord";
    }

    List<LiveShieldWordBean> words = new ArrayList<>();
    /**
     * Static, so the value read from the latest launch's intent is shared by every instance in the
     * process; each initUI overwrites it.
     */
    private static int maxWordCount = 10; //屏蔽词最多个数
    /**
     * Holds the count the caller passed in the number extra, 0 when that extra is absent.
     */
    int currentCount = 0; //现有敏感词个数

    public void initUI() {
        helper = new LoadingDialogHelper();
        // The defaults of 0 and 10 apply when the screen is started without extras, as
        // LiveTestActivity does.
        currentCount = getIntent().getIntExtra("number", 0);
        maxWordCount = getIntent().getIntExtra("maxNum", 10);
        mBackView.setOnClickListener(new BackClickListener(this));
        mTvTitle.setText("屏蔽词管理");
        mEditInput.addTextChangedListener(new ShieldWordTextWatcher(this));
        mBtnAdd.setOnClickListener(new ShieldWordAddClickListener(this));
        // WordRemoveListener forwards each delete tap on a word to removeWord.
        wordAdapter = new LiveShieldWordAdapter(mContext, words, new WordRemoveListener());
        mWrapwordLayout.setAdapter(wordAdapter);
        wordAdapter.notifyDataSetChanged();
        // Shown before any reply, while the list is still empty; with maxNum 10 it reads 0/10.
        updateDesc();
        loadWords();
    }

    final void loadWords(){
        Map<String, String> param = new HashMap<>();
        // Only the first page of 20 is requested; with the default cap of 10 a full list fits in
        // it.
        param.put("pageCount", "1");
        param.put("pageSize", "20");
        param.put("presenterUserId", UserUtil.getUserId());  //主播ID
        LoggedRequests.getRequestLogged(Requests.LIST, //接口路径
                param,     //表单数据
                new ShieldWordListCallback(this, LiveShieldWordBean.class), //自定义回调
                "");
    }

    final void updateDesc(){
        // For example, three words with a cap of 10 give a text ending in 3/10个屏蔽词.
        String desc = "包含关键词的评论将被屏蔽，你设置" + words.size() + "/" + maxWordCount + "个屏蔽词";
        mTvDesc.setText(desc);
    }

    final void addWord(String word){
        Map<String, String> param = new HashMap<>();
        // The word is sent as given; the check on it lives in canAddWord.
        param.put("content", word);  //新增
        param.put("presenterUserId", UserUtil.getUserId());
        LoggedRequests.getRequestLogged(Requests.ADD, //接口路径
                param,     //表单数据
                new ShieldWordAddCallback(this),
                null);
    }

    /**
     * The cap is checked before the input, so a full list reports the limit even when the field is
     * empty; 10 words with a cap of 10 fail because 10 >= 10. Each refusal shows a toast.
     */
    final boolean canAddWord(){
        if(words.size() >= maxWordCount){
            ToastHelper.showToast("关键词超过" + maxWordCount + "个，请删除后重新添加");
            return false;
        }
        // Text made only of spaces is not empty and passes this check.
        if(TextUtils.isEmpty(mEditInput.getText().toString())){
            ToastHelper.showToast("请输入屏蔽词");
            return false;
        }
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_shield_word_manager);
        ButterKnife.bind(this);

        this.initUI();
    }

    /**
     * Created anew on each initUI call.
     */
    LoadingDialogHelper helper;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * number is the word count the caller already knows and maxNum the cap; initUI reads both back
     * from the intent.
     */
    public static void start(Context context, int number, int maxNum) {
        Intent intent = new Intent(context, LiveShieldWordManagerActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("maxNum", maxNum);
        context.startActivity(intent);
    }

    private class WordRemoveListener implements LiveShieldWordAdapter.OnDeleteClickListener{
        @Override
        public void onDeleteClick(View view, int position, LiveShieldWordBean data) {
            // position is ignored; the bean itself identifies the word to delete.
            removeWord(data);
        }
    }

    private void removeWord(LiveShieldWordBean data){
        Map<String, String> param = new HashMap<>();
        // The server deletes by the word's id, not by its text.
        param.put("liveSensitiveWordId", data.getId());  //要删除的关键词ID
        LoggedRequests.getRequestLogged(Requests.DELETE, //接口路径
                param,     //表单数据
                new ShieldWordDeleteCallback(this, data), //自定义回调
                null);
    }
}
