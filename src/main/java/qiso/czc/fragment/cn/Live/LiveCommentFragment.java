/*
 * Hosts a comment input dialog. The caller sets mode, default text and listener, then, when the
 * view is created, initUI builds a LiveEditCommentDialog configured from those values. show()
 * opens the dialog after a 500 ms delay; if called before the view exists, it only sets
 * showPending so that initUI posts the opening itself. A global layout listener on the root view
 * is added in initUI and removed in onDestroyView, and dismissSelf removes the fragment through a
 * back-stack transaction.
 */
package qiso.czc.fragment.cn.Live;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.Live.LiveEditCommentDialog;
import qiso.czc.utils.common.DebugLog;

/**
 * 直播间 - 输入评论，发送评论窗口
 */
public class LiveCommentFragment extends Fragment {

    public interface CommentListener {
        /**
         * 发送评论
         */
        public void onSend(Context ctx, View view, String text, Map<String, String> param);

        /**
         * 取消
         */
        public void onCancel();

    }

    Context context;

    View rootView;

    public CommentListener listener;

    @Bind(R.id.mEmptyView)
    View mEmptyView;
    LiveEditCommentDialog commentDialog;


     /**
      * Set by show(). It lets initUI honour a show request made before onCreateView ran.
      */
     boolean showPending = false;
     /**
      * Passed to the dialog in initUI through setNotice and showNotice, and it also selects the
      * notice hint and limit.
      */
     boolean notice = false;
    private boolean chatMode = false;
     boolean isShown = false;

    private String defaultText;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_comment, container, false);
        ButterKnife.bind(this, rootView);
        initUI();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    final void onReady() {

    }

    /**
     * The removal is put on the back stack, so popping the stack re-adds the fragment.
     * commitAllowingStateLoss lets it run even after state has been saved.
     */
    final void dismissSelf() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.remove(this);
        transaction.commitAllowingStateLoss();
    }


    /**
     * One shared instance, so that onDestroyView removes exactly the listener initUI added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new SoftKeyboardLayoutListener(this);

    private void initUI() {
        // Any exception is logged and swallowed. A failure partway leaves the later steps undone,
        // including adding the layout listener and a pending show.
        try {
            context = getContext();
            mEmptyView.setOnClickListener(new LiveCommentHideListener(this));

            commentDialog = new LiveEditCommentDialog(getActivity());
            commentDialog.setNotice(notice);
            Log.d("sunshine","initUI: i"+notice);
            commentDialog.getEditCommentView().setMaxNumber(20);
            // The hint and limit are applied in order, with later matches overriding: first the
            // default hint with a limit of 20, then the chat-mode hint, then the notice hint with
            // the limit raised to 30. The notice settings win when both flags are set.
            commentDialog.getEditCommentView().mEditInput.setHint("给主播说点啥");
            if (chatMode) {
                commentDialog.getEditCommentView().mEditInput.setHint("聊点什么");
            }
            if( notice){
                commentDialog.getEditCommentView().mEditInput.setHint("请填写通知内容");
                commentDialog.getEditCommentView().setMaxNumber(30);
            }
            commentDialog.getEditCommentView().mEditInput.setText(defaultText);
            commentDialog.getEditCommentView().showNotice(notice); //显示通知
            commentDialog.setOnEditViewClickListener(new LiveCommentEditListener(this));
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            if (showPending && commentDialog != null) {
                rootView.postDelayed(new ShowCommentDialogRunnable(this), 500);
            }
        } catch (Exception e) {
            DebugLog.logInfo("QCS","异常->"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 显示输入框
     */
    public void show() {
        showPending = true;
        // commentDialog exists only after initUI, which has already set rootView. Before that,
        // showPending alone carries the request into initUI.
        if (commentDialog != null) {
            rootView.postDelayed(new ShowCommentDialogTask(this), 500);
        }
    }

    /**
     * Read only in initUI, so it must be set before the view is created to reach the dialog.
     */
    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    /**
     * Both flags are read only in initUI, so this must be called before the view is created to
     * affect the hint and notice display.
     */
    public void setMode(boolean notice, boolean chatMode) {
        this.notice = notice;
        this.chatMode = chatMode;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;

    }

}
