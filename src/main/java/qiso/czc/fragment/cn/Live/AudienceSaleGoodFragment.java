package qiso.czc.fragment.cn.Live;

import qiso.czc.base.LazyFragment;

/**
 * Sale-goods page built on LazyFragment; it adds only the lazyLoad hook.
 */
public class AudienceSaleGoodFragment extends LazyFragment {


    @Override
    protected void lazyLoad() {

    }
}
