package qiso.czc.fragment.cn.Live;

import qiso.czc.fragment.home.BaseLazyFragment;

/**
 * Sale-goods page built on BaseLazyFragment; it adds only the loadData hook.
 */
public class AudienceSaleGoodFragment extends BaseLazyFragment {


    @Override
    protected void loadData() {

    }
}
