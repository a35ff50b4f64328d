package qiso.czc.fragment.home;

import android.view.View;
import android.widget.ScrollView;

/**
 * 回到顶部
 */
class TopImageClickListener implements View.OnClickListener {
    final NewHomeFragment fragment;
    final ScrollView scrollView;

    TopImageClickListener(NewHomeFragment fragment, ScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {
        scrollView.smoothScrollTo(0, 0);
        fragment.topImage.setVisibility(View.GONE);
    }
}
