/*
 * Builds a pay-password panel entirely in code, stacked vertically: a header row with a cancel
 * image and a title, six slots that each layer a hidden dot over a text view, a "forget password"
 * text, and a three-column keypad of twelve cells. Key presses go to a PasswordItemClickListener
 * that is given this view. A watcher on the sixth slot joins the text of all six slots and passes
 * it to the finish callback. Callers attach their own cancel and forget-password actions through
 * the two getters.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 六位支付密码输入: 六个格子显示圆点, 下方数字键盘 (第 10 格空, 第 12 格删除); 输满六位回调 onFinishInput
 */
public class PasswordView extends LinearLayout {

    /**
     * Digit holders; their texts, joined in index order, form the password that is reported.
     */
    TextView[] passwordTextViews = new TextView[6];
    /**
     * Created invisible. Each one is added to its slot's FrameLayout after the text view, so it
     * draws on top of that text view.
     */
    TextView[] passwordDotViews = new TextView[6];
    List<Map<String, String>> keyboardItems = new ArrayList<>();
    int currentIndex = -1;
    private ImageView imgCancel;
    private TextView popuo_forget;
    private StringCallback onFinishInput;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        imgCancel = new ImageView(context);
        imgCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        top.addView(imgCancel);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the title take all the width left over after the cancel
        // image.
        top.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout slots = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            FrameLayout slot = new FrameLayout(context);
            passwordTextViews[i] = new TextView(context);
            passwordTextViews[i].setGravity(Gravity.CENTER);
            passwordDotViews[i] = new TextView(context);
            passwordDotViews[i].setGravity(Gravity.CENTER);
            passwordDotViews[i].setText("●");
            passwordDotViews[i].setVisibility(INVISIBLE);
            slot.addView(passwordTextViews[i]);
            slot.addView(passwordDotViews[i]);
            // Equal weights split the row into six slots of equal width.
            slots.addView(slot, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(slots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        popuo_forget = new TextView(context);
        popuo_forget.setText("忘记密码?");
        popuo_forget.setGravity(Gravity.RIGHT);
        addView(popuo_forget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Fills the 3x4 keypad: i from 1 to 9 gives that digit, 10 gives an empty cell, 11 gives
        // "0" and 12 gives the delete label, so the bottom row reads blank, 0, delete.
        for (int i = 1; i <= 12; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("name", i < 10 ? String.valueOf(i) : i == 10 ? "" : i == 11 ? "0" : "删除");
            keyboardItems.add(item);
        }
        GridView keyboard = new GridView(context);
        keyboard.setNumColumns(3);
        // SimpleAdapter puts each map's "name" value into the text1 view of the platform's
        // one-line list item.
        keyboard.setAdapter(new SimpleAdapter(context, keyboardItems, android.R.layout.simple_list_item_1,
                new String[]{"name"}, new int[]{android.R.id.text1}));
        keyboard.setOnItemClickListener(new PasswordItemClickListener(this));
        addView(keyboard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only the last slot is watched, so completion fires at the moment that slot holds exactly
        // one character. Clearing it back to length 0 does not fire.
        passwordTextViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1 && onFinishInput != null) {
                    StringBuilder password = new StringBuilder();
                    // Joins the slots in order; for example, slots holding 1, 2, 3, 4, 5, 6
                    // produce "123456".
                    for (TextView textView : passwordTextViews) {
                        password.append(textView.getText());
                    }
                    onFinishInput.onResult(password.toString());
                }
            }
        });
    }

    public void setOnFinishInput(StringCallback onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }

    public TextView getPopuo_forget() {
        return popuo_forget;
    }
}
