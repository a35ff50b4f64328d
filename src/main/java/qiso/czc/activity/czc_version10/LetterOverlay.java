/*
 * Jumps the brand list to the group whose first letter matches the touched index letter, and shows
 * that letter in a centred 192 by 192 popup. The popup is made on the first letter and reused
 * until dismissPopup removes it; after that, the next letter makes a new one.
 */
package qiso.czc.activity.czc_version10;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import qiso.czc.customview.widget.AssortView;
import qiso.czc.utils.common.DebugLog;

class LetterOverlay implements AssortView.LetterListener {// 浮动提示View
    View view;
    PopupWindow popupWindow;
    final Finder_Brand_WordActivity activity;

    TextView textView;

    LetterOverlay(Finder_Brand_WordActivity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.brand_word_touch, null);
        textView = (TextView) view.findViewById(R.id.content);
    }

    @Override
    public void onLetterSelected(String s) {
        int index = -1;
        // The scan does not stop at a match, so when several groups share a first letter the last
        // one wins. An index of -1 means no group matched and the list stays where it is.
        for (int i = 0; i < activity.adapter.getGroups().size(); i++) {
            if (activity.adapter.getGroups().get(i).getFirst().equals(s)) {//index 等于拼音第一个字母的的位置
                index = i;
            }
        }
        DebugLog.logError("8588", index + "==========");
        if (index != -1)
            activity.listView.setSelectedGroup(index);
        if (popupWindow != null) {
            textView.setText(s);
        } else {
            popupWindow = new PopupWindow(view, 192, 192, false);
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        textView.setText(s);
    }

    @Override
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
