/*
 * Builds and shows simple message, confirm and edit dialogs, plus a province-city-county picker.
 * Each dialog method inflates a layout into a new AlertDialog through createDialog and stores the
 * found views in public fields. Because of this, only the most recent dialog is reachable through
 * dismiss and those fields. The area path begins in loadAreas, which hands a ProvinceLoadCallback
 * this helper, the target TextView and the level. showCityPicker feeds the three parallel area
 * lists to an OptionsPicker, and its AddressPickListener reads those lists back by index.
 */
package qiso.czc.customview.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.cn.picker.OptionsPicker;
import qiso.czc.model.cn.ProvinceModeltwo;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

public class DialogHelper {
    public Dialog dialog;
    public View dialogView;
    public TextView positiveButton;
    public ChangeLineEditText editText;
    public TextView content_text;
    public TextView my_dialog_buttom_check_cancel_btn;
    public TextView title;

    /**
     * Rebuilt on every showCityPicker call and also re-shown by show().
     */
    OptionsPicker cityPicker;

    private boolean shown = false;
    /**
     * provinces, cityNames and countyNames are parallel: cityNames.get(p) holds the city names of
     * provinces.get(p), and countyNames.get(p).get(c) holds the county names of that city.
     */
    ArrayList<ProvinceModeltwo> provinces = new ArrayList<>();
    ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();
    Context context;
    ArrayList<ProvinceModeltwo.Provinceitem> provinceItems = new ArrayList<>();
    ArrayList<ProvinceModeltwo.Provinceitem.Cityitem> cityItems = new ArrayList<>();

    public void showAreas(TextView textView, int level) {
        loadAreas(textView, level);
    }

    LoadingDialogHelper areaHelper = new LoadingDialogHelper();

    /**
     * Needs the context set by the one-argument constructor. Touching outside does not close the
     * picker, and level is passed on to choose ids or names in the event.
     */
    final void showCityPicker(TextView textView, int level) {

        cityPicker = new OptionsPicker.Builder(context, new AddressPickListener(this, level, textView)).setTitleText("城市选择").setTitleColor(0xFF000000).setTextColor(0xFF111111).setContentTextSize(14).setOutSideCancelable(false).build();
        cityPicker.setPicker(provinces, cityNames, countyNames);
        cityPicker.show();
    }

    /**
     * Shows the picker, if one was built, before the dialog; any exception is printed and
     * swallowed.
     */
    public void show() {
        try {
            if (cityPicker != null) {
                cityPicker.show();
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Leaves context null; the dialog methods take their own Context, but showCityPicker relies on
     * this field.
     */
    public DialogHelper() {
    }

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Replaces dialog and dialogView on each call and shows at once, so callers fill in views
     * after the dialog is visible. Touching outside never closes it.
     */
    private void createDialog(Context context, int layoutId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogView = LayoutInflater.from(context).inflate(layoutId, null);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Requests the full area list with areaVersion "0" from the API base URL plus "area/areaAll";
     * the result goes to ProvinceLoadCallback, not back to the caller.
     */
    public void loadAreas(TextView textView, int level) {
        String url = AppConfig.apiBaseUrl + "area/areaAll";
        Map<String, String> params = new HashMap<>();
        params.put("areaVersion", "0");
        g request = a_2.c(url);
        request.a(params);
        ((j) request).a(new ProvinceLoadCallback(this, ProvinceModeltwo.class, textView, level));

    }

    /**
     * The cancel button dismisses through DialogDismissClickListener. The returned positive button
     * gets no listener here, so the caller attaches its own.
     */
    public TextView showMessage(Context context, String message) {
        createDialog(context, R.layout.my_dialog_item);
        content_text = (TextView) dialogView.findViewById(R.id.content_text);
        my_dialog_buttom_check_cancel_btn = (TextView) dialogView.findViewById(R.id.my_dialog_buttom_check_cancel_btn);
        content_text.setText(message);
        my_dialog_buttom_check_cancel_btn.setOnClickListener(new DialogDismissClickListener(this));
        return (TextView) dialogView.findViewById(R.id.positive_btn);

    }

    /**
     * setCancelable(false) also blocks the back key, so only the listener can close the dialog.
     * That one listener is shared by both buttons and must tell them apart by view.
     */
    public void showConfirm(Context context, String message, String cancelText, String okText, View.OnClickListener listener) {
        createDialog(context, R.layout.my_dialog_item);
        dialog.setCancelable(false);
        content_text = (TextView) dialogView.findViewById(R.id.content_text);
        my_dialog_buttom_check_cancel_btn = (TextView) dialogView.findViewById(R.id.my_dialog_buttom_check_cancel_btn);
        positiveButton = (TextView) dialogView.findViewById(R.id.positive_btn);
        my_dialog_buttom_check_cancel_btn.setText(cancelText);
        positiveButton.setText(okText);
        content_text.setText(message);
        my_dialog_buttom_check_cancel_btn.setOnClickListener(listener);
        positiveButton.setOnClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * content must be non-null; setSelection(content.length()) puts the cursor after the prefilled
     * text, for example after the fifth character of a five-character value.
     */
    public TextView showEdit(Context context, String hint, String content, String title) {
        createDialog(context, R.layout.fragment_dialog);
        editText = (ChangeLineEditText) dialogView.findViewById(R.id.dialog_edit_text);
        this.title = (TextView) dialogView.findViewById(R.id.dialog_title);
        this.title.setText(title);
        editText.setText(content);
        editText.setSelection(content.length());
        editText.setHint(hint);
        TextView negativeButton = (TextView) dialogView.findViewById(R.id.my_dialog_buttom_check_cancel_btn);
        negativeButton.setOnClickListener(new HideKeyboardDismissListener(this, context));
        return (TextView) dialogView.findViewById(R.id.positive_btn);
    }

    /**
     * Dismisses whichever dialog the outer helper currently holds, and does nothing before one
     * exists.
     */
    public class DialogDismissListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (dialog != null)
                dialog.dismiss();
        }
    }


}
