/*
 * Builds a shipping dialog as a DialogFragment. newInstance packs a list of ExpressInfo entries
 * and a message into the fragment arguments, and onCreateDialog reads them back, inflates the
 * layout and fills a spinner with each entry's company name. It then wraps the view in an
 * AlertDialog with a confirm and a cancel button. The spinner, the number EditText, the position
 * field and the listener are package-visible, and each helper listener is built with this
 * fragment. The listener field stays null until setListener is called.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.ExpressAdapter;
import qiso.czc.model.cn.ExpressInfoList.ExpressInfo;

public class DeliverGoodsDialog extends DialogFragment {

    List<ExpressInfo> expressInfos;
    OnExpressSelectedListener listener;
    String message;
    AppCompatSpinner expressSpinner;
    EditText emsNumEditText;
    /**
     * Spinner index state; it starts at 0, the index of the first entry.
     */
    int position = 0;
    Context activity;
    ExpressAdapter expressAdapter;

    /**
     * Receives the chosen ExpressInfo, its spinner index and the text entered as the express
     * number.
     */
    public interface OnExpressSelectedListener {
        void onSelected(ExpressInfo expressInfo, int position, String expressNum);
    }

    /**
     * The arguments go in a Bundle so they survive fragment re-creation; the list is stored with
     * putSerializable, which is why the parameter is an ArrayList and not a List.
     */
    public static DeliverGoodsDialog newInstance(ArrayList<ExpressInfo> ExpressInfoList, String message) {
        DeliverGoodsDialog df = new DeliverGoodsDialog();
        Bundle args = new Bundle();
        args.putSerializable("ExpressInfoList", ExpressInfoList);
        args.putString("message", message);
        df.setArguments(args);
        return df;
    }

    /**
     * Labels are added in the same order as expressInfos, so spinner index n maps back to
     * expressInfos.get(n). activity, expressInfos and expressSpinner must already be set, which
     * onCreateDialog does before calling this.
     */
    private void initSpinner() {
        List<String> expressCompanies = new ArrayList<>();
        for (ExpressInfo expressInfo : this.expressInfos) {
            expressCompanies.add(expressInfo.expressCompany);
        }
        this.expressAdapter = new ExpressAdapter(this.activity, expressCompanies);
        this.expressSpinner.setAdapter(expressAdapter);
        this.expressSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = getActivity();
        // Unchecked cast back from the Serializable stored by newInstance; a null list would make
        // initSpinner throw when it loops.
        this.expressInfos = (List<ExpressInfo>) getArguments().getSerializable("ExpressInfoList");
        this.message = getArguments().getString("message");

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater li = LayoutInflater.from(getActivity());
        // Inflating with a null parent drops the XML root's layout attributes, so explicit
        // MATCH_PARENT by WRAP_CONTENT params are set on the view next.
        View v = li.inflate(R.layout.dialog_delivery, null);
        v.setLayoutParams(params);

        this.expressSpinner = (AppCompatSpinner) v.findViewById(R.id.spinner);
        this.emsNumEditText = (EditText) v.findViewById(R.id.emsNumEt);
        // Runs only after both views are found, because it installs the spinner's adapter and
        // selection listener.
        initSpinner();

        AlertDialog.Builder mBuild = new AlertDialog.Builder(getActivity());
        mBuild.setTitle((CharSequence) "发货");
        mBuild.setMessage((CharSequence) this.message);
        mBuild.setView(v);
        // Both button handlers get this fragment, giving them access to its spinner, EditText,
        // list and listener.
        mBuild.setPositiveButton("发货", new ConfirmClickListener(this));
        mBuild.setNegativeButton("取消", new CancelClickListener(this));
        return mBuild.create();
    }

    public void setListener(OnExpressSelectedListener listener) {
        this.listener = listener;
    }
}
