/*
 * Standalone screen that hosts CartMainFragment inside fragment_layout and passes it an
 * isBlackShow flag set to true.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import qiso.czc.fragment.home.CartMainFragment;

public class CartActivity extends BaseActivity {
    @Bind(R.id.fragment_layout)
    FrameLayout fragmentLayout;

    /**
     * Works from any context, but a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK,
     * which this method does not add.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Binding must come after setContentView so fragmentLayout can be found; the fragment is
        // then added into that container.
        ButterKnife.bind(this);
        Fragment fragment = new CartMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBlackShow", true);
        fragment.setArguments(bundle);
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_layout,fragment);
        ft.commit();
    }
}
