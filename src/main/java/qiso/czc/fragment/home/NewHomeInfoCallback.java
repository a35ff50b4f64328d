/*
 * Fills the home page's scrolling information headline from a list response. A non-empty list
 * shows informationLayout and an empty or null one hides it. Each title is appended to
 * channelTitles, and a new AutoVerticalScrollHelper over describeText and those titles is
 * configured, started and wired to a click listener.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.view.View;

import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import qiso.czc.activity.czc_version10.R;
import api.callback.ListDialogCallback;
import qiso.czc.customview.widget.AutoVerticalScrollHelper;
import qiso.czc.model.cn.Information_List;

class NewHomeInfoCallback extends ListDialogCallback<Information_List> {

    final NewHomeFragment homeFragment;

    NewHomeInfoCallback(NewHomeFragment homeFragment, Context context, Class<Information_List> clazz) {
        super(context, clazz);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(List<Information_List> informationLists, Call call, Response response) {
        if (informationLists != null && informationLists.size() > 0) {
            homeFragment.informationLayout.setVisibility(View.VISIBLE);
        } else {
            homeFragment.informationLayout.setVisibility(View.GONE);
        }

        // The fragment keeps the list itself, which may be null, as its informationList.
        homeFragment.informationList = informationLists;
        // Titles are added to whatever channelTitles already holds. Prefixing "" turns a null
        // title into the text "null" instead of adding a null entry.
        for (int i = 0; informationLists != null && i < informationLists.size(); i++) {
            homeFragment.channelTitles.add("" + homeFragment.informationList.get(i).getTitle());
        }

        // A helper is built and started even when the list was empty or null and the layout is
        // hidden.
        homeFragment.autoScrollHelper = new AutoVerticalScrollHelper(homeFragment.describeText, homeFragment.channelTitles);
        homeFragment.autoScrollHelper.setInterval(5000L);
        homeFragment.autoScrollHelper.setTextColor(homeFragment.getResources().getColor(R.color.black_222222));
        homeFragment.autoScrollHelper.setTextSize(14.0F);
        homeFragment.autoScrollHelper.start();
        // The listener receives this callback, which gives it access to homeFragment.
        homeFragment.informationLayout.setOnClickListener(new InformationSectionClickListener(this));
    }
}
