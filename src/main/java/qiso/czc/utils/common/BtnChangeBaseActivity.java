/*
 * Base activity that enables a submit button only when every registered EditText is non-empty.
 * Subclasses call bindButton, fill editTexts after super.onCreate has created the list, then call
 * addTextWatchers; each EditText gets a ButtonEnableWatcher that adds or removes its one share of
 * the activity-wide filledCount and toggles the button's clickability and text colour as the count
 * reaches or leaves the field total. The watcher at index 0 also recolours a code view by whether
 * its text is 11 characters long.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.Password_HandlingActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.RegisterActivity;

public class BtnChangeBaseActivity extends ActivityBase {
    /**
     * Each watcher keeps the Button passed at its creation, so this must be bound before
     * addTextWatchers.
     */
    public Button button;

    public List<EditText> editTexts;

    /**
     * Shared by all watchers of this activity; the number of fields currently counted as filled.
     */
    public int filledCount = 0;

    public void bindButton(int btnID) {
        button = (Button) findViewById(btnID);
    }

    /**
     * Passing -1 gives every watcher index -1, so none recolours the code view; any other value
     * gives each watcher its list position. total is the list size at this call, so fields added
     * later are not counted.
     */
    public void addTextWatchers(int isThirdWatcher) {
        for (int i = 0; i < editTexts.size(); i++) {
            int index = i;
            if (isThirdWatcher == -1) {
                index = -1;
            }
            editTexts.get(i).addTextChangedListener(
                    new ButtonEnableWatcher(this, index, editTexts.size(), button));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so subclasses can add fields only after calling super.onCreate.
        editTexts = new ArrayList<EditText>();
    }

    class ButtonEnableWatcher implements TextWatcher {
        boolean hasText = false;
        int total;
        Context context;
        /**
         * True while this field is not contributing to filledCount.
         */
        boolean counted = true;
        Button button;
        /**
         * Position in editTexts, or -1; only 0 triggers the code-view styling.
         */
        int index;

        public ButtonEnableWatcher(Context c, int watcherIndex, int t,
                                   Button btn) {
            context = c;
            index = watcherIndex;
            total = t;
            button = btn;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (index == 0) {
                TextView textView;
                // Two fields picks the code view from Password_HandlingActivity; any other count
                // picks the one from RegisterActivity.
                if (editTexts.size() == 2) {
                    textView = (TextView) Password_HandlingActivity.getCodeViewReference().get();
                } else {
                    textView = (TextView) RegisterActivity.getCodeViewReference().get();
                }
                // When the reference yields null, the view is gone and nothing is styled.
                if (textView == null) {
                    return;
                }
                // Exactly 11 characters gets red text and the product background; shorter or
                // longer falls back to gray.
                if (s.length() == 11) {
                    textView.setTextColor(context.getResources().getColor(
                            R.color.red));
                    textView.setBackgroundResource(R.drawable.textview_background_radius_product);
                } else {
                    textView.setTextColor(context.getResources().getColor(
                            R.color.gray));
                    textView.setBackgroundResource(R.drawable.selector_button_getnumber);
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            DebugLog.logDebug("1110", s.length() + "");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // counted stops a field from being added more than once while it stays non-empty. Any
            // change that empties a counted field decrements the count and re-arms it.
            if (s.length() > 0) {
                hasText = true;
            } else if (s.length() == 0) {
                hasText = false;
            }
            DebugLog.logError("xx", filledCount + "");
            if (hasText) {
                if (counted) {
                    filledCount++;
                    DebugLog.logError("xxx", filledCount + "");
                    counted = false;
                    // With three fields, the watcher whose field fills last raises the count to 3
                    // and makes the button clickable with white text.
                    if (filledCount == total) {
                        button.setClickable(true);
                        button.setTextColor(context.getResources().getColor(
                                com.netease.nim.uikit.R.color.white));
                    }
                }
            } else if (!counted) {
                filledCount--;
                counted = true;
                // Emptying any field after all were filled drops the count below total, disabling
                // the button with pink text.
                if (filledCount < total) {
                    button.setClickable(false);
                    button.setTextColor(context.getResources().getColor(
                            R.color.unable_click_pink));
                }
            }
        }
    }

}
