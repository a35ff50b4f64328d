/*
 * Opens TakeGoodsListActivity when the skill banner is tapped. It reaches the home fragment
 * through the callback that created it and uses that fragment's context and startActivity.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.TakeGoodsListActivity;

class NewHomeSkillClickListener implements View.OnClickListener {

    final NewHomeSkillCallback outer;

    NewHomeSkillClickListener(NewHomeSkillCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(final View view) {
        // The context comes from the fragment's own field rather than from the clicked view.
        Intent intent = new Intent(outer.homeFragment.context,
                TakeGoodsListActivity.class);
        outer.homeFragment.startActivity(intent);
    }
}
