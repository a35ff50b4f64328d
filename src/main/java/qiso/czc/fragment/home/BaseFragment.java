/*
 * Keeps the hosting activity in two public fields when attached, so helper classes in this package
 * can reach it. In onCreate it builds a LayoutInflater from that activity, which relies on
 * onAttach having run first.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

public class BaseFragment extends Fragment {


    protected LayoutInflater layoutInflater;
    public Context activity;
    /**
     * The same hosting Activity as activity, under the name the helpers use.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.getActivity();
        this.context = this.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = LayoutInflater.from(activity);

    }

}
