/*
 * Lists the user's collected news items as one collection tab, built on BaseCollectionFragment's
 * items, page and userId. requestData asks esSearch/collect for collect type 4 one page at a time
 * and parses the rows as Information_Collection.Information. Tapping a row's more button opens an
 * ActionSheetDialog, and only its confirm callback removes the entry.
 */
package qiso.czc.fragment.home;

import android.widget.BaseAdapter;

import java.util.HashMap;

import qiso.czc.adapter.CollectionInformationAdapter;
import qiso.czc.customview.widget.ActionSheetDialog;
import qiso.czc.model.cn.Information_Collection;
import qiso.czc.utils.common.AppConfig;

/**
 * "资讯" tab of the collections: collected news (collect type 4); "more" on a row removes it.
 */
public class CollectionInformationFragment extends BaseCollectionFragment<Information_Collection.Information> {
    CollectionInformationAdapter informationAdapter;

    @Override
    BaseAdapter createAdapter() {
        if (informationAdapter == null) {
            informationAdapter = new CollectionInformationAdapter(items);
            informationAdapter.setListener(new CollectionInformationAdapter.InformationActionListener() {
                @Override
                public void onMoreClicked(final int position) {
                    ActionSheetDialog dialog = new ActionSheetDialog(context, false);
                    dialog.setListener(new ActionSheetDialog.ActionSheetListener() {
                        @Override
                        public void onConfirm() {
                            // The item is looked up when confirm is tapped, not when the sheet
                            // opens, using the position captured from the click.
                            Information_Collection.Information information = informationAdapter.getInformation(position);
                            if (information != null) {
                                requestUncollect(information.infoId, 4);
                            }
                            // The row leaves the list right away, without waiting for the server's
                            // answer. This also happens when no item was found at that position,
                            // and in that case no server request is made at all.
                            informationAdapter.removeItem(position);
                        }
                    });
                    dialog.show();
                }
            });
        }
        return informationAdapter;
    }

    @Override
    public void requestData() {
        String url = AppConfig.apiBaseUrl + "esSearch/collect";
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", "4");
        params.put("pageCount", page + "");
        c.b.a.e.g builder = c.b.a.a_2.c(url);
        builder.a(params);
        ((c.b.a.e.j) builder).a(new BaseListFragment.ListCallback(Information_Collection.Information.class));
    }
}
